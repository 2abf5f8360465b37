/*
 * Binds the item_dashboard_cd_group_header layout, holding final references to its
 * ConstraintLayout root, one AppCompatImageView and two TextViews, created through inflate or
 * bind. bind resolves all three children before the private constructor runs and throws a
 * NullPointerException naming the first missing id, so a returned binding has no null field.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdGroupHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final TextView tvConnCountInfo;

    @NonNull
    public final TextView tvGroupTitle;

    /**
     * Reached only from bind, once all three children are known to be non-null.
     */
    private ItemDashboardCdGroupHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull TextView tvConnCountInfo,
            @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvConnCountInfo = tvConnCountInfo;
        this.tvGroupTitle = tvGroupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardCdGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardCdGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment happens below, so the returned
        // view is the header root, not the parent.
        View root = inflater.inflate(R.layout.item_dashboard_cd_group_header, parent, false);
        // A true attachToParent with a null parent calls addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardCdGroupHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves id at the failed lookup, which the code after the block turns into the
        // message; for example, a missing tv_group_title is reported by that name only after
        // ivArrow and tvConnCountInfo were found.
        missingId: {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvConnCountInfo;
            TextView tvConnCountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvConnCountInfo == null) {
                break missingId;
            }

            id = R.id.tv_group_title;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other class fails this cast with
            // ClassCastException.
            return new ItemDashboardCdGroupHeaderBinding((ConstraintLayout) rootView, ivArrow,
                    tvConnCountInfo, tvGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
