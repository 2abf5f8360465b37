/*
 * Wraps the fragment_connection_usbdsl_vdsl_params layout, whose root is a LinearLayoutCompat, and
 * holds its two KNActionView children as final fields. Both inflate overloads end in bind, which
 * looks up llIpv4Title then llProfile and throws naming the first one missing. The larger USB DSL
 * binding calls bind directly on its included root.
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
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentConnectionUsbdslVdslParamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KNActionView llIpv4Title;

    @NonNull
    public final KNActionView llProfile;

    private FragmentConnectionUsbdslVdslParamsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull KNActionView llIpv4Title, @NonNull KNActionView llProfile) {
        this.rootView = rootView;
        this.llIpv4Title = llIpv4Title;
        this.llProfile = llProfile;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslParamsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslParamsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only lends layout parameters; a true
        // attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_connection_usbdsl_vdsl_params, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionUsbdslVdslParamsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id naming the missing view; the return inside runs only
        // after both lookups succeed.
        missingId: {
            id = R.id.llIpv4Title;
            KNActionView llIpv4Title = ViewBindings.findChildViewById(rootView, id);
            if (llIpv4Title == null) {
                break missingId;
            }

            id = R.id.llProfile;
            KNActionView llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            // When called from FragmentConnectionUsbdslBinding, rootView is the view found under
            // R.id.includeParamsVdsl, so that include must keep a LinearLayoutCompat root or this
            // cast throws ClassCastException.
            return new FragmentConnectionUsbdslVdslParamsBinding((LinearLayoutCompat) rootView,
                    llIpv4Title, llProfile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
