/*
 * Binds one inflated dialog_connection_wireguard_peer view tree. The LinearLayout root holds a
 * toolbar, a toolbar TextView, a close ImageView, a save KNButtonView, five KNEditText inputs, and
 * two LinearLayout containers for IPv4 and IPv6 addresses. Eleven children are found by id.
 * llNetworkSelectorRoot is the root view itself under another name. Both inflate overloads end in
 * bind, which creates the binding only when every lookup succeeds, so all fields are non-null on
 * any instance.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class DialogConnectionWireguardPeerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final KNButtonView btnSave;

    @NonNull
    public final KNEditText etEndpoint;

    @NonNull
    public final KNEditText etKeep;

    @NonNull
    public final KNEditText etName;

    @NonNull
    public final KNEditText etPreSharedKey;

    @NonNull
    public final KNEditText etPublicKey;

    @NonNull
    public final LinearLayout llIpv4AddressContainer;

    @NonNull
    public final LinearLayout llIpv6AddressContainer;

    /**
     * This field refers to the root view, so it is the same object getRoot() returns, not a nested
     * child.
     */
    @NonNull
    public final LinearLayout llNetworkSelectorRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolBar;

    /**
     * Only bind calls this constructor. The five KNEditText and three LinearLayout parameters are
     * matched purely by position. Swapping two of the same type, such as etPreSharedKey and
     * etPublicKey, would compile and quietly bind each field to the wrong view.
     */
    private DialogConnectionWireguardPeerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull KNButtonView btnSave,
            @NonNull KNEditText etEndpoint, @NonNull KNEditText etKeep, @NonNull KNEditText etName,
            @NonNull KNEditText etPreSharedKey, @NonNull KNEditText etPublicKey,
            @NonNull LinearLayout llIpv4AddressContainer, @NonNull LinearLayout llIpv6AddressContainer,
            @NonNull LinearLayout llNetworkSelectorRoot, @NonNull Toolbar toolbar,
            @NonNull TextView tvToolBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.etEndpoint = etEndpoint;
        this.etKeep = etKeep;
        this.etName = etName;
        this.etPreSharedKey = etPreSharedKey;
        this.etPublicKey = etPublicKey;
        this.llIpv4AddressContainer = llIpv4AddressContainer;
        this.llIpv6AddressContainer = llIpv6AddressContainer;
        this.llNetworkSelectorRoot = llNetworkSelectorRoot;
        this.toolbar = toolbar;
        this.tvToolBar = tvToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectionWireguardPeerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectionWireguardPeerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only to produce fitting layout params. The actual
        // attach is the addView below, which fails if attachToParent is true and the parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_connection_wireguard_peer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order btn_close, btnSave, etEndpoint, etKeep, etName, etPreSharedKey,
     * etPublicKey, llIpv4AddressContainer, llIpv6AddressContainer, then the root cast, then
     * toolbar and tvToolBar. For example, if both etKeep and toolbar are missing, only etKeep is
     * reported, because the break happens at the first null.
     */
    @NonNull
    public static DialogConnectionWireguardPeerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSave;
            KNButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etEndpoint;
            KNEditText etEndpoint = ViewBindings.findChildViewById(rootView, id);
            if (etEndpoint == null) {
                break missingId;
            }

            id = R.id.etKeep;
            KNEditText etKeep = ViewBindings.findChildViewById(rootView, id);
            if (etKeep == null) {
                break missingId;
            }

            id = R.id.etName;
            KNEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPreSharedKey;
            KNEditText etPreSharedKey = ViewBindings.findChildViewById(rootView, id);
            if (etPreSharedKey == null) {
                break missingId;
            }

            id = R.id.etPublicKey;
            KNEditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
            if (etPublicKey == null) {
                break missingId;
            }

            id = R.id.llIpv4AddressContainer;
            LinearLayout llIpv4AddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llIpv4AddressContainer == null) {
                break missingId;
            }

            id = R.id.llIpv6AddressContainer;
            LinearLayout llIpv6AddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llIpv6AddressContainer == null) {
                break missingId;
            }

            // This assignment is not a lookup, so id still holds R.id.llIpv6AddressContainer. A
            // root that is not a LinearLayout throws ClassCastException here, before toolbar and
            // tvToolBar are checked.
            LinearLayout llNetworkSelectorRoot = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolBar;
            TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolBar == null) {
                break missingId;
            }

            // Arguments are passed in the same order as the constructor parameters. Any new child
            // must be added to the field list, the constructor, a lookup above, and this call in
            // matching positions.
            return new DialogConnectionWireguardPeerBinding((LinearLayout) rootView, btnClose,
                    btnSave, etEndpoint, etKeep, etName, etPreSharedKey, etPublicKey,
                    llIpv4AddressContainer, llIpv6AddressContainer, llNetworkSelectorRoot, toolbar,
                    tvToolBar);
        }
        // The error message uses the resource entry name of the id that failed. For the close
        // button this is btn_close, not the field name btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
