/*
 * Wraps the fragment_vpn_ipsec_user layout, whose root is itself the only bound view, a
 * KNActionView, so bind needs no child lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentVpnIpsecUserBinding implements ViewBinding {
    @NonNull
    private final KNActionView rootView;

    @NonNull
    public final KNActionView avUser;

    /**
     * rootView and avUser receive the same object from bind.
     */
    private FragmentVpnIpsecUserBinding(@NonNull KNActionView rootView, @NonNull KNActionView avUser) {
        this.rootView = rootView;
        this.avUser = avUser;
    }

    @Override
    @NonNull
    public KNActionView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpnIpsecUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVpnIpsecUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root, which bind then casts, and attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_vpn_ipsec_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpnIpsecUserBinding bind(@NonNull View rootView) {
        // A null root is rejected here with the message rootView. There is no per-id lookup to
        // report a missing view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a KNActionView.
        KNActionView avUser = (KNActionView) rootView;
        return new FragmentVpnIpsecUserBinding((KNActionView) rootView, avUser);
    }
}
