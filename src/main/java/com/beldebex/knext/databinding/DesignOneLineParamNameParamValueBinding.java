/*
 * Binds one inflated design_one_line_param_name_param_value view tree: a ConstraintLayout root
 * plus three required children, a copy image button and two text views. Both inflate overloads
 * funnel into bind, which finds each child by id before calling the private constructor. Every
 * public field is therefore non-null once an instance exists.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignOneLineParamNameParamValueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton ibCopy;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue;

    /**
     * Only bind calls this constructor. The two TextView arguments sit side by side, so swapping
     * tvName and tvValue would still compile.
     */
    private DesignOneLineParamNameParamValueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ibCopy, @NonNull TextView tvName,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ibCopy = ibCopy;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DesignOneLineParamNameParamValueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignOneLineParamNameParamValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; addView below does the
        // attaching. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.design_one_line_param_name_param_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order ibCopy, tvName, tvValue, and the first null one is reported. If
     * both text views are missing, the message names only tvName.
     */
    @NonNull
    public static DesignOneLineParamNameParamValueBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.ibCopy;
            AppCompatImageButton ibCopy = ViewBindings.findChildViewById(rootView, id);
            if (ibCopy == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after the lookups, so it fails with
            // ClassCastException only when all three children are present.
            return new DesignOneLineParamNameParamValueBinding((ConstraintLayout) rootView, ibCopy,
                    tvName, tvValue);
        }
        // The exception message carries the resource entry name of the id still held in id, which
        // is the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
