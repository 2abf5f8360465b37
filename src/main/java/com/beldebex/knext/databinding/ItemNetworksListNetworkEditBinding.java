/*
 * Binds the network edit row layout, exposing a drag handle image, a name text and the root
 * container as typed fields. inflate creates the view from the layout, optionally adds it to a
 * parent, and passes it to bind. bind looks up the two required children in order and fails with a
 * NullPointerException naming the first one missing. llRoot and the private root are the same
 * ConstraintLayout instance.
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

/**
 * A view binding class for the item_networks_list_network_edit.xml
 */
public final class ItemNetworksListNetworkEditBinding implements ViewBinding {
    /**
     * Returned by getRoot; also stored as llRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView acivDragHandle;

    @NonNull
    public final ConstraintLayout llRoot;

    @NonNull
    public final TextView tvNetworkName;

    private ItemNetworksListNetworkEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivDragHandle, @NonNull ConstraintLayout llRoot,
            @NonNull TextView tvNetworkName) {
        this.rootView = rootView;
        this.acivDragHandle = acivDragHandle;
        this.llRoot = llRoot;
        this.tvNetworkName = tvNetworkName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworkEditBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListNetworkEditBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworkEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworkEditBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListNetworkEditBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworkEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done explicitly afterwards, so the
        // view is added at most once, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_networks_list_network_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListNetworkEditBinding bind(@NonNull View rootView) {
        int id;
        // The block exits via break on the first failed lookup, leaving id at that view's id for
        // the error after the block.
        missingId: {
            id = R.id.acivDragHandle;
            AppCompatImageView acivDragHandle = ViewBindings.findChildViewById(rootView, id);
            if (acivDragHandle == null) {
                break missingId;
            }

            // Taken from the root itself rather than looked up, so it can never be missing; only
            // its class is checked by the cast.
            ConstraintLayout llRoot = (ConstraintLayout) rootView;

            // Checked after acivDragHandle: if both are absent, the message names acivDragHandle,
            // since the first break wins.
            id = R.id.tvNetworkName;
            TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkName == null) {
                break missingId;
            }

            return new ItemNetworksListNetworkEditBinding((ConstraintLayout) rootView,
                    acivDragHandle, llRoot, tvNetworkName);
        }
        // Only reached through a break, never after the successful return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
