/*
 * Connects the editor screen's view fields to its layout and later disconnects them. Construction
 * looks up each required view by id under a source view, defaulting to the activity window's decor
 * view, checks its type and stores it in the matching field, so the layout must already be set.
 * unbind nulls every field and forgets the target, and a second unbind fails.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public class AdvancedSegmentEditActivity_ViewBinding implements Unbinder {
  private AdvancedSegmentEditActivity target;

  @UiThread
  public AdvancedSegmentEditActivity_ViewBinding(AdvancedSegmentEditActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSegmentEditActivity_ViewBinding(AdvancedSegmentEditActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so a layout change that drops or retypes a view shows up here at
    // bind time.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.svRoot, "field 'svRoot'", ScrollView.class);
    target.rvPorts = Utils.findRequiredViewAsType(source, R.id.rvPorts, "field 'rvPorts'", RecyclerView.class);
    target.tvConfigure = Utils.findRequiredViewAsType(source, R.id.tvConfigure, "field 'tvConfigure'", TextView.class);
    target.llBandSteering = Utils.findRequiredViewAsType(source, R.id.llBandSteering, "field 'llBandSteering'", ViewGroup.class);
    target.llBandSteeringPref = Utils.findRequiredViewAsType(source, R.id.llBandSteeringPref, "field 'llBandSteeringPref'", ViewGroup.class);
    target.enableBandSteering = Utils.findRequiredViewAsType(source, R.id.enableBandSteering, "field 'enableBandSteering'", Switch.class);
    target.bandSteeringPreference = Utils.findRequiredViewAsType(source, R.id.bandSteeringPreference, "field 'bandSteeringPreference'", Spinner.class);
    target.etIpAddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpAddress'", TextInputEditText.class);
    target.etMask = Utils.findRequiredViewAsType(source, R.id.etMask, "field 'etMask'", TextInputEditText.class);
    target.llDhcp = Utils.findRequiredViewAsType(source, R.id.llDhcp, "field 'llDhcp'", ViewGroup.class);
    target.tvDhcpStatus = Utils.findRequiredViewAsType(source, R.id.tvDhcpStatus, "field 'tvDhcpStatus'", TextView.class);
    target.enableNat = Utils.findRequiredViewAsType(source, R.id.enableNat, "field 'enableNat'", Switch.class);
    target.llIgmpOuter = Utils.findRequiredViewAsType(source, R.id.llIgmpOuter, "field 'llIgmpOuter'", ViewGroup.class);
    target.llIgmpInner = Utils.findRequiredViewAsType(source, R.id.llIgmpInner, "field 'llIgmpInner'", ViewGroup.class);
    target.enableIgmp = Utils.findRequiredViewAsType(source, R.id.enableIgmp, "field 'enableIgmp'", Switch.class);
    target.spIgmpConnection = Utils.findRequiredViewAsType(source, R.id.spIgmpConnection, "field 'spIgmpConnection'", Spinner.class);
    target.spIgmpProtocol = Utils.findRequiredViewAsType(source, R.id.spIgmpProtocol, "field 'spIgmpProtocol'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSegmentEditActivity target = this.target;
    // The target being null marks an already released binding, so unbinding twice throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // activity once unbinding starts.
    this.target = null;

    // Every bound field is nulled, so views used after unbind give a NullPointerException.
    target.svRoot = null;
    target.rvPorts = null;
    target.tvConfigure = null;
    target.llBandSteering = null;
    target.llBandSteeringPref = null;
    target.enableBandSteering = null;
    target.bandSteeringPreference = null;
    target.etIpAddress = null;
    target.etMask = null;
    target.llDhcp = null;
    target.tvDhcpStatus = null;
    target.enableNat = null;
    target.llIgmpOuter = null;
    target.llIgmpInner = null;
    target.enableIgmp = null;
    target.spIgmpConnection = null;
    target.spIgmpProtocol = null;
  }
}
