/*
 * Binds a layout whose root is itself a KNEditText, so the binding holds only that root and has no
 * child views to look up.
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

public final class DialogConnectionWireguardPeerAddressBinding implements ViewBinding {
    @NonNull
    private final KNEditText rootView;

    private DialogConnectionWireguardPeerAddressBinding(@NonNull KNEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectionWireguardPeerAddressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectionWireguardPeerAddressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. A true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_connection_wireguard_peer_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no id lookups. The only checks are the explicit null test and the cast, which
     * throws ClassCastException if the root is not a KNEditText.
     */
    @NonNull
    public static DialogConnectionWireguardPeerAddressBinding bind(@NonNull View rootView) {
        // @NonNull does not stop a Java caller from passing null, and a cast of null succeeds.
        // Without this test, the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogConnectionWireguardPeerAddressBinding((KNEditText) rootView);
    }
}
