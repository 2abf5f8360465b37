/*
 * Connects AdslEditorActivity's view fields to the views in its layout and wires the delete button
 * to clearSettings. The constructor lets the base binding fill the inherited fields first, then
 * looks up each id in the given root view and stores the result on the activity. unbind reverses
 * this by nulling the same fields, detaching the click listener and finally letting the base clear
 * its own. Each binding object serves one target, and unbind can succeed only once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public class AdslEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AdslEditorActivity target;

  /**
   * Kept so that unbind can detach the click listener from the delete button.
   */
  private View btnDeleteView;

  @UiThread
  public AdslEditorActivity_ViewBinding(AdslEditorActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdslEditorActivity_ViewBinding(final AdslEditorActivity target, View source) {
    // The base binding runs first so that the inherited fields are set before this class's own
    // views.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout that drops any of these ids fails here at bind time.
    target.tvPluggedStatus = Utils.findRequiredViewAsType(source, R.id.tvPluggedStatus, "field 'tvPluggedStatus'", TextView.class);
    target.rgDslMode = Utils.findRequiredViewAsType(source, R.id.rgDslMode, "field 'rgDslMode'", RadioGroup.class);
    // The annex spinner is taken from the spOperatingMode id.
    target.spAnnex = Utils.findRequiredViewAsType(source, R.id.spOperatingMode, "field 'spAnnex'", Spinner.class);
    target.spPingCheck = Utils.findRequiredViewAsType(source, R.id.spPingCheck, "field 'spPingCheck'", Spinner.class);
    target.llPingCheckInfo = Utils.findRequiredViewAsType(source, R.id.llPingCheckInfo, "field 'llPingCheckInfo'", LinearLayout.class);
    target.llPingCheckInfoPort = Utils.findRequiredViewAsType(source, R.id.llPingCheckInfoPort, "field 'llPingCheckInfoPort'", LinearLayout.class);
    target.etPingCheckInterval = Utils.findRequiredViewAsType(source, R.id.etPingCheckInterval, "field 'etPingCheckInterval'", EditText.class);
    target.etPingCheckFails = Utils.findRequiredViewAsType(source, R.id.etPingCheckFails, "field 'etPingCheckFails'", EditText.class);
    target.etPingCheckHost = Utils.findRequiredViewAsType(source, R.id.etPingCheckHost, "field 'etPingCheckHost'", EditText.class);
    target.etPingCheckPort = Utils.findRequiredViewAsType(source, R.id.etPingCheckPort, "field 'etPingCheckPort'", EditText.class);
    target.spIpSettings = Utils.findRequiredViewAsType(source, R.id.spIpSettings, "field 'spIpSettings'", Spinner.class);
    target.swIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findRequiredViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpaddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etMask = Utils.findRequiredViewAsType(source, R.id.etMask, "field 'etMask'", EditText.class);
    target.etGateway = Utils.findRequiredViewAsType(source, R.id.etGateway, "field 'etGateway'", EditText.class);
    target.llDNSPart = Utils.findRequiredViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findRequiredViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.llMtuTtl = Utils.findRequiredViewAsType(source, R.id.llMtuTtl, "field 'llMtuTtl'", LinearLayout.class);
    target.etMtu = Utils.findRequiredViewAsType(source, R.id.etMtu, "field 'etMtu'", EditText.class);
    target.cbNoDecrementTtl = Utils.findRequiredViewAsType(source, R.id.cbNoDecrementTtl, "field 'cbNoDecrementTtl'", CheckBox.class);
    target.etVpcVpi = Utils.findRequiredViewAsType(source, R.id.etVpcVpi, "field 'etVpcVpi'", EditText.class);
    target.etVpcVci = Utils.findRequiredViewAsType(source, R.id.etVpcVci, "field 'etVpcVci'", EditText.class);
    target.spPvcEncapsulation = Utils.findRequiredViewAsType(source, R.id.spPvcEncapsulation, "field 'spPvcEncapsulation'", Spinner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view = Utils.findRequiredView(source, R.id.btnDelete, "method 'clearSettings'");
    btnDeleteView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps do not open the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSettings();
      }
    });
  }

  @Override
  public void unbind() {
    AdslEditorActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPluggedStatus = null;
    target.rgDslMode = null;
    target.spAnnex = null;
    target.spPingCheck = null;
    target.llPingCheckInfo = null;
    target.llPingCheckInfoPort = null;
    target.etPingCheckInterval = null;
    target.etPingCheckFails = null;
    target.etPingCheckHost = null;
    target.etPingCheckPort = null;
    target.spIpSettings = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etMask = null;
    target.etGateway = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.llMtuTtl = null;
    target.etMtu = null;
    target.cbNoDecrementTtl = null;
    target.etVpcVpi = null;
    target.etVpcVci = null;
    target.spPvcEncapsulation = null;
    target.scrollView = null;

    // Detaching the listener stops clicks from reaching the released activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // The base binding is released last, the reverse of the construction order.
    super.unbind();
  }
}
