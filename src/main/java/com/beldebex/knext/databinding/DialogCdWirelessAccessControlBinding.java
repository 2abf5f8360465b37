/*
 * Binds one inflated dialog_cd_wireless_access_control view tree, whose root is a LinearLayout.
 * The close ImageView and two LinearLayouts are found by id, while llNetworkSelectorRoot is simply
 * the root view under a second name. Both inflate overloads lead to bind, which constructs the
 * binding only after all three lookups succeed.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DialogCdWirelessAccessControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * This field refers to the root view itself, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final LinearLayout llNetworkSelectorRoot;

    @NonNull
    public final LinearLayout llWAClContainer;

    @NonNull
    public final LinearLayout llWirelessAccessControl;

    /**
     * Only bind calls this constructor. Its three LinearLayout arguments share a type, so their
     * order is the only thing tying each to the right field.
     */
    private DialogCdWirelessAccessControlBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull LinearLayout llNetworkSelectorRoot,
            @NonNull LinearLayout llWAClContainer, @NonNull LinearLayout llWirelessAccessControl) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.llNetworkSelectorRoot = llNetworkSelectorRoot;
        this.llWAClContainer = llWAClContainer;
        this.llWirelessAccessControl = llWirelessAccessControl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCdWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays detached and receives no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCdWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to derive the root's layout params here. Attaching
        // happens through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cd_wireless_access_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_close, then llWAClContainer, then llWirelessAccessControl. The resource id for
     * the close view is btn_close even though the field is btnClose, so the error message uses the
     * snake-case name.
     */
    @NonNull
    public static DialogCdWirelessAccessControlBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // This is an alias, not a lookup, so id keeps R.id.btn_close. A root that is not a
            // LinearLayout throws ClassCastException here, before the two container lookups run.
            LinearLayout llNetworkSelectorRoot = (LinearLayout) rootView;

            id = R.id.llWAClContainer;
            LinearLayout llWAClContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWAClContainer == null) {
                break missingId;
            }

            id = R.id.llWirelessAccessControl;
            LinearLayout llWirelessAccessControl = ViewBindings.findChildViewById(rootView, id);
            if (llWirelessAccessControl == null) {
                break missingId;
            }

            return new DialogCdWirelessAccessControlBinding((LinearLayout) rootView, btnClose,
                    llNetworkSelectorRoot, llWAClContainer, llWirelessAccessControl);
        }
        // Resolves the held id to its full resource name for the exception text, naming the first
        // child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
