/*
 * Extends the manual-settings binding with the interface description, the on/off switches, the
 * main button, the data view and the ping-check inputs of a BaseWithEthernetSettingsActivity. The
 * constructor runs the parent first, so the info rows are bound before these fields. unbind
 * reverses this by clearing these fields and then delegating. The ADSL editor binding and the
 * via-part binding both build on this class.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base;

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
   * This is kept separate from the parent's private target so that each level checks and clears
   * only its own fields.
   */
  private BaseWithEthernetSettingsActivity target;

  public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target,
                                                      View source) {
    // The parent records the same activity as its own target here. Without this call, the
    // super.unbind call at the end would throw.
    super(target, source);

    this.target = target;

    target.llInterfaceDescription = Utils.findOptionalViewAsType(source, R.id.llInterfaceDescription, "field 'llInterfaceDescription'", LinearLayout.class);
    target.etInterfaceDescription = Utils.findOptionalViewAsType(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'", EditText.class);
    target.swIsActive = Utils.findOptionalViewAsType(source, R.id.swIsActive, "field 'swIsActive'", Switch.class);
    target.swIsUsedForInternet = Utils.findOptionalViewAsType(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'", Switch.class);
    target.btnMain = Utils.findOptionalViewAsType(source, R.id.btnMain, "field 'btnMain'", Button.class);
    // Unlike the other lookups, this uses plain findViewById with an id from a different R class.
    // There is no type check and no field-name message, and the result is null when the id is not
    // under source.
    target.svData = source.findViewById(com.keenetic.kn.R.id.dataView);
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

    // This is called after this level's target is nulled, so one call releases the whole chain. A
    // second unbind throws above before reaching the parent.
    super.unbind();
  }
}
