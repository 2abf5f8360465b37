/*
 * Butter Knife binding for the activity. The constructor finds each view by id under a root view
 * and assigns it to the matching field, and unbind clears those fields again.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain every listed id with the expected class.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsDhcpEdit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public class SegmentDhcpEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it becomes null then, which is how a second unbind call is detected.
   */
  private SegmentDhcpEditActivity target;

  @UiThread
  public SegmentDhcpEditActivity_ViewBinding(SegmentDhcpEditActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentDhcpEditActivity_ViewBinding(SegmentDhcpEditActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if this lookup fails.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this binding cannot unbind twice.
    this.target = null;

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
