/*
 * Binds the item_dashboard_cd_search layout to a ConstraintLayout root, a divider kept as a plain
 * View and a framework SearchView. inflate builds the tree and delegates to bind, which finds both
 * children or throws NullPointerException naming the missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as View, so any view class under cd_bottom_divider satisfies the lookup.
     */
    @NonNull
    public final View cdBottomDivider;

    /**
     * This is the framework android.widget.SearchView, not the AndroidX one; the layout element
     * must be assignable to it or bind throws ClassCastException.
     */
    @NonNull
    public final SearchView svCdSearch;

    private ItemDashboardCdSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull View cdBottomDivider, @NonNull SearchView svCdSearch) {
        this.rootView = rootView;
        this.cdBottomDivider = cdBottomDivider;
        this.svCdSearch = svCdSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardCdSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardCdSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView below, rather than through inflate, makes inflate return this
        // layout's root instead of parent.
        View root = inflater.inflate(R.layout.item_dashboard_cd_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardCdSearchBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in order, divider first; if both children are absent only cd_bottom_divider
        // is reported, because the first break ends the search.
        missingId: {
            id = R.id.cd_bottom_divider;
            View cdBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (cdBottomDivider == null) {
                break missingId;
            }

            id = R.id.svCdSearch;
            SearchView svCdSearch = ViewBindings.findChildViewById(rootView, id);
            if (svCdSearch == null) {
                break missingId;
            }

            return new ItemDashboardCdSearchBinding((ConstraintLayout) rootView, cdBottomDivider,
                    svCdSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
