/*
 * Holds typed references to the views of the OpenVPN editor layout, whose root is a
 * LinearLayoutCompat containing text inputs, switches, action rows, buttons and a nested data
 * container. inflate builds the tree from R.layout.activity_open_vpn_editor, and both overloads
 * end in bind, which is also the entry for a tree inflated elsewhere. bind resolves twelve child
 * ids one after another and throws on the first that is missing, so a returned binding never holds
 * a null field. Fields are final and set once by the private constructor.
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
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityOpenVpnEditorBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, typed as LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final KNButtonView btnDelete;

    @NonNull
    public final KNButtonView btnReloadDhcp;

    /**
     * Looked up by id like the other children rather than taken from the root, although it has the
     * root's type.
     */
    @NonNull
    public final LinearLayoutCompat dataView;

    @NonNull
    public final KNEditText etConfig;

    @NonNull
    public final KNEditText etInterfaceDescription;

    @NonNull
    public final KNEditText etMtu;

    @NonNull
    public final KNActionView knavVia;

    @NonNull
    public final KNActionView llSchedule;

    @NonNull
    public final KNSwitch swAcceptRoutes;

    @NonNull
    public final KNSwitch swAutoTCPMSS;

    @NonNull
    public final KNSwitch swIsActive;

    @NonNull
    public final KNSwitch swIsUsedForInternet;

    private ActivityOpenVpnEditorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnReloadDhcp,
            @NonNull LinearLayoutCompat dataView, @NonNull KNEditText etConfig,
            @NonNull KNEditText etInterfaceDescription, @NonNull KNEditText etMtu,
            @NonNull KNActionView knavVia, @NonNull KNActionView llSchedule,
            @NonNull KNSwitch swAcceptRoutes, @NonNull KNSwitch swAutoTCPMSS,
            @NonNull KNSwitch swIsActive, @NonNull KNSwitch swIsUsedForInternet) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnReloadDhcp = btnReloadDhcp;
        this.dataView = dataView;
        this.etConfig = etConfig;
        this.etInterfaceDescription = etInterfaceDescription;
        this.etMtu = etMtu;
        this.knavVia = knavVia;
        this.llSchedule = llSchedule;
        this.swAcceptRoutes = swAcceptRoutes;
        this.swAutoTCPMSS = swAutoTCPMSS;
        this.swIsActive = swIsActive;
        this.swIsUsedForInternet = swIsUsedForInternet;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with no parent and no attachment.
     */
    @NonNull
    public static ActivityOpenVpnEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so the parent only supplies layout parameters, then adds the root itself
     * when attachToParent is true. That path calls addView on parent and so needs it non-null.
     */
    @NonNull
    public static ActivityOpenVpnEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_open_vpn_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order from btnDelete to swIsUsedForInternet, and id holds the one just
     * tried, so the thrown message names the earliest missing view. For instance, if etMtu and
     * swIsActive are both absent, etMtu is reported. The cast to LinearLayoutCompat happens only
     * in the return, after every lookup passes, so a root of another type surfaces as
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityOpenVpnEditorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnDelete;
            KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnReloadDhcp;
            KNButtonView btnReloadDhcp = ViewBindings.findChildViewById(rootView, id);
            if (btnReloadDhcp == null) {
                break missingId;
            }

            id = R.id.dataView;
            LinearLayoutCompat dataView = ViewBindings.findChildViewById(rootView, id);
            if (dataView == null) {
                break missingId;
            }

            id = R.id.etConfig;
            KNEditText etConfig = ViewBindings.findChildViewById(rootView, id);
            if (etConfig == null) {
                break missingId;
            }

            id = R.id.etInterfaceDescription;
            KNEditText etInterfaceDescription = ViewBindings.findChildViewById(rootView, id);
            if (etInterfaceDescription == null) {
                break missingId;
            }

            id = R.id.etMtu;
            KNEditText etMtu = ViewBindings.findChildViewById(rootView, id);
            if (etMtu == null) {
                break missingId;
            }

            id = R.id.knavVia;
            KNActionView knavVia = ViewBindings.findChildViewById(rootView, id);
            if (knavVia == null) {
                break missingId;
            }

            id = R.id.llSchedule;
            KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
            if (llSchedule == null) {
                break missingId;
            }

            // The four switches are checked last, so a layout missing a switch fails only after
            // every input, action row and button was found.
            id = R.id.swAcceptRoutes;
            KNSwitch swAcceptRoutes = ViewBindings.findChildViewById(rootView, id);
            if (swAcceptRoutes == null) {
                break missingId;
            }

            id = R.id.swAutoTCPMSS;
            KNSwitch swAutoTCPMSS = ViewBindings.findChildViewById(rootView, id);
            if (swAutoTCPMSS == null) {
                break missingId;
            }

            id = R.id.swIsActive;
            KNSwitch swIsActive = ViewBindings.findChildViewById(rootView, id);
            if (swIsActive == null) {
                break missingId;
            }

            id = R.id.swIsUsedForInternet;
            KNSwitch swIsUsedForInternet = ViewBindings.findChildViewById(rootView, id);
            if (swIsUsedForInternet == null) {
                break missingId;
            }

            return new ActivityOpenVpnEditorBinding((LinearLayoutCompat) rootView, btnDelete,
                    btnReloadDhcp, dataView, etConfig, etInterfaceDescription, etMtu, knavVia,
                    llSchedule, swAcceptRoutes, swAutoTCPMSS, swIsActive, swIsUsedForInternet);
        }
        // getResourceName yields the package:type/entry form of the id, so the message points at
        // the layout entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
