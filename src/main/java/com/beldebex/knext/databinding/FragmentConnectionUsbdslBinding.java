/*
 * Holds typed references to the views of the fragment_connection_usbdsl layout so callers reach
 * each control through a final field instead of searching the tree. Both inflate overloads end in
 * bind. bind looks up every required id in a fixed order and either builds the object through the
 * private constructor or throws, naming the first id it could not find. Four included sections and
 * reloadDhcp are kept as nested binding objects, each built by calling that class's own bind on
 * the included root view. Instances share no state; every bind call returns a new object over the
 * views it is given.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;

/**
 * Immutable once built: every field is final and set only by the private constructor, which only
 * bind calls, so a live instance never holds a null view.
 */
public final class FragmentConnectionUsbdslBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnClearSettings;

    @NonNull
    public final KNEditText etConnectionName;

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
     * A nested binding, not a view: the controls inside the included section are reached through
     * its own public fields, for example includeParamsVdsl.llProfile.
     */
    @NonNull
    public final FragmentConnectionUsbdslAdslParamsBinding includeParamsAdsl;

    @NonNull
    public final FragmentConnectionUsbdslAdslPvcParamsBinding includeParamsAdslPvc;

    @NonNull
    public final FragmentConnectionUsbdslVdslParamsBinding includeParamsVdsl;

    @NonNull
    public final FragmentConnectionUsbdslVdslVlanParamsBinding includeParamsVdslVlan;

    @NonNull
    public final KNDivider kndStat;

    @NonNull
    public final KNFConnectionIpv4View knfIpv4;

    @NonNull
    public final KNActionView llAdslOperationMode;

    @NonNull
    public final KNActionView llAuth;

    @NonNull
    public final KNActionView llDslTechnology;

    @NonNull
    public final KNActionView llIfaceOrder;

    @NonNull
    public final LinearLayoutCompat llIpParams;

    @NonNull
    public final LinearLayout llParameters;

    @NonNull
    public final KNActionView llPingCheck;

    @NonNull
    public final LinearLayout llStats;

    /**
     * Also a nested binding over an included layout, built by
     * ConnectionsParamReloadDhcpBinding.bind during this class's bind.
     */
    @NonNull
    public final ConnectionsParamReloadDhcpBinding reloadDhcp;

    /**
     * Held as a plain RecyclerView; nothing here sets its adapter or layout manager, so that is
     * left to the code using this binding.
     */
    @NonNull
    public final RecyclerView rvPorts;

    @NonNull
    public final KNSwitch swActive;

    @NonNull
    public final KNSwitch swIPv6;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNButtonView tvAuthAdd;

    @NonNull
    public final KNInfo tvErrorMessage;

    @NonNull
    public final KNInfo tvPingCheckStatus;

    @NonNull
    public final KNActionView tvTitlePorts;

    /**
     * Takes one argument per field, so every view has already been found before any assignment
     * runs; it does no checks of its own and relies on bind for the non-null guarantee.
     */
    private FragmentConnectionUsbdslBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnClearSettings, @NonNull KNEditText etConnectionName,
            @NonNull KNEditText etHostname, @NonNull KNEditText etMtu,
            @NonNull KNEditText etPingCheckAddress, @NonNull KNEditText etPingCheckFails,
            @NonNull KNEditText etPingCheckInterval, @NonNull KNEditText etPingCheckPort,
            @NonNull FragmentConnectionUsbdslAdslParamsBinding includeParamsAdsl,
            @NonNull FragmentConnectionUsbdslAdslPvcParamsBinding includeParamsAdslPvc,
            @NonNull FragmentConnectionUsbdslVdslParamsBinding includeParamsVdsl,
            @NonNull FragmentConnectionUsbdslVdslVlanParamsBinding includeParamsVdslVlan,
            @NonNull KNDivider kndStat, @NonNull KNFConnectionIpv4View knfIpv4,
            @NonNull KNActionView llAdslOperationMode, @NonNull KNActionView llAuth,
            @NonNull KNActionView llDslTechnology, @NonNull KNActionView llIfaceOrder,
            @NonNull LinearLayoutCompat llIpParams, @NonNull LinearLayout llParameters,
            @NonNull KNActionView llPingCheck, @NonNull LinearLayout llStats,
            @NonNull ConnectionsParamReloadDhcpBinding reloadDhcp, @NonNull RecyclerView rvPorts,
            @NonNull KNSwitch swActive, @NonNull KNSwitch swIPv6, @NonNull Toolbar toolbar,
            @NonNull KNButtonView tvAuthAdd, @NonNull KNInfo tvErrorMessage,
            @NonNull KNInfo tvPingCheckStatus, @NonNull KNActionView tvTitlePorts) {
        this.rootView = rootView;
        this.btnClearSettings = btnClearSettings;
        this.etConnectionName = etConnectionName;
        this.etHostname = etHostname;
        this.etMtu = etMtu;
        this.etPingCheckAddress = etPingCheckAddress;
        this.etPingCheckFails = etPingCheckFails;
        this.etPingCheckInterval = etPingCheckInterval;
        this.etPingCheckPort = etPingCheckPort;
        this.includeParamsAdsl = includeParamsAdsl;
        this.includeParamsAdslPvc = includeParamsAdslPvc;
        this.includeParamsVdsl = includeParamsVdsl;
        this.includeParamsVdslVlan = includeParamsVdslVlan;
        this.kndStat = kndStat;
        this.knfIpv4 = knfIpv4;
        this.llAdslOperationMode = llAdslOperationMode;
        this.llAuth = llAuth;
        this.llDslTechnology = llDslTechnology;
        this.llIfaceOrder = llIfaceOrder;
        this.llIpParams = llIpParams;
        this.llParameters = llParameters;
        this.llPingCheck = llPingCheck;
        this.llStats = llStats;
        this.reloadDhcp = reloadDhcp;
        this.rvPorts = rvPorts;
        this.swActive = swActive;
        this.swIPv6 = swIPv6;
        this.toolbar = toolbar;
        this.tvAuthAdd = tvAuthAdd;
        this.tvErrorMessage = tvErrorMessage;
        this.tvPingCheckStatus = tvPingCheckStatus;
        this.tvTitlePorts = tvTitlePorts;
    }

    /**
     * Returns the top-level ConstraintLayout of the layout, the view a caller places in the
     * hierarchy; the narrowed return type saves a cast at call sites.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container and the caller must add it somewhere itself.
     */
    @NonNull
    public static FragmentConnectionUsbdslBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionUsbdslBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is always false here, so the parent only supplies
        // layout parameters for the root; attaching, if asked for, is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_connection_usbdsl, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs only after inflation and any attaching, so the same bind path serves both
        // freshly inflated roots and roots supplied from elsewhere.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and fails fast: if any lookup returns null the
     * method throws instead of returning a partly filled object.
     */
    @NonNull
    public static FragmentConnectionUsbdslBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labeled block acts as an early exit: each failed lookup breaks out of it with id still
        // holding the failing id. The return at the end of the block runs only when all lookups
        // succeed.
        missingId: {
            id = R.id.btnClearSettings;
            // findChildViewById searches the views under rootView. Its generic result is cast to
            // the declared type on assignment, so a view of a different class with this id would
            // raise ClassCastException here.
            KNButtonView btnClearSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSettings == null) {
                break missingId;
            }

            id = R.id.etConnectionName;
            KNEditText etConnectionName = ViewBindings.findChildViewById(rootView, id);
            if (etConnectionName == null) {
                break missingId;
            }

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

            id = R.id.includeParamsAdsl;
            // The include is fetched as a plain View because only its root id belongs to this
            // layout; its inner ids are checked by the nested bind below.
            View includeParamsAdsl = ViewBindings.findChildViewById(rootView, id);
            if (includeParamsAdsl == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if a child of the included
            // layout is missing, so the message can name an id from that layout rather than from
            // this one.
            FragmentConnectionUsbdslAdslParamsBinding binding_includeParamsAdsl = FragmentConnectionUsbdslAdslParamsBinding.bind(includeParamsAdsl);

            id = R.id.includeParamsAdslPvc;
            View includeParamsAdslPvc = ViewBindings.findChildViewById(rootView, id);
            if (includeParamsAdslPvc == null) {
                break missingId;
            }
            FragmentConnectionUsbdslAdslPvcParamsBinding binding_includeParamsAdslPvc = FragmentConnectionUsbdslAdslPvcParamsBinding.bind(includeParamsAdslPvc);

            id = R.id.includeParamsVdsl;
            View includeParamsVdsl = ViewBindings.findChildViewById(rootView, id);
            if (includeParamsVdsl == null) {
                break missingId;
            }
            FragmentConnectionUsbdslVdslParamsBinding binding_includeParamsVdsl = FragmentConnectionUsbdslVdslParamsBinding.bind(includeParamsVdsl);

            id = R.id.includeParamsVdslVlan;
            View includeParamsVdslVlan = ViewBindings.findChildViewById(rootView, id);
            if (includeParamsVdslVlan == null) {
                break missingId;
            }
            FragmentConnectionUsbdslVdslVlanParamsBinding binding_includeParamsVdslVlan = FragmentConnectionUsbdslVdslVlanParamsBinding.bind(includeParamsVdslVlan);

            id = R.id.kndStat;
            KNDivider kndStat = ViewBindings.findChildViewById(rootView, id);
            if (kndStat == null) {
                break missingId;
            }

            id = R.id.knfIpv4;
            KNFConnectionIpv4View knfIpv4 = ViewBindings.findChildViewById(rootView, id);
            if (knfIpv4 == null) {
                break missingId;
            }

            id = R.id.llAdslOperationMode;
            KNActionView llAdslOperationMode = ViewBindings.findChildViewById(rootView, id);
            if (llAdslOperationMode == null) {
                break missingId;
            }

            id = R.id.llAuth;
            KNActionView llAuth = ViewBindings.findChildViewById(rootView, id);
            if (llAuth == null) {
                break missingId;
            }

            id = R.id.llDslTechnology;
            KNActionView llDslTechnology = ViewBindings.findChildViewById(rootView, id);
            if (llDslTechnology == null) {
                break missingId;
            }

            id = R.id.llIfaceOrder;
            KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (llIfaceOrder == null) {
                break missingId;
            }

            id = R.id.llIpParams;
            LinearLayoutCompat llIpParams = ViewBindings.findChildViewById(rootView, id);
            if (llIpParams == null) {
                break missingId;
            }

            id = R.id.llParameters;
            LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
            if (llParameters == null) {
                break missingId;
            }

            id = R.id.llPingCheck;
            KNActionView llPingCheck = ViewBindings.findChildViewById(rootView, id);
            if (llPingCheck == null) {
                break missingId;
            }

            id = R.id.llStats;
            LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
            if (llStats == null) {
                break missingId;
            }

            id = R.id.reloadDhcp;
            View reloadDhcp = ViewBindings.findChildViewById(rootView, id);
            if (reloadDhcp == null) {
                break missingId;
            }
            // Same pattern as the four includes above: find the included root by id, then let the
            // nested binding resolve its contents.
            ConnectionsParamReloadDhcpBinding binding_reloadDhcp = ConnectionsParamReloadDhcpBinding.bind(reloadDhcp);

            id = R.id.rvPorts;
            RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
            if (rvPorts == null) {
                break missingId;
            }

            id = R.id.swActive;
            KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
            if (swActive == null) {
                break missingId;
            }

            id = R.id.swIPv6;
            KNSwitch swIPv6 = ViewBindings.findChildViewById(rootView, id);
            if (swIPv6 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAuthAdd;
            KNButtonView tvAuthAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAdd == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            KNInfo tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvPingCheckStatus;
            KNInfo tvPingCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPingCheckStatus == null) {
                break missingId;
            }

            id = R.id.tvTitlePorts;
            KNActionView tvTitlePorts = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePorts == null) {
                break missingId;
            }

            // rootView must be the layout's ConstraintLayout root, otherwise this cast throws
            // ClassCastException. Arguments are positional and many share a type (seven
            // KNEditText, six KNActionView), so they must stay in the constructor's parameter
            // order; a swap still compiles but puts views in the wrong fields.
            return new FragmentConnectionUsbdslBinding((ConstraintLayout) rootView,
                    btnClearSettings, etConnectionName, etHostname, etMtu, etPingCheckAddress,
                    etPingCheckFails, etPingCheckInterval, etPingCheckPort,
                    binding_includeParamsAdsl, binding_includeParamsAdslPvc,
                    binding_includeParamsVdsl, binding_includeParamsVdslVlan, kndStat, knfIpv4,
                    llAdslOperationMode, llAuth, llDslTechnology, llIfaceOrder, llIpParams,
                    llParameters, llPingCheck, llStats, binding_reloadDhcp, rvPorts, swActive,
                    swIPv6, toolbar, tvAuthAdd, tvErrorMessage, tvPingCheckStatus, tvTitlePorts);
        }
        // Reached only through a break, so id is the last one assigned, which is the first missing
        // view in lookup order. For example, if both etMtu and toolbar are absent, id is
        // R.id.etMtu and getResourceName yields its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than null returned, so a caller never sees an
        // instance with missing views; the message carries the resource name, not the raw integer
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
