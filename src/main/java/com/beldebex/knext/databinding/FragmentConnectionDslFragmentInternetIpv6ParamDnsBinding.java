/*
 * Wraps a layout made of one KNEditText as its root, with no child views to look up. Both inflate
 * overloads inflate the layout without attaching it and pass the root to bind. bind checks the
 * view for null, casts it to KNEditText and returns a binding whose getRoot yields that field.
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

public final class FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding implements ViewBinding {
    @NonNull
    private final KNEditText rootView;

    private FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding(@NonNull KNEditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated KNEditText as the returned view, since inflating
        // with attachment would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_internet_ipv6_param_dns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding bind(
            @NonNull View rootView) {
        // This runtime check backs the @NonNull annotation and throws a NullPointerException with
        // the message "rootView" if null is passed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the passed view to be a KNEditText; any other view type fails here.
        return new FragmentConnectionDslFragmentInternetIpv6ParamDnsBinding((KNEditText) rootView);
    }
}
