/*
 * Connects a VDSL editor activity to its layout: the constructor looks up each view by id and
 * stores it in a field of the activity, and it routes clicks on the delete button to the
 * activity's clearSettings method. The base class binds its own shared fields first, and the
 * subclass then adds the profile check boxes, DSL mode group, frequency, PSD mask and segment
 * spinners, IP, DNS and MTU inputs, and the diagnostics button. unbind reverses the work in the
 * opposite order. It clears these fields, detaches the click listener and then hands off to the
 * base class. A binding instance supports exactly one unbind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class VdslEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. It is null once unbind has run, and the guard
   * in unbind relies on that.
   */
  private VdslEditorActivity target;

  /**
   * Holds the delete button so unbind can remove the click listener it was given.
   */
  private View view7f0a00f0;

  /**
   * Uses the window's decor view as the root, so the search covers the whole content hierarchy.
   * The layout must already be set on the activity, or the optional fields stay null and the
   * required delete button lookup throws.
   */
  public VdslEditorActivity_ViewBinding(VdslEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VdslEditorActivity_ViewBinding(final VdslEditorActivity target, View source) {
    // The base-class binding runs first, so inherited fields are already filled when the fields
    // below are assigned.
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups set the field to null when the layout has no view with that id instead of
    // failing. Code in the activity must therefore null-check any of these fields before use,
    // since one layout variant may omit them.
    target.tvPluggedStatus = Utils.findOptionalViewAsType(source, R.id.tvPluggedStatus, "field 'tvPluggedStatus'", TextView.class);
    target.tvProviderName = Utils.findOptionalViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.cbProfile8A = Utils.findOptionalViewAsType(source, R.id.cbProfile8A, "field 'cbProfile8A'", AppCompatCheckBox.class);
    target.cbProfile8B = Utils.findOptionalViewAsType(source, R.id.cbProfile8B, "field 'cbProfile8B'", AppCompatCheckBox.class);
    target.cbProfile8C = Utils.findOptionalViewAsType(source, R.id.cbProfile8C, "field 'cbProfile8C'", AppCompatCheckBox.class);
    target.cbProfile8D = Utils.findOptionalViewAsType(source, R.id.cbProfile8D, "field 'cbProfile8D'", AppCompatCheckBox.class);
    target.cbProfile12A = Utils.findOptionalViewAsType(source, R.id.cbProfile12A, "field 'cbProfile12A'", AppCompatCheckBox.class);
    target.cbProfile12B = Utils.findOptionalViewAsType(source, R.id.cbProfile12B, "field 'cbProfile12B'", AppCompatCheckBox.class);
    target.cbProfile17A = Utils.findOptionalViewAsType(source, R.id.cbProfile17A, "field 'cbProfile17A'", AppCompatCheckBox.class);
    target.cbProfile30A = Utils.findOptionalViewAsType(source, R.id.cbProfile30A, "field 'cbProfile30A'", AppCompatCheckBox.class);
    target.rgDslMode = Utils.findOptionalViewAsType(source, R.id.rgDslMode, "field 'rgDslMode'", RadioGroup.class);
    target.llFrequency = Utils.findOptionalViewAsType(source, R.id.llFrequency, "field 'llFrequency'", LinearLayout.class);
    target.llPsdMask = Utils.findOptionalViewAsType(source, R.id.llPsdMask, "field 'llPsdMask'", LinearLayout.class);
    target.llSegment = Utils.findOptionalViewAsType(source, R.id.llSegment, "field 'llSegment'", LinearLayout.class);
    target.llExtraSettings = Utils.findOptionalViewAsType(source, R.id.llExtraSettings, "field 'llExtraSettings'", LinearLayout.class);
    target.spFrequency = Utils.findOptionalViewAsType(source, R.id.spFrequency, "field 'spFrequency'", Spinner.class);
    target.spPsdMask = Utils.findOptionalViewAsType(source, R.id.spPsdMask, "field 'spPsdMask'", Spinner.class);
    target.tvSegment = Utils.findOptionalViewAsType(source, R.id.tvSegment, "field 'tvSegment'", TextView.class);
    target.spSegment = Utils.findOptionalViewAsType(source, R.id.spSegment, "field 'spSegment'", Spinner.class);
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
    target.btnDiagnostics = Utils.findOptionalViewAsType(source, R.id.btnDiagnostics, "field 'btnDiagnostics'", Button.class);
    // Unlike the fields above, this lookup is required and throws if the layout lacks btnDelete.
    // The message names the clearSettings method that depends on the view.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'clearSettings'");
    view7f0a00f0 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a double tap does not run clearSettings twice.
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
    // A second unbind on the same instance fails here, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referring to the activity even if
    // a later step throws.
    this.target = null;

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
    target.btnDiagnostics = null;

    // The anonymous listener captures the activity. Removing it keeps the button from holding the
    // activity after unbind.
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;

    // The base class is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
