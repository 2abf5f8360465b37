/*
 * Binds a device row with a ConstraintLayout root to a delete ImageView and two TextViews. inflate
 * creates the view from its layout and passes it to bind. bind checks the three children in
 * declaration order, throws a NullPointerException naming the first one absent, and otherwise
 * builds the binding through the private constructor. A returned binding therefore always has
 * every view set.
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

public final class ItemUserProfileDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under btn_delete must be an ImageView or a subclass, because bind assigns it to
     * this type.
     */
    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvLastAccess;

    private ItemUserProfileDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnDelete, @NonNull TextView tvDeviceName,
            @NonNull TextView tvLastAccess) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.tvDeviceName = tvDeviceName;
        this.tvLastAccess = tvLastAccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row is not attached and carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_profile_device, parent, false);
        // parent is required when attachToParent is true, since addView is called on it. The row
        // is added before bind, so a bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileDeviceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_last_access;
            TextView tvLastAccess = ViewBindings.findChildViewById(rootView, id);
            if (tvLastAccess == null) {
                // For example, with btn_delete and tv_device_name present but tv_last_access
                // absent, id stays R.id.tv_last_access at this break, and the message ends in
                // id/tv_last_access.
                break missingId;
            }

            // This line is reached only after all three lookups succeed. Each call builds a fresh
            // binding over the same views.
            return new ItemUserProfileDeviceBinding((ConstraintLayout) rootView, btnDelete,
                    tvDeviceName, tvLastAccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
