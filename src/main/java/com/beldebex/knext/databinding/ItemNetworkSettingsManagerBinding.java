/*
 * Binds a list row with a ConstraintLayout root holding one delete ImageView and three TextViews.
 * inflate creates the view from its layout and passes it to bind. bind looks up the four children
 * in a fixed order and stops at the first absent one, reporting that id by name. Only when all
 * four are found does it cast the root and call the private constructor, so a returned instance
 * always has every field set.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemNetworkSettingsManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOneManagerDelete;

    @NonNull
    public final TextView tvAccepted;

    @NonNull
    public final TextView tvIsOwner;

    @NonNull
    public final TextView tvOneManagerEmail;

    private ItemNetworkSettingsManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOneManagerDelete, @NonNull TextView tvAccepted,
            @NonNull TextView tvIsOwner, @NonNull TextView tvOneManagerEmail) {
        this.rootView = rootView;
        this.ivOneManagerDelete = ivOneManagerDelete;
        this.tvAccepted = tvAccepted;
        this.tvIsOwner = tvIsOwner;
        this.tvOneManagerEmail = tvOneManagerEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworkSettingsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworkSettingsManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. attachToRoot
        // stays false, and attaching is done by hand below so it follows the attachToParent flag.
        View root = inflater.inflate(R.layout.item_network_settings_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworkSettingsManagerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.iv_one_manager_delete;
            // The result type is inferred from the variable. A view under this id that is not an
            // ImageView therefore fails here with ClassCastException rather than with the
            // missing-view error.
            ImageView ivOneManagerDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivOneManagerDelete == null) {
                break missingId;
            }

            // These two ids are camelCase, unlike the snake_case ids around them. The layout must
            // declare them with exactly this spelling.
            id = R.id.tvAccepted;
            TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
            if (tvAccepted == null) {
                break missingId;
            }

            id = R.id.tvIsOwner;
            TextView tvIsOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvIsOwner == null) {
                break missingId;
            }

            id = R.id.tv_one_manager_email;
            TextView tvOneManagerEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvOneManagerEmail == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of the wrong type
            // shows up here as ClassCastException.
            return new ItemNetworkSettingsManagerBinding((ConstraintLayout) rootView,
                    ivOneManagerDelete, tvAccepted, tvIsOwner, tvOneManagerEmail);
        }
        // For example, if the delete icon and tvAccepted are found but tvIsOwner is not, id equals
        // R.id.tvIsOwner at the break, and the message ends in id/tvIsOwner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
