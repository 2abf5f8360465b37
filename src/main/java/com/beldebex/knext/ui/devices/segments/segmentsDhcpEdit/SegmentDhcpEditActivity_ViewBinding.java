/*
 * ButterKnife binding that looks up each view of the DHCP editor layout by id and stores it in the
 * activity's matching field, then clears those fields again on unbind. Binding and unbinding are
 * meant for the UI thread, and one binding object serves one activity for a single bind and unbind
 * cycle.
 */
package com.beldebex.knext.ui.devices.segments.segmentsDhcpEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SegmentDhcpEditActivity_ViewBinding implements Unbinder {
  private SegmentDhcpEditActivity target;

  @UiThread
  public SegmentDhcpEditActivity_ViewBinding(SegmentDhcpEditActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentDhcpEditActivity_ViewBinding(SegmentDhcpEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.spDhcpStatus = Utils.findRequiredViewAsType(source, R.id.spDhcpStatus, "field 'spDhcpStatus'", Spinner.class);
    target.llDhcpContainer = Utils.findRequiredViewAsType(source, R.id.llDhcpMain, "field 'llDhcpContainer'", ViewGroup.class);
    target.spDhcpRelayInterface = Utils.findRequiredViewAsType(source, R.id.spDhcpRelayInterface, "field 'spDhcpRelayInterface'", Spinner.class);
    target.etDhcpRelayAddress = Utils.findRequiredViewAsType(source, R.id.etDhcpRelayAddress, "field 'etDhcpRelayAddress'", TextInputEditText.class);
    target.llDhcpRelay = Utils.findRequiredViewAsType(source, R.id.llDhcpRelay, "field 'llDhcpRelay'", ViewGroup.class);
    target.etDhcpStartAddress = Utils.findRequiredViewAsType(source, R.id.etDhcpStartAddress, "field 'etDhcpStartAddress'", TextInputEditText.class);
    target.etDhcpPoolSize = Utils.findRequiredViewAsType(source, R.id.etDhcpPoolSize, "field 'etDhcpPoolSize'", TextInputEditText.class);
    target.etDhcpLeaseTime = Utils.findRequiredViewAsType(source, R.id.etDhcpLeaseTime, "field 'etDhcpLeaseTime'", TextInputEditText.class);
    target.etDhcpGateway = Utils.findRequiredViewAsType(source, R.id.etDhcpGateway, "field 'etDhcpGateway'", TextInputEditText.class);
    target.etDhcpDns1 = Utils.findRequiredViewAsType(source, R.id.etDhcpDns1, "field 'etDhcpDns1'", TextInputEditText.class);
    target.etDhcpDns2 = Utils.findRequiredViewAsType(source, R.id.etDhcpDns2, "field 'etDhcpDns2'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentDhcpEditActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.spDhcpStatus = null;
    target.llDhcpContainer = null;
    target.spDhcpRelayInterface = null;
    target.etDhcpRelayAddress = null;
    target.llDhcpRelay = null;
    target.etDhcpStartAddress = null;
    target.etDhcpPoolSize = null;
    target.etDhcpLeaseTime = null;
    target.etDhcpGateway = null;
    target.etDhcpDns1 = null;
    target.etDhcpDns2 = null;
  }
}
