/*
 * Binds a layout whose root is a KNGroupView containing an ImageButton, an AppCompatImageView and
 * an AppCompatEditText. inflate creates the view and passes it to bind; bind finds the three
 * children in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first one missing. Unlike the ConstraintLayout bindings, no
 * public field points at the root; it is reachable only through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.groups.KNGroupView;

/**
 * A view binding class for the item_networks_list_search.xml
 */
public final class ItemNetworksListSearchBinding implements ViewBinding {
    /**
     * The only reference to the root; getRoot returns it typed as KNGroupView.
     */
    @NonNull
    private final KNGroupView rootView;

    /**
     * Clear icon button
     */
    @NonNull
    public final ImageButton acivClearIcon;

    /**
     * Search icon
     */
    @NonNull
    public final AppCompatImageView acivSearchIcon;

    /**
     * Search edit text
     */
    @NonNull
    public final AppCompatEditText etSearch;

    private ItemNetworksListSearchBinding(@NonNull KNGroupView rootView,
            @NonNull ImageButton acivClearIcon, @NonNull AppCompatImageView acivSearchIcon,
            @NonNull AppCompatEditText etSearch) {
        this.rootView = rootView;
        this.acivClearIcon = acivClearIcon;
        this.acivSearchIcon = acivSearchIcon;
        this.etSearch = etSearch;
    }

    @Override
    @NonNull
    public KNGroupView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListSearchBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListSearchBinding instance.
     */
    @NonNull
    public static ItemNetworksListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListSearchBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListSearchBinding instance.
     */
    @NonNull
    public static ItemNetworksListSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is attached once below, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_networks_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListSearchBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break on the first failed lookup, with id still holding that view's
        // id.
        missingId: {
            // Looked up as an ImageButton despite the aciv prefix, so a child with this id of
            // another view class fails with ClassCastException at this assignment.
            id = R.id.acivClearIcon;
            ImageButton acivClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (acivClearIcon == null) {
                break missingId;
            }

            id = R.id.acivSearchIcon;
            AppCompatImageView acivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (acivSearchIcon == null) {
                break missingId;
            }

            // Last lookup: if only etSearch is missing the message names etSearch, but if
            // acivSearchIcon is missing too it names acivSearchIcon, which is checked earlier.
            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root of the wrong class surfaces only
            // once every child is found.
            return new ItemNetworksListSearchBinding((KNGroupView) rootView, acivClearIcon,
                    acivSearchIcon, etSearch);
        }
        // Only reached via break; getResourceName turns the failed id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
