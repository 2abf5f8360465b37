/*
 * Connects IpoeEditorActivity's view fields and click handlers to a root view and releases them
 * again in unbind. The constructor first lets the base binding handle inherited views. It then
 * looks up each required view by id, stores it in the activity's field, and wires llSwitch,
 * btnDelete and btnMain to selectSwitch, delete and increasePriority through debouncing click
 * listeners. unbind nulls the fields, removes those listeners and then calls the base unbind; a
 * second call throws IllegalStateException.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public class IpoeEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  private IpoeEditorActivity target;

  /**
   * Kept, like the two button views below, only so unbind can remove the click listener set on it.
   */
  private View llSwitchView;

  private View deleteButtonView;

  private View mainButtonView;

  @UiThread
  public IpoeEditorActivity_ViewBinding(IpoeEditorActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpoeEditorActivity_ViewBinding(final IpoeEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.llEthernetPart = Utils.findRequiredViewAsType(source, R.id.llEthernetPart, "field 'llEthernetPart'", LinearLayout.class);
    View view;
    // llSwitch is both a field and a click target, so it is looked up once, cast for the field and
    // kept in llSwitchView.
    view = Utils.findRequiredView(source, R.id.llSwitch, "field 'llSwitch' and method 'selectSwitch'");
    target.llSwitch = Utils.castView(view, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    llSwitchView = view;
    // The debouncing listener ignores extra taps until it re-enables itself on the main thread, so
    // a quick double tap starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSwitch();
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.swEthernetIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'", Switch.class);
    target.llEthernetManualPart = Utils.findRequiredViewAsType(source, R.id.llEthernetManualPart, "field 'llEthernetManualPart'", LinearLayout.class);
    // The layout id is spelled etEthernetIpaddress while the field is etEthernetIpAddress;
    // renaming either one must keep this mapping in step.
    target.etEthernetIpAddress = Utils.findRequiredViewAsType(source, R.id.etEthernetIpaddress, "field 'etEthernetIpAddress'", EditText.class);
    target.etEthernetMask = Utils.findRequiredViewAsType(source, R.id.etEthernetMask, "field 'etEthernetMask'", EditText.class);
    target.etEthernetGateway = Utils.findRequiredViewAsType(source, R.id.etEthernetGateway, "field 'etEthernetGateway'", EditText.class);
    target.swEthernetIsAutoDns = Utils.findRequiredViewAsType(source, R.id.swEthernetIsAutoDns, "field 'swEthernetIsAutoDns'", Switch.class);
    target.llEthernetDNSPart = Utils.findRequiredViewAsType(source, R.id.llEthernetDNSPart, "field 'llEthernetDNSPart'", LinearLayout.class);
    target.etEthernetDns1 = Utils.findRequiredViewAsType(source, R.id.etEthernetDns1, "field 'etEthernetDns1'", EditText.class);
    target.etEthernetDns2 = Utils.findRequiredViewAsType(source, R.id.etEthernetDns2, "field 'etEthernetDns2'", EditText.class);
    target.etEthernetDns3 = Utils.findRequiredViewAsType(source, R.id.etEthernetDns3, "field 'etEthernetDns3'", EditText.class);
    target.etEthernetMac = Utils.findRequiredViewAsType(source, R.id.etEthernetMac, "field 'etEthernetMac'", EditText.class);
    target.etEthernetMtu = Utils.findRequiredViewAsType(source, R.id.etEthernetMtu, "field 'etEthernetMtu'", EditText.class);
    target.etEthernetHostname = Utils.findRequiredViewAsType(source, R.id.etEthernetHostname, "field 'etEthernetHostname'", EditText.class);
    target.cbEthernetNoDecrementTtl = Utils.findRequiredViewAsType(source, R.id.cbEthernetNoDecrementTtl, "field 'cbEthernetNoDecrementTtl'", CheckBox.class);
    // The delete and main buttons are found only to attach click handlers; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    mainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    IpoeEditorActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEthernetPart = null;
    target.llSwitch = null;
    target.tvSwitch = null;
    target.swEthernetIpIsAutoSettings = null;
    target.llEthernetManualPart = null;
    target.etEthernetIpAddress = null;
    target.etEthernetMask = null;
    target.etEthernetGateway = null;
    target.swEthernetIsAutoDns = null;
    target.llEthernetDNSPart = null;
    target.etEthernetDns1 = null;
    target.etEthernetDns2 = null;
    target.etEthernetDns3 = null;
    target.etEthernetMac = null;
    target.etEthernetMtu = null;
    target.etEthernetHostname = null;
    target.cbEthernetNoDecrementTtl = null;

    // The anonymous listeners hold the activity through the captured target, so they are removed
    // to keep the views from holding on to it.
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    mainButtonView.setOnClickListener(null);
    mainButtonView = null;

    // The base unbind runs last and clears the inherited bindings after this class's own bindings
    // are cleared.
    super.unbind();
  }
}
