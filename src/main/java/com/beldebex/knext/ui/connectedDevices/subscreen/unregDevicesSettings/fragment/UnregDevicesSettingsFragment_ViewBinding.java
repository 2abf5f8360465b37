/*
 * Looks up the traffic-shaping and speed-limit views of UnregDevicesSettingsFragment under a root
 * view and stores them in the fragment's fields. unbind sets the same ten fields to null, so the
 * fragment keeps no views after its layout is gone. Every lookup is required, so any layout bound
 * with this class must contain all ten ids.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldebex.knext.R;

public final class UnregDevicesSettingsFragment_ViewBinding implements Unbinder {
  private UnregDevicesSettingsFragment target;

  public UnregDevicesSettingsFragment_ViewBinding(UnregDevicesSettingsFragment target,
      View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, naming the field in its message, when the id
    // is missing or the view is not of the given class. A layout mismatch therefore fails at bind
    // time rather than as a later null dereference.
    target.swTrafficShape = Utils.findRequiredViewAsType(source, R.id.sw_traffic_shape, "field 'swTrafficShape'", SwitchMaterial.class);
    // This field and the other two block containers are bound as plain View, so their view class
    // is not checked.
    target.llSpeedlimiBlock = Utils.findRequiredView(source, R.id.ll_speedlimit_block, "field 'llSpeedlimiBlock'");
    target.llTrafficShapeBlock = Utils.findRequiredView(source, R.id.ll_traffic_shape_block, "field 'llTrafficShapeBlock'");
    target.swAsymmetricShape = Utils.findRequiredViewAsType(source, R.id.sw_asymmetric_shape, "field 'swAsymmetricShape'", SwitchMaterial.class);
    target.sbSpeedLimitText = Utils.findRequiredViewAsType(source, R.id.tv_speed_limit_text, "field 'sbSpeedLimitText'", TextView.class);
    target.sbSpeedLimit = Utils.findRequiredViewAsType(source, R.id.sb_speed_limit, "field 'sbSpeedLimit'", SeekBar.class);
    target.llAsymmetricSpeedlimit = Utils.findRequiredView(source, R.id.ll_asymmetric_speedlimit, "field 'llAsymmetricSpeedlimit'");
    target.sbSpeedLimitUploadText = Utils.findRequiredViewAsType(source, R.id.tv_asymmetric_speedlimit_text, "field 'sbSpeedLimitUploadText'", TextView.class);
    target.tvInternetSpeedLabel = Utils.findRequiredViewAsType(source, R.id.tv_internet_speed_label, "field 'tvInternetSpeedLabel'", TextView.class);
    target.sbSpeedLimitUpload = Utils.findRequiredViewAsType(source, R.id.sb_speed_limit_upload, "field 'sbSpeedLimitUpload'", SeekBar.class);
  }

  @Override
  public void unbind() {
    UnregDevicesSettingsFragment target = this.target;
    // Calling unbind twice throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swTrafficShape = null;
    target.llSpeedlimiBlock = null;
    target.llTrafficShapeBlock = null;
    target.swAsymmetricShape = null;
    target.sbSpeedLimitText = null;
    target.sbSpeedLimit = null;
    target.llAsymmetricSpeedlimit = null;
    target.sbSpeedLimitUploadText = null;
    target.tvInternetSpeedLabel = null;
    target.sbSpeedLimitUpload = null;
  }
}
