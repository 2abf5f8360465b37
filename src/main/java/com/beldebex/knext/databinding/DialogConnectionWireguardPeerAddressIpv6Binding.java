/*
 * Binds the IPv6 address layout, whose root view is itself a KNEditText, so the binding consists
 * of that root alone with no child fields.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class DialogConnectionWireguardPeerAddressIpv6Binding implements ViewBinding {
    @NonNull
    private final KNEditText rootView;

    private DialogConnectionWireguardPeerAddressIpv6Binding(@NonNull KNEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectionWireguardPeerAddressIpv6Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so the root is not attached and gets
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectionWireguardPeerAddressIpv6Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent shapes the root's layout params. addView below then attaches it and
        // requires the parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_connection_wireguard_peer_address_ipv6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Skips id lookups entirely. The root must be a KNEditText, or the cast below throws
     * ClassCastException.
     */
    @NonNull
    public static DialogConnectionWireguardPeerAddressIpv6Binding bind(@NonNull View rootView) {
        // A null root would pass the cast silently and produce a binding with a null root, so it
        // is rejected here with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogConnectionWireguardPeerAddressIpv6Binding((KNEditText) rootView);
    }
}
