/*
 * Binds the views of the fragment_connection_dsl_fragment_internet layout to typed final fields,
 * covering the hostname, MTU and ping-check inputs, the IPv4 and IPv6 form views, switches and a
 * nested parameter binding. Either inflate overload inflates the layout without attaching it and
 * then hands the root to bind. bind resolves every required child by id in declaration order and
 * binds the included params layout through its own class. It constructs the object only when
 * nothing is missing; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

public final class FragmentConnectionDslFragmentInternetBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so this layout's top-level view must be a LinearLayout
     * or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KNEditText etHostname;

    @NonNull
    public final KNEditText etMtu;

    @NonNull
    public final KNEditText etPingCheckAddress;

    @NonNull
    public final KNEditText etPingCheckFails;

    @NonNull
    public final KNEditText etPingCheckInterval;

    @NonNull
    public final KNEditText etPingCheckPort;

    /**
     * The IPv4 and IPv6 form fields hold custom compound views found by id like any other child;
     * their inner views are not bound here.
     */
    @NonNull
    public final KNFConnectionIpv4View knfIpv4;

    @NonNull
    public final KNFConnectionIpv6View knfIpv6;

    @NonNull
    public final KNActionView llAuth;

    @NonNull
    public final KNActionView llPingCheck;

    /**
     * A nested binding for the included params layout, built by
     * FragmentConnectionDslFragmentIpvcParamsBinding.bind rather than held as a plain view.
     */
    @NonNull
    public final FragmentConnectionDslFragmentIpvcParamsBinding params;

    @NonNull
    public final KNSwitch swIPv6;

    @NonNull
    public final KNSwitch swMapt;

    @NonNull
    public final KNSwitch swVlanOverPvc;

    @NonNull
    public final KNButtonView tvAuthAdd;

    @NonNull
    public final KNInfo tvRoleDesc;

    /**
     * Private constructor: the only path to an instance is bind, which guarantees that every
     * argument is non-null.
     */
    private FragmentConnectionDslFragmentInternetBinding(@NonNull LinearLayout rootView,
            @NonNull KNEditText etHostname, @NonNull KNEditText etMtu,
            @NonNull KNEditText etPingCheckAddress, @NonNull KNEditText etPingCheckFails,
            @NonNull KNEditText etPingCheckInterval, @NonNull KNEditText etPingCheckPort,
            @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
            @NonNull KNActionView llAuth, @NonNull KNActionView llPingCheck,
            @NonNull FragmentConnectionDslFragmentIpvcParamsBinding params,
            @NonNull KNSwitch swIPv6, @NonNull KNSwitch swMapt,
            @NonNull KNSwitch swVlanOverPvc, @NonNull KNButtonView tvAuthAdd,
            @NonNull KNInfo tvRoleDesc) {
        this.rootView = rootView;
        this.etHostname = etHostname;
        this.etMtu = etMtu;
        this.etPingCheckAddress = etPingCheckAddress;
        this.etPingCheckFails = etPingCheckFails;
        this.etPingCheckInterval = etPingCheckInterval;
        this.etPingCheckPort = etPingCheckPort;
        this.knfIpv4 = knfIpv4;
        this.knfIpv6 = knfIpv6;
        this.llAuth = llAuth;
        this.llPingCheck = llPingCheck;
        this.params = params;
        this.swIPv6 = swIPv6;
        this.swMapt = swMapt;
        this.swVlanOverPvc = swVlanOverPvc;
        this.tvAuthAdd = tvAuthAdd;
        this.tvRoleDesc = tvRoleDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root, which bind
        // expects; the attach step happens afterwards by hand.
        View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_internet, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionDslFragmentInternetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // The labeled block lets any failed lookup skip the constructor call and reach the shared
        // throw with id still set.
        missingId: {
            id = R.id.etHostname;
            KNEditText etHostname = ViewBindings.findChildViewById(rootView, id);
            if (etHostname == null) {
                break missingId;
            }

            id = R.id.etMtu;
            KNEditText etMtu = ViewBindings.findChildViewById(rootView, id);
            if (etMtu == null) {
                break missingId;
            }

            id = R.id.etPingCheckAddress;
            KNEditText etPingCheckAddress = ViewBindings.findChildViewById(rootView, id);
            if (etPingCheckAddress == null) {
                break missingId;
            }

            id = R.id.etPingCheckFails;
            KNEditText etPingCheckFails = ViewBindings.findChildViewById(rootView, id);
            if (etPingCheckFails == null) {
                break missingId;
            }

            id = R.id.etPingCheckInterval;
            KNEditText etPingCheckInterval = ViewBindings.findChildViewById(rootView, id);
            if (etPingCheckInterval == null) {
                break missingId;
            }

            id = R.id.etPingCheckPort;
            KNEditText etPingCheckPort = ViewBindings.findChildViewById(rootView, id);
            if (etPingCheckPort == null) {
                break missingId;
            }

            id = R.id.knfIpv4;
            KNFConnectionIpv4View knfIpv4 = ViewBindings.findChildViewById(rootView, id);
            if (knfIpv4 == null) {
                break missingId;
            }

            id = R.id.knfIpv6;
            KNFConnectionIpv6View knfIpv6 = ViewBindings.findChildViewById(rootView, id);
            if (knfIpv6 == null) {
                break missingId;
            }

            id = R.id.llAuth;
            KNActionView llAuth = ViewBindings.findChildViewById(rootView, id);
            if (llAuth == null) {
                break missingId;
            }

            id = R.id.llPingCheck;
            KNActionView llPingCheck = ViewBindings.findChildViewById(rootView, id);
            if (llPingCheck == null) {
                break missingId;
            }

            id = R.id.params;
            View params = ViewBindings.findChildViewById(rootView, id);
            if (params == null) {
                break missingId;
            }
            // Binding the included layout here means a view missing inside it throws from the
            // nested bind, before swIPv6 and the ids after it are checked.
            FragmentConnectionDslFragmentIpvcParamsBinding binding_params = FragmentConnectionDslFragmentIpvcParamsBinding.bind(params);

            id = R.id.swIPv6;
            KNSwitch swIPv6 = ViewBindings.findChildViewById(rootView, id);
            if (swIPv6 == null) {
                break missingId;
            }

            id = R.id.swMapt;
            KNSwitch swMapt = ViewBindings.findChildViewById(rootView, id);
            if (swMapt == null) {
                break missingId;
            }

            id = R.id.swVlanOverPvc;
            KNSwitch swVlanOverPvc = ViewBindings.findChildViewById(rootView, id);
            if (swVlanOverPvc == null) {
                break missingId;
            }

            id = R.id.tvAuthAdd;
            KNButtonView tvAuthAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAdd == null) {
                break missingId;
            }

            id = R.id.tvRoleDesc;
            KNInfo tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRoleDesc == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups above returned non-null views.
            return new FragmentConnectionDslFragmentInternetBinding((LinearLayout) rootView,
                    etHostname, etMtu, etPingCheckAddress, etPingCheckFails, etPingCheckInterval,
                    etPingCheckPort, knfIpv4, knfIpv6, llAuth, llPingCheck, binding_params,
                    swIPv6, swMapt, swVlanOverPvc, tvAuthAdd, tvRoleDesc);
        }
        // getResourceName turns the numeric id kept from the failed step into its
        // package:type/name form, so the message shows a readable name such as the one for etMtu
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
