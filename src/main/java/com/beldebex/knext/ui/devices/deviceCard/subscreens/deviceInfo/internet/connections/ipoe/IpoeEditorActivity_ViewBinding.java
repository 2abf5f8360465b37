/*
 * Connects IpoeEditorActivity fields and click handlers to views under a layout root, after the
 * base class has bound the shared Ethernet settings views. Optional lookups leave a field null
 * when the layout lacks the id. llSwitch, btnDelete and btnMain are required: their lookups throw
 * if absent, and each gets a debounced listener that calls selectSwitch, delete or
 * increasePriority. unbind reverses this by nulling the fields, detaching the listeners and then
 * letting the base class clear its part, and it may be called only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class IpoeEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Becomes null after unbind, and unbind uses that to detect a second call.
   */
  private IpoeEditorActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View llSwitchView;

  private View btnDeleteView;

  private View btnMainView;

  public IpoeEditorActivity_ViewBinding(IpoeEditorActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IpoeEditorActivity_ViewBinding(final IpoeEditorActivity target, View source) {
    // The base binding runs first, so its fields are set before this class touches the same
    // target.
    super(target, source);

    this.target = target;

    View view;
    target.llEthernetPart = Utils.findOptionalViewAsType(source, R.id.llEthernetPart, "field 'llEthernetPart'", LinearLayout.class);
    // A required lookup throws if the layout has no llSwitch, and the text names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.llSwitch, "method 'selectSwitch'");
    target.llSwitch = Utils.castView(view, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    llSwitchView = view;
    // Debounced, so a rapid double tap does not call selectSwitch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSwitch();
      }
    });
    // From here on, optional lookups may store null, so activity code that uses these fields must
    // allow for a layout without them.
    target.tvSwitch = Utils.findOptionalViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.swEthernetIpIsAutoSettings = Utils.findOptionalViewAsType(source, R.id.swEthernetIpIsAutoSettings, "field 'swEthernetIpIsAutoSettings'", Switch.class);
    target.llEthernetManualPart = Utils.findOptionalViewAsType(source, R.id.llEthernetManualPart, "field 'llEthernetManualPart'", LinearLayout.class);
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
    target.cbEthernetNoDecrementTtl = Utils.findOptionalViewAsType(source, R.id.cbEthernetNoDecrementTtl, "field 'cbEthernetNoDecrementTtl'", CheckBox.class);
    // btnDelete is required but is stored in no field; only its listener is kept.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    btnMainView = view;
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
    // A second unbind throws here instead of failing later on listener views that are already
    // null.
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
    target.cbEthernetNoDecrementTtl = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // stop keeping it reachable.
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // Called last, so the base class clears its own Ethernet fields after this class is done.
    super.unbind();
  }
}
