/*
 * Wraps the fragment_connection_wireguard_dns layout, whose root is itself a KNEditText with no
 * child fields. inflate inflates it unattached, adds it to the parent on request and calls bind,
 * which needs no lookups and only casts the root.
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

public final class FragmentConnectionWireguardDnsBinding implements ViewBinding {
    @NonNull
    private final KNEditText rootView;

    private FragmentConnectionWireguardDnsBinding(@NonNull KNEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionWireguardDnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionWireguardDnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_connection_wireguard_dns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionWireguardDnsBinding bind(@NonNull View rootView) {
        // No child lookups exist here, so the only check is on rootView itself, giving an
        // exception whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a KNEditText.
        return new FragmentConnectionWireguardDnsBinding((KNEditText) rootView);
    }
}
