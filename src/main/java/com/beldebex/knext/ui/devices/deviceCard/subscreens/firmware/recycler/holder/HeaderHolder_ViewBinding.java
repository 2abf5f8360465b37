/*
 * Wires each view field of a HeaderHolder to its view in the header layout, and clears them all on
 * unbind so the holder no longer keeps those views alive.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class HeaderHolder_ViewBinding implements Unbinder {
  private HeaderHolder target;

  @UiThread
  public HeaderHolder_ViewBinding(HeaderHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of a different type fails with an error
    // naming the field. The header layout must therefore contain all seven of these views.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'", TextView.class);
    target.rgSandbox = Utils.findRequiredViewAsType(source, R.id.rgSandbox, "field 'rgSandbox'", RadioGroup.class);
    target.rbDebug = Utils.findRequiredViewAsType(source, R.id.rbDebug, "field 'rbDebug'", RadioButton.class);
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tvUpdateStatus, "field 'tvUpdateStatus'", TextView.class);
    target.tvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tvUpdateVersion, "field 'tvUpdateVersion'", TextView.class);
    target.tvUpdateAvailableMore = Utils.findRequiredViewAsType(source, R.id.tvUpdateAvailableMore, "field 'tvUpdateAvailableMore'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws rather than clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentVersion = null;
    target.rgSandbox = null;
    target.rbDebug = null;
    target.tvUpdateStatus = null;
    target.tvUpdateVersion = null;
    target.tvUpdateAvailableMore = null;
    target.btnUpdate = null;
  }
}
