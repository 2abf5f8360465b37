package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.groups.KNGroupView;

/**
 * A view binding class for the item_networks_list_networks_group.xml
 */
public final class ItemNetworksListNetworksGroupBinding implements ViewBinding {
    @NonNull
    private final KNGroupView rootView;

    /**
     * Networks group
     */
    @NonNull
    public final KNGroupView groupNetworks;

    private ItemNetworksListNetworksGroupBinding(@NonNull KNGroupView rootView,
            @NonNull KNGroupView groupNetworks) {
        this.rootView = rootView;
        this.groupNetworks = groupNetworks;
    }

    @Override
    @NonNull
    public KNGroupView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworksGroupBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListNetworksGroupBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworksGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworksGroupBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListNetworksGroupBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworksGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent's layout params but not attached, so the returned root
        // is the group view.
        View root = inflater.inflate(R.layout.item_networks_list_networks_group, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are no child lookups, so this never reports a missing id. The only requirement is that
     * rootView is a KNGroupView.
     */
    @NonNull
    public static ItemNetworksListNetworksGroupBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java. Without this check a null root would yield a binding
        // whose non-null fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // groupNetworks and the root are the same object.
        KNGroupView groupNetworks = (KNGroupView) rootView;

        return new ItemNetworksListNetworksGroupBinding((KNGroupView) rootView, groupNetworks);
    }
}
