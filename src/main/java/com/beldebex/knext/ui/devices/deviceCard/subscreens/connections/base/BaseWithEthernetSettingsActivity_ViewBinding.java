/*
 * Extends the info-block binding with the interface and ping-check views of
 * BaseWithEthernetSettingsActivity. The parent constructor runs first and binds the inherited
 * fields, then this one binds its own. unbind clears its own fields before delegating to the
 * parent, so each class clears exactly what it bound. Four interface views are required and the
 * rest are optional.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class BaseWithEthernetSettingsActivity_ViewBinding extends BaseManualSettingsActivity_ViewBinding {
    /**
     * Kept separately from the parent's target field, which is private there, so each level tracks
     * its own unbind state.
     */
    private BaseWithEthernetSettingsActivity target;

    @UiThread
    public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target) {
        // Same as the parent form: binds against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups throw an IllegalStateException naming the field when the id is missing,
        // so every layout for these screens must contain these four views.
        target.llInterfaceDescription = Utils.findRequiredViewAsType(source, R.id.llInterfaceDescription, "field 'llInterfaceDescription'", LinearLayout.class);
        target.etInterfaceDescription = Utils.findRequiredViewAsType(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'", EditText.class);
        target.swIsActive = Utils.findRequiredViewAsType(source, R.id.swIsActive, "field 'swIsActive'", Switch.class);
        target.swIsUsedForInternet = Utils.findRequiredViewAsType(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'", Switch.class);
        target.btnMain = Utils.findOptionalViewAsType(source, R.id.btnMain, "field 'btnMain'", Button.class);
        // Plain findViewById gives null when dataView is absent, which setDataVisibility checks
        // for. No type check is needed because the field is a plain View.
        target.svData = source.findViewById(R.id.dataView);

        target.llMainPingCheck = Utils.findOptionalViewAsType(source, R.id.llMainPingCheck, "field 'llMainPingCheck'", ViewGroup.class);
        target.spPingCheck = Utils.findOptionalViewAsType(source, R.id.spPingCheck, "field 'spPingCheck'", Spinner.class);
        target.llPingCheckInfo = Utils.findOptionalViewAsType(source, R.id.llPingCheckInfo, "field 'llPingCheckInfo'", LinearLayout.class);
        target.llPingCheckInfoPort = Utils.findOptionalViewAsType(source, R.id.llPingCheckInfoPort, "field 'llPingCheckInfoPort'", LinearLayout.class);
        target.etPingCheckInterval = Utils.findOptionalViewAsType(source, R.id.etPingCheckInterval, "field 'etPingCheckInterval'", EditText.class);
        target.etPingCheckFails = Utils.findOptionalViewAsType(source, R.id.etPingCheckFails, "field 'etPingCheckFails'", EditText.class);
        target.etPingCheckHost = Utils.findOptionalViewAsType(source, R.id.etPingCheckHost, "field 'etPingCheckHost'", EditText.class);
        target.etPingCheckPort = Utils.findOptionalViewAsType(source, R.id.etPingCheckPort, "field 'etPingCheckPort'", EditText.class);
    }

    @Override
    public void unbind() {
        BaseWithEthernetSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llInterfaceDescription = null;
        target.etInterfaceDescription = null;
        target.swIsActive = null;
        target.swIsUsedForInternet = null;
        target.btnMain = null;
        target.svData = null;
        target.llMainPingCheck = null;
        target.spPingCheck = null;
        target.llPingCheckInfo = null;
        target.llPingCheckInfoPort = null;
        target.etPingCheckInterval = null;
        target.etPingCheckFails = null;
        target.etPingCheckHost = null;
        target.etPingCheckPort = null;

        // Called last so that the parent's own double-unbind check and field clearing still run. A
        // second unbind throws here, before ever reaching it.
        super.unbind();
    }
}
