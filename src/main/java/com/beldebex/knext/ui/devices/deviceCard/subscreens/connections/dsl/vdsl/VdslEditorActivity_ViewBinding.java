/*
 * Binds VdslEditorActivity's view fields and the delete button's click handler to the views in a
 * layout, and removes them again in unbind. The constructor calls the base binding first, so
 * inherited fields are set before these. Each lookup goes through Utils.findRequired*, which
 * throws if the id is missing and, for typed lookups, if the view has the wrong type. unbind may
 * run only once: it clears these fields and the click listener, then the base bindings.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public class VdslEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null to detect a second call.
   */
  private VdslEditorActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View btnDelete;

  @UiThread
  public VdslEditorActivity_ViewBinding(VdslEditorActivity target) {
    // Searches the window's whole decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VdslEditorActivity_ViewBinding(final VdslEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the message thrown when the lookup fails.
    target.tvPluggedStatus = Utils.findRequiredViewAsType(source, R.id.tvPluggedStatus, "field 'tvPluggedStatus'", TextView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.cbProfile8A = Utils.findRequiredViewAsType(source, R.id.cbProfile8A, "field 'cbProfile8A'", AppCompatCheckBox.class);
    target.cbProfile8B = Utils.findRequiredViewAsType(source, R.id.cbProfile8B, "field 'cbProfile8B'", AppCompatCheckBox.class);
    target.cbProfile8C = Utils.findRequiredViewAsType(source, R.id.cbProfile8C, "field 'cbProfile8C'", AppCompatCheckBox.class);
    target.cbProfile8D = Utils.findRequiredViewAsType(source, R.id.cbProfile8D, "field 'cbProfile8D'", AppCompatCheckBox.class);
    target.cbProfile12A = Utils.findRequiredViewAsType(source, R.id.cbProfile12A, "field 'cbProfile12A'", AppCompatCheckBox.class);
    target.cbProfile12B = Utils.findRequiredViewAsType(source, R.id.cbProfile12B, "field 'cbProfile12B'", AppCompatCheckBox.class);
    target.cbProfile17A = Utils.findRequiredViewAsType(source, R.id.cbProfile17A, "field 'cbProfile17A'", AppCompatCheckBox.class);
    target.cbProfile30A = Utils.findRequiredViewAsType(source, R.id.cbProfile30A, "field 'cbProfile30A'", AppCompatCheckBox.class);
    target.rgDslMode = Utils.findRequiredViewAsType(source, R.id.rgDslMode, "field 'rgDslMode'", RadioGroup.class);
    target.llFrequency = Utils.findRequiredViewAsType(source, R.id.llFrequency, "field 'llFrequency'", LinearLayout.class);
    target.llPsdMask = Utils.findRequiredViewAsType(source, R.id.llPsdMask, "field 'llPsdMask'", LinearLayout.class);
    target.llSegment = Utils.findRequiredViewAsType(source, R.id.llSegment, "field 'llSegment'", LinearLayout.class);
    target.llExtraSettings = Utils.findRequiredViewAsType(source, R.id.llExtraSettings, "field 'llExtraSettings'", LinearLayout.class);
    target.spFrequency = Utils.findRequiredViewAsType(source, R.id.spFrequency, "field 'spFrequency'", Spinner.class);
    target.spPsdMask = Utils.findRequiredViewAsType(source, R.id.spPsdMask, "field 'spPsdMask'", Spinner.class);
    target.tvSegment = Utils.findRequiredViewAsType(source, R.id.tvSegment, "field 'tvSegment'", TextView.class);
    target.spSegment = Utils.findRequiredViewAsType(source, R.id.spSegment, "field 'spSegment'", Spinner.class);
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
    View view;
    // This view has no typed lookup because it is only used for its click.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'clearSettings'");
    btnDelete = view;
    // The debouncing listener collapses rapid repeated taps into one clearSettings call, so a
    // double tap does not stack two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSettings();
      }
    });
  }

  @Override
  public void unbind() {
    VdslEditorActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling each field stops the activity holding its views after unbinding.
    target.tvPluggedStatus = null;
    target.tvProviderName = null;
    target.cbProfile8A = null;
    target.cbProfile8B = null;
    target.cbProfile8C = null;
    target.cbProfile8D = null;
    target.cbProfile12A = null;
    target.cbProfile12B = null;
    target.cbProfile17A = null;
    target.cbProfile30A = null;
    target.rgDslMode = null;
    target.llFrequency = null;
    target.llPsdMask = null;
    target.llSegment = null;
    target.llExtraSettings = null;
    target.spFrequency = null;
    target.spPsdMask = null;
    target.tvSegment = null;
    target.spSegment = null;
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

    // The listener captures target, so it is removed before the view reference is dropped.
    btnDelete.setOnClickListener(null);
    btnDelete = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
