/*
 * Wraps the loading row layout so callers reach its progress bar through a typed field instead of
 * a lookup by id. Callers either go through one of the two inflate methods, which both end in
 * bind, or hand an already inflated view straight to bind. bind checks that the required child
 * exists and otherwise throws a NullPointerException naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * A view binding class for the item_networks_list_loading.xml
 */
public final class ItemNetworksListLoadingBinding implements ViewBinding {
    /**
     * Same object as vgMainContainer; getRoot hands it out typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNProgressBar pbProgress;

    @NonNull
    public final ConstraintLayout vgMainContainer;

    private ItemNetworksListLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNProgressBar pbProgress, @NonNull ConstraintLayout vgMainContainer) {
        this.rootView = rootView;
        this.pbProgress = pbProgress;
        this.vgMainContainer = vgMainContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListLoadingBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListLoadingBinding instance.
     */
    @NonNull
    public static ItemNetworksListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no layout params from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListLoadingBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListLoadingBinding instance.
     */
    @NonNull
    public static ItemNetworksListLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true, so the parent only supplies layout
        // params and the view is added once, below; attachToParent true with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.item_networks_list_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when it fails and breaks out, id still
        // names the missing view for the message below.
        missingId: {
            id = R.id.pbProgress;
            KNProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            // The root doubles as the container field; a root that is not a ConstraintLayout fails
            // here with ClassCastException, not the missing-view error.
            ConstraintLayout vgMainContainer = (ConstraintLayout) rootView;
            return new ItemNetworksListLoadingBinding((ConstraintLayout) rootView, pbProgress,
                    vgMainContainer);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
