/*
 * Binds the ADSL editor's own views on top of the ethernet-settings chain: the DSL status and
 * mode, the annex spinner, the IP, mask, gateway, DNS and MTU/TTL inputs, the PVC VPI/VCI and
 * encapsulation inputs, and the scroll view. It is the only binding here that wires a click: the
 * delete button calls clearSettings on the activity through a debouncing listener. unbind removes
 * that listener and nulls these fields before the parent chain runs.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class AdslEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  private AdslEditorActivity target;

  /**
   * This is kept so unbind can detach the click listener. It is not a field of the activity.
   */
  private View btnDeleteView;

  public AdslEditorActivity_ViewBinding(AdslEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public AdslEditorActivity_ViewBinding(final AdslEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPluggedStatus = Utils.findOptionalViewAsType(source, R.id.tvPluggedStatus, "field 'tvPluggedStatus'", TextView.class);
    target.rgDslMode = Utils.findOptionalViewAsType(source, R.id.rgDslMode, "field 'rgDslMode'", RadioGroup.class);
    // The field spAnnex is filled from the view whose id is spOperatingMode. Because the names
    // differ, a search by either name alone misses the other.
    target.spAnnex = Utils.findOptionalViewAsType(source, R.id.spOperatingMode, "field 'spAnnex'", Spinner.class);
    target.spIpSettings = Utils.findOptionalViewAsType(source, R.id.spIpSettings, "field 'spIpSettings'", Spinner.class);
    target.swIpIsAutoSettings = Utils.findOptionalViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findOptionalViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpAddress = Utils.findOptionalViewAsType(source, R.id.etIpAddress, "field 'etIpAddress'", EditText.class);
    target.etMask = Utils.findOptionalViewAsType(source, R.id.etMask, "field 'etMask'", EditText.class);
    target.etGateway = Utils.findOptionalViewAsType(source, R.id.etGateway, "field 'etGateway'", EditText.class);
    target.llDNSPart = Utils.findOptionalViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findOptionalViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findOptionalViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findOptionalViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.llMtuTtl = Utils.findOptionalViewAsType(source, R.id.llMtuTtl, "field 'llMtuTtl'", LinearLayout.class);
    target.etMtu = Utils.findOptionalViewAsType(source, R.id.etMtu, "field 'etMtu'", EditText.class);
    target.swNoDecrementTtl = Utils.findOptionalViewAsType(source, R.id.swNoDecrementTtl, "field 'swNoDecrementTtl'", Switch.class);
    target.etVpcVpi = Utils.findOptionalViewAsType(source, R.id.etVpcVpi, "field 'etVpcVpi'", EditText.class);
    target.etVpcVci = Utils.findOptionalViewAsType(source, R.id.etVpcVci, "field 'etVpcVci'", EditText.class);
    target.spPvcEncapsulation = Utils.findOptionalViewAsType(source, R.id.spPvcEncapsulation, "field 'spPvcEncapsulation'", Spinner.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Unlike the optional lookups, findRequiredView throws if btnDelete is missing, so every
    // layout used with this activity must contain that button.
    btnDeleteView = Utils.findRequiredView(source, R.id.btnDelete, "method 'clearSettings'");
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid double tap calls clearSettings once.
    btnDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearSettings();
      }
    });
  }

  @Override
  public void unbind() {
    AdslEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPluggedStatus = null;
    target.rgDslMode = null;
    target.spAnnex = null;
    target.spIpSettings = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpAddress = null;
    target.etMask = null;
    target.etGateway = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.llMtuTtl = null;
    target.etMtu = null;
    target.swNoDecrementTtl = null;
    target.etVpcVpi = null;
    target.etVpcVci = null;
    target.spPvcEncapsulation = null;
    target.scrollView = null;

    // Removing the listener first drops the button's reference to the captured activity. Nulling
    // the field alone would leave the listener attached.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // The ethernet and base fields are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
