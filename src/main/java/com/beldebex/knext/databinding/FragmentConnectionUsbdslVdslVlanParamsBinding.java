/*
 * Wraps the fragment_connection_usbdsl_vdsl_vlan_params layout, a LinearLayoutCompat root holding
 * three KNEditText fields: etInet, etIptv and etVoip. The inflate overloads end in bind, which
 * checks the ids in that order and throws naming the first missing one.
 * FragmentConnectionUsbdslBinding builds it by calling bind on the view found under
 * R.id.includeParamsVdslVlan.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentConnectionUsbdslVdslVlanParamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KNEditText etInet;

    @NonNull
    public final KNEditText etIptv;

    @NonNull
    public final KNEditText etVoip;

    private FragmentConnectionUsbdslVdslVlanParamsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull KNEditText etInet, @NonNull KNEditText etIptv, @NonNull KNEditText etVoip) {
        this.rootView = rootView;
        this.etInet = etInet;
        this.etIptv = etIptv;
        this.etVoip = etVoip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslVlanParamsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslVlanParamsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps attaching under this method's control; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_connection_usbdsl_vdsl_vlan_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslVlanParamsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run etInet, etIptv, etVoip, so if several are missing the exception names
            // etInet first.
            id = R.id.etInet;
            KNEditText etInet = ViewBindings.findChildViewById(rootView, id);
            if (etInet == null) {
                break missingId;
            }

            id = R.id.etIptv;
            KNEditText etIptv = ViewBindings.findChildViewById(rootView, id);
            if (etIptv == null) {
                break missingId;
            }

            id = R.id.etVoip;
            KNEditText etVoip = ViewBindings.findChildViewById(rootView, id);
            if (etVoip == null) {
                break missingId;
            }

            // The three KNEditText arguments share a type, so their order must match the
            // constructor's parameters; a swap compiles but mixes up the fields.
            return new FragmentConnectionUsbdslVdslVlanParamsBinding((LinearLayoutCompat) rootView,
                    etInet, etIptv, etVoip);
        }
        // id still holds the failed lookup's id; getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
