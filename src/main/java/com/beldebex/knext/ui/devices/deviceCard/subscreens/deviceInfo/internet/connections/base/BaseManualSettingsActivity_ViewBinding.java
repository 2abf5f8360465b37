/*
 * Finds the status rows of a BaseManualSettingsActivity in a view tree, stores them in the
 * activity's fields, and later nulls every one of them in unbind. This is the root of a binding
 * chain: subclass constructors call this constructor first, and subclass unbind calls this unbind
 * last. Each stored field is a row container (ViewGroup), its value TextView, or the signal
 * ProgressBar, 31 fields in all.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class BaseManualSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that the bindings were
   * already released.
   */
  private BaseManualSettingsActivity target;

  public BaseManualSettingsActivity_ViewBinding(BaseManualSettingsActivity target) {
    // Uses the activity's own decor view as the search root, so setContentView must have run
    // before this call.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view that all ids are searched under.
   */
  public BaseManualSettingsActivity_ViewBinding(BaseManualSettingsActivity target, View source) {
    this.target = target;

    // Every lookup is optional. A layout that lacks an id leaves that field null instead of
    // throwing, so code reading these fields must handle null. A view of the wrong type still
    // fails with an exception that names the field.
    target.llInfoPart = Utils.findOptionalViewAsType(source, R.id.llInfoPart, "field 'llInfoPart'", ViewGroup.class);
    target.llAddress = Utils.findOptionalViewAsType(source, R.id.llAddress, "field 'llAddress'", ViewGroup.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llMask = Utils.findOptionalViewAsType(source, R.id.llMask, "field 'llMask'", ViewGroup.class);
    target.tvMask = Utils.findOptionalViewAsType(source, R.id.tvMask, "field 'tvMask'", TextView.class);
    target.llMac = Utils.findOptionalViewAsType(source, R.id.llMac, "field 'llMac'", ViewGroup.class);
    target.tvMac = Utils.findOptionalViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    target.llMode = Utils.findOptionalViewAsType(source, R.id.llMode, "field 'llMode'", ViewGroup.class);
    target.tvMode = Utils.findOptionalViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
    target.llUptime = Utils.findOptionalViewAsType(source, R.id.llUptime, "field 'llUptime'", ViewGroup.class);
    target.tvUptime = Utils.findOptionalViewAsType(source, R.id.tvUptime, "field 'tvUptime'", TextView.class);
    target.llRxRate = Utils.findOptionalViewAsType(source, R.id.llRxRate, "field 'llRxRate'", ViewGroup.class);
    target.tvRxRate = Utils.findOptionalViewAsType(source, R.id.tvRxRate, "field 'tvRxRate'", TextView.class);
    target.llTxRate = Utils.findOptionalViewAsType(source, R.id.llTxRate, "field 'llTxRate'", ViewGroup.class);
    target.tvTxRate = Utils.findOptionalViewAsType(source, R.id.tvTxRate, "field 'tvTxRate'", TextView.class);
    target.llRx = Utils.findOptionalViewAsType(source, R.id.llRx, "field 'llRx'", ViewGroup.class);
    target.tvRx = Utils.findOptionalViewAsType(source, R.id.tvRx, "field 'tvRx'", TextView.class);
    target.llTx = Utils.findOptionalViewAsType(source, R.id.llTx, "field 'llTx'", ViewGroup.class);
    target.tvTx = Utils.findOptionalViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    target.llSsid = Utils.findOptionalViewAsType(source, R.id.llSsid, "field 'llSsid'", ViewGroup.class);
    target.tvSsid = Utils.findOptionalViewAsType(source, R.id.tvSsid, "field 'tvSsid'", TextView.class);
    target.llStandard = Utils.findOptionalViewAsType(source, R.id.llStandard, "field 'llStandard'", ViewGroup.class);
    target.tvStandard = Utils.findOptionalViewAsType(source, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    target.llAp = Utils.findOptionalViewAsType(source, R.id.llAp, "field 'llAp'", ViewGroup.class);
    target.tvAp = Utils.findOptionalViewAsType(source, R.id.tvAp, "field 'tvAp'", TextView.class);
    target.llBw = Utils.findOptionalViewAsType(source, R.id.llBw, "field 'llBw'", ViewGroup.class);
    target.tvBw = Utils.findOptionalViewAsType(source, R.id.tvBw, "field 'tvBw'", TextView.class);
    target.llRate = Utils.findOptionalViewAsType(source, R.id.llRate, "field 'llRate'", ViewGroup.class);
    target.tvRate = Utils.findOptionalViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    // The signal row is paired with a ProgressBar rather than a TextView, so its value is shown as
    // a bar level, not as text.
    target.llSignalLevel = Utils.findOptionalViewAsType(source, R.id.llSignalLevel, "field 'llSignalLevel'", ViewGroup.class);
    target.pbSignalLevel = Utils.findOptionalViewAsType(source, R.id.pbSignalLevel, "field 'pbSignalLevel'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseManualSettingsActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently, because target was
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so they are not kept
    // alive through these fields. The fields stay null until a new binding is built, and every one
    // of the 31 fields bound above must be nulled here.
    target.llInfoPart = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llMask = null;
    target.tvMask = null;
    target.llMac = null;
    target.tvMac = null;
    target.llMode = null;
    target.tvMode = null;
    target.llUptime = null;
    target.tvUptime = null;
    target.llRxRate = null;
    target.tvRxRate = null;
    target.llTxRate = null;
    target.tvTxRate = null;
    target.llRx = null;
    target.tvRx = null;
    target.llTx = null;
    target.tvTx = null;
    target.llSsid = null;
    target.tvSsid = null;
    target.llStandard = null;
    target.tvStandard = null;
    target.llAp = null;
    target.tvAp = null;
    target.llBw = null;
    target.tvBw = null;
    target.llRate = null;
    target.tvRate = null;
    target.llSignalLevel = null;
    target.pbSignalLevel = null;
  }
}
