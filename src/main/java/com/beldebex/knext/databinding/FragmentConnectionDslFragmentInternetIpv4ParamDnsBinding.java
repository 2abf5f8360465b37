/*
 * Wraps a layout whose whole content is a single KNEditText, so no child lookups are needed. The
 * inflate overloads inflate that layout unattached and pass it to bind, which rejects null and
 * casts the view to KNEditText. The result exposes the field only through getRoot.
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

public final class FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding implements ViewBinding {
    @NonNull
    private final KNEditText rootView;

    private FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding(@NonNull KNEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the KNEditText itself, which is the one
        // view bind accepts.
        View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_internet_ipv4_param_dns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding bind(
            @NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // argument into a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other type fails this cast with ClassCastException.
        return new FragmentConnectionDslFragmentInternetIpv4ParamDnsBinding((KNEditText) rootView);
    }
}
