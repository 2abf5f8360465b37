/*
 * Binds the edit group layout, whose root is a KNGroupView holding a RecyclerView. inflate builds
 * the view and hands it to bind; bind takes the root itself as groupNetworksEdit and then looks up
 * the RecyclerView. A missing RecyclerView raises a NullPointerException carrying its resource
 * name. The private root and groupNetworksEdit refer to the one root object.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.groups.KNGroupView;

/**
 * A view binding class for the item_networks_list_networks_edit_group.xml
 */
public final class ItemNetworksListNetworksEditGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as KNGroupView, so callers need no cast.
     */
    @NonNull
    private final KNGroupView rootView;

    /**
     * Group with edit RecyclerView
     */
    @NonNull
    public final KNGroupView groupNetworksEdit;

    /**
     * List for networks edit
     */
    @NonNull
    public final RecyclerView rvEditNetworks;

    private ItemNetworksListNetworksEditGroupBinding(@NonNull KNGroupView rootView,
            @NonNull KNGroupView groupNetworksEdit, @NonNull RecyclerView rvEditNetworks) {
        this.rootView = rootView;
        this.groupNetworksEdit = groupNetworksEdit;
        this.rvEditNetworks = rvEditNetworks;
    }

    @Override
    @NonNull
    public KNGroupView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworksEditGroupBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListNetworksEditGroupBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworksEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent: nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworksEditGroupBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListNetworksEditGroupBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworksEditGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching, if asked, happens once below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_networks_list_networks_edit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListNetworksEditGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another class throws ClassCastException, not
            // the missing-view error.
            KNGroupView groupNetworksEdit = (KNGroupView) rootView;

            // The only lookup, so any missing-view error from this method names rvEditNetworks.
            id = R.id.rvEditNetworks;
            RecyclerView rvEditNetworks = ViewBindings.findChildViewById(rootView, id);
            if (rvEditNetworks == null) {
                break missingId;
            }

            // rootView and groupNetworksEdit are passed as the same object.
            return new ItemNetworksListNetworksEditGroupBinding((KNGroupView) rootView,
                    groupNetworksEdit, rvEditNetworks);
        }
        // Only reached when the RecyclerView lookup breaks out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
