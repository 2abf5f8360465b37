/*
 * Connects an IPoE editor activity to its layout. The constructor fills the activity's Ethernet
 * address, DNS, MAC and MTU fields and wires three click handlers: the switch row calls
 * selectSwitch, the delete button calls delete, and the main button calls increasePriority. Shared
 * fields come from the base-class binding, which runs before anything here. unbind clears the
 * fields, removes all three listeners and then releases the base class. It may be called only once
 * per instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class IpoeEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  private IpoeEditorActivity target;

  /**
   * These three fields hold the clickable views, so unbind can detach each listener: the switch
   * row, the delete button and the main button.
   */
  private View view7f0a0433;

  private View view7f0a00f0;

  private View view7f0a00fb;

  /**
   * Binds against the window's decor view, so the activity's content must be inflated before this
   * runs.
   */
  public IpoeEditorActivity_ViewBinding(IpoeEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IpoeEditorActivity_ViewBinding(final IpoeEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llEthernetPart = Utils.findOptionalViewAsType(source, R.id.llEthernetPart, "field 'llEthernetPart'", LinearLayout.class);
    // llSwitch is the one field here that is required. Its lookup throws when the view is absent,
    // because a click handler needs it.
    view = Utils.findRequiredView(source, R.id.llSwitch, "method 'selectSwitch'");
    // castView reuses the view found above and throws if that view is not a LinearLayout, rather
    // than returning null.
    target.llSwitch = Utils.castView(view, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    view7f0a0433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSwitch();
      }
    });
    target.tvSwitch = Utils.findOptionalViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.swEthernetIpIsAutoSettings = Utils.findOptionalViewAsType(source, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'", Switch.class);
    target.llEthernetManualPart = Utils.findOptionalViewAsType(source, R.id.llEthernetManualPart, "field 'llEthernetManualPart'", LinearLayout.class);
    // The layout id is spelled etEthernetIpaddress while the field is etEthernetIpAddress. A
    // rename on either side must keep the id reference here in step with the layout.
    target.etEthernetIpAddress = Utils.findOptionalViewAsType(source, R.id.etEthernetIpaddress, "field 'etEthernetIpAddress'", EditText.class);
    target.etEthernetMask = Utils.findOptionalViewAsType(source, R.id.etEthernetMask, "field 'etEthernetMask'", EditText.class);
    target.etEthernetGateway = Utils.findOptionalViewAsType(source, R.id.etEthernetGateway, "field 'etEthernetGateway'", EditText.class);
    target.swEthernetIsAutoDns = Utils.findOptionalViewAsType(source, R.id.swEthernetIsAutoDns, "field 'swEthernetIsAutoDns'", Switch.class);
    target.llEthernetDNSPart = Utils.findOptionalViewAsType(source, R.id.llEthernetDNSPart, "field 'llEthernetDNSPart'", LinearLayout.class);
    target.etEthernetDns1 = Utils.findOptionalViewAsType(source, R.id.etEthernetDns1, "field 'etEthernetDns1'", EditText.class);
    target.etEthernetDns2 = Utils.findOptionalViewAsType(source, R.id.etEthernetDns2, "field 'etEthernetDns2'", EditText.class);
    target.etEthernetDns3 = Utils.findOptionalViewAsType(source, R.id.etEthernetDns3, "field 'etEthernetDns3'", EditText.class);
    target.etEthernetMac = Utils.findOptionalViewAsType(source, R.id.etEthernetMac, "field 'etEthernetMac'", EditText.class);
    target.etEthernetMtu = Utils.findOptionalViewAsType(source, R.id.etEthernetMtu, "field 'etEthernetMtu'", EditText.class);
    // Both btnDelete and btnMain are required only as click targets and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    view7f0a00f0 = view;
    // Debouncing drops repeat taps while a previous tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    view7f0a00fb = view;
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
    // Fails on a repeated unbind, since target was already set to null by the first call.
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

    // Each listener captures the activity, so all three are removed before the fields are nulled,
    // which leaves no view holding the activity.
    view7f0a0433.setOnClickListener(null);
    view7f0a0433 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;

    // Releases base-class fields last, in reverse of the constructor order.
    super.unbind();
  }
}
