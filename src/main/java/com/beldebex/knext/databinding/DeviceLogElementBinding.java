/*
 * Binds one inflated device_log_element view tree: a RelativeLayout root, a status image, a
 * LinearLayout and three text views. Five children are found by id. llRoot is not looked up; bind
 * assigns it the root view itself, so llRoot and getRoot() return the same RelativeLayout. Both
 * inflate overloads end in bind, which builds the instance only after every lookup succeeds.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DeviceLogElementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheckStatus;

    @NonNull
    public final LinearLayout llOlolo;

    /**
     * This field refers to the root view itself, not to a separate child. Changes made through
     * llRoot and through getRoot() affect the same object.
     */
    @NonNull
    public final RelativeLayout llRoot;

    @NonNull
    public final TextView tvIdent;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTimestamp;

    /**
     * Only bind calls this constructor. Its three TextView arguments are positional, so a
     * reordering among tvIdent, tvMessage and tvTimestamp would compile unnoticed.
     */
    private DeviceLogElementBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivCheckStatus, @NonNull LinearLayout llOlolo,
            @NonNull RelativeLayout llRoot, @NonNull TextView tvIdent, @NonNull TextView tvMessage,
            @NonNull TextView tvTimestamp) {
        this.rootView = rootView;
        this.ivCheckStatus = ivCheckStatus;
        this.llOlolo = llOlolo;
        this.llRoot = llRoot;
        this.tvIdent = tvIdent;
        this.tvMessage = tvMessage;
        this.tvTimestamp = tvTimestamp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceLogElementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceLogElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root layout params suited to that
        // container. The later addView needs the parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.device_log_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ivCheckStatus and llOlolo, then casts the root for llRoot, then checks tvIdent,
     * tvMessage and tvTimestamp. The first missing child ends the block.
     */
    @NonNull
    public static DeviceLogElementBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.ivCheckStatus;
            AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatus == null) {
                break missingId;
            }

            id = R.id.llOlolo;
            LinearLayout llOlolo = ViewBindings.findChildViewById(rootView, id);
            if (llOlolo == null) {
                break missingId;
            }

            // No lookup happens here, so id still holds R.id.llOlolo, and this step can never be
            // the one reported as missing. If the root is not a RelativeLayout, this cast throws
            // ClassCastException before the three text views are checked.
            RelativeLayout llRoot = (RelativeLayout) rootView;

            id = R.id.tvIdent;
            TextView tvIdent = ViewBindings.findChildViewById(rootView, id);
            if (tvIdent == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTimestamp;
            TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tvTimestamp == null) {
                break missingId;
            }

            return new DeviceLogElementBinding((RelativeLayout) rootView, ivCheckStatus, llOlolo,
                    llRoot, tvIdent, tvMessage, tvTimestamp);
        }
        // Builds the error text from the resource name of the last id assigned before the break,
        // which is the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
