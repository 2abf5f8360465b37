/*
 * Binds the speed-limit and traffic-shaping views of UnregDevicesSettingsFragment with ButterKnife
 * and clears them again. The constructor looks up each view by ID in the given root view and
 * writes it into the matching fragment field. unbind nulls those same fields and may be called
 * only once per binding.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class UnregDevicesSettingsFragment_ViewBinding implements Unbinder {
  private UnregDevicesSettingsFragment target;

  public UnregDevicesSettingsFragment_ViewBinding(UnregDevicesSettingsFragment target,
      View source) {
    this.target = target;

    // Every lookup here is required. If an ID is absent from source, or the found view is not of
    // the requested class, the Utils call throws, so the layout must contain all ten views for
    // binding to succeed.
    target.swTrafficShape = Utils.findRequiredViewAsType(source, R.id.sw_traffic_shape, "field 'swTrafficShape'", Switch.class);
    target.llSpeedlimiBlock = Utils.findRequiredView(source, R.id.ll_speedlimit_block, "field 'llSpeedlimiBlock'");
    target.llTrafficShapeBlock = Utils.findRequiredView(source, R.id.ll_traffic_shape_block, "field 'llTrafficShapeBlock'");
    target.swAsymmetricShape = Utils.findRequiredViewAsType(source, R.id.sw_asymmetric_shape, "field 'swAsymmetricShape'", Switch.class);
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
    // A second unbind throws instead of silently doing nothing, because this.target is already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so the views are no
    // longer reachable through the fragment once the binding is released.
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
