/*
 * Binds the fragment_simple_list_dialog_item layout, a LinearLayout root holding an ImageView and
 * a TextView, to typed fields. Each inflate overload inflates the layout unattached, adds it to
 * the parent only when asked, and passes the root to bind. bind finds ivCheck then tvData, and
 * throws naming the first missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentSimpleListDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvData;

    private FragmentSimpleListDialogItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView tvData) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvData = tvData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the root is returned unattached without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with false so the root view itself is returned; attachToParent true then
        // needs parent non-null for addView.
        View root = inflater.inflate(R.layout.fragment_simple_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleListDialogItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // A missing ivCheck stops the block before tvData is searched, so only one id is ever
        // reported.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            // The root is cast, so a root other than a LinearLayout throws ClassCastException.
            return new FragmentSimpleListDialogItemBinding((LinearLayout) rootView, ivCheck,
                    tvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
