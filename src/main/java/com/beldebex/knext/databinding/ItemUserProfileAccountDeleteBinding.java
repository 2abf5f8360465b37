/*
 * Binds a row with a ConstraintLayout root holding an ImageView and a TextView. inflate builds the
 * view and passes it to bind, which checks both children in order, reports the first absent one by
 * resource name, and only then casts the root and calls the private constructor. Each call to bind
 * returns a new instance whose three fields are final and non-null.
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

public final class ItemUserProfileAccountDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView despite the btn prefix. The view under btn_account_delete must be an
     * ImageView or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btnAccountDelete;

    @NonNull
    public final TextView tvAccountDeleteText;

    private ItemUserProfileAccountDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnAccountDelete, @NonNull TextView tvAccountDeleteText) {
        this.rootView = rootView;
        this.btnAccountDelete = btnAccountDelete;
        this.tvAccountDeleteText = tvAccountDeleteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the root is returned unattached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_profile_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileAccountDeleteBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.btn_account_delete;
            ImageView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnAccountDelete == null) {
                break missingId;
            }

            id = R.id.tv_account_delete_text;
            TextView tvAccountDeleteText = ViewBindings.findChildViewById(rootView, id);
            // If both views are absent, only btn_account_delete is reported, because the break
            // happens before this lookup runs.
            if (tvAccountDeleteText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found, so a wrong
            // root type surfaces here.
            return new ItemUserProfileAccountDeleteBinding((ConstraintLayout) rootView,
                    btnAccountDelete, tvAccountDeleteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
