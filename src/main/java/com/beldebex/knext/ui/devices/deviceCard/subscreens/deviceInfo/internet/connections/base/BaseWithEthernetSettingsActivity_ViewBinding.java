/*
 * Extends the manual-settings binding with the interface description, activation switches, main
 * button, data view and ping-check controls of a BaseWithEthernetSettingsActivity. The parent
 * constructor binds its 31 status fields first, and then 14 more are filled here. unbind reverses
 * this by clearing these 14 before calling the parent's unbind. Each level keeps its own private
 * target, so each level checks for a repeated unbind separately.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base;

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
   * This is separate from the parent's private target of the same name, and it is typed to this
   * subclass so that the subclass's fields can be reached.
   */
  private BaseWithEthernetSettingsActivity target;

  public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWithEthernetSettingsActivity_ViewBinding(BaseWithEthernetSettingsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.llInterfaceDescription = Utils.findOptionalViewAsType(source, R.id.llInterfaceDescription, "field 'llInterfaceDescription'", LinearLayout.class);
    target.etInterfaceDescription = Utils.findOptionalViewAsType(source, R.id.etInterfaceDescription, "field 'etInterfaceDescription'", EditText.class);
    target.swIsActive = Utils.findOptionalViewAsType(source, R.id.swIsActive, "field 'swIsActive'", Switch.class);
    target.swIsUsedForInternet = Utils.findOptionalViewAsType(source, R.id.swIsUsedForInternet, "field 'swIsUsedForInternet'", Switch.class);
    target.btnMain = Utils.findOptionalViewAsType(source, R.id.btnMain, "field 'btnMain'", Button.class);
    // svData uses a plain findViewById with an id from another R class. Unlike its neighbours it
    // gets no ButterKnife type check and no field name in errors. It is null when the id is
    // absent, and a wrong view type fails at assignment with a ClassCastException.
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
    // Checked before super is called, so a repeated unbind throws here without touching the
    // parent's fields.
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

    // Parent cleanup runs last, mirroring construction, where the parent bound first.
    super.unbind();
  }
}
