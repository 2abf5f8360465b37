/*
 * Binds a layout with a ConstraintLayout root holding a KNButtonView, an ImageView, a LinearLayout
 * and a TextView, giving each a typed field. inflate creates the view, optionally attaches it to a
 * parent, and hands it to bind. bind resolves the four children by id in order before building the
 * instance, and throws a NullPointerException naming the first child it cannot find. The root is
 * reused as vgMainContainer rather than found by id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

/**
 * A view binding class for the item_networks_list_no_networks.xml
 */
public final class ItemNetworksListNoNetworksBinding implements ViewBinding {
    /**
     * Same object as vgMainContainer; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button to add Keenetic button
     */
    @NonNull
    public final KNButtonView btnAddKeenetic;

    /**
     * Empty list image
     */
    @NonNull
    public final ImageView ivEmptyPlaceholder;

    /**
     * Bound through the id linearLayout, which is camel case, while the button and image use the
     * underscore ids btn_add_keenetic and iv_empty_placeholder.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Empty list message
     */
    @NonNull
    public final TextView tvEmptyList;

    /**
     * Main layout
     */
    @NonNull
    public final ConstraintLayout vgMainContainer;

    /**
     * Private; only bind calls it, after all four lookups have succeeded.
     */
    private ItemNetworksListNoNetworksBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnAddKeenetic, @NonNull ImageView ivEmptyPlaceholder,
            @NonNull LinearLayout linearLayout, @NonNull TextView tvEmptyList,
            @NonNull ConstraintLayout vgMainContainer) {
        this.rootView = rootView;
        this.btnAddKeenetic = btnAddKeenetic;
        this.ivEmptyPlaceholder = ivEmptyPlaceholder;
        this.linearLayout = linearLayout;
        this.tvEmptyList = tvEmptyList;
        this.vgMainContainer = vgMainContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListNoNetworksBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListNoNetworksBinding instance.
     */
    @NonNull
    public static ItemNetworksListNoNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the view is created detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListNoNetworksBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListNoNetworksBinding instance.
     */
    @NonNull
    public static ItemNetworksListNoNetworksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here so the parent only supplies layout params; the explicit addView
        // below does the attach, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_networks_list_no_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListNoNetworksBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a break leaves id at the first missing child, so if both the
        // button and the text are absent the message names btn_add_keenetic.
        missingId: {
            id = R.id.btn_add_keenetic;
            KNButtonView btnAddKeenetic = ViewBindings.findChildViewById(rootView, id);
            if (btnAddKeenetic == null) {
                break missingId;
            }

            id = R.id.iv_empty_placeholder;
            ImageView ivEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyPlaceholder == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvEmptyList;
            TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyList == null) {
                break missingId;
            }

            // The root, not a looked-up child; the cast runs after the four lookups, so a wrong
            // root class only surfaces once all children are found.
            ConstraintLayout vgMainContainer = (ConstraintLayout) rootView;

            // vgMainContainer and rootView go in as the same object.
            return new ItemNetworksListNoNetworksBinding((ConstraintLayout) rootView,
                    btnAddKeenetic, ivEmptyPlaceholder, linearLayout, tvEmptyList,
                    vgMainContainer);
        }
        // Reached only through a break; the resource name makes the message readable instead of
        // showing a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
