/*
 * Connects a modem editing activity's fields to the views in its layout, and wires three buttons
 * to the activity's delete, rebootModem and increasePriority methods. The constructor first lets
 * the parent binding attach its own views, then looks up each view under the given root and writes
 * it into the activity. Unbind works in reverse: it clears the fields, detaches the listeners and
 * then hands off to the parent. Construction must come before unbind, and unbind may run only once
 * per instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class ModemEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it is set to null on the first unbind, which is how a
   * second call is detected.
   */
  private ModemEditorActivity target;

  /**
   * Held apart from target.btnDelete because that field is cleared before the listeners are
   * removed, so only this reference can still detach the delete listener.
   */
  private View btnDeleteView;

  /**
   * btnReboot and btnMain get no field on the activity, so this reference and the next are the
   * only way unbind can reach their listeners.
   */
  private View btnRebootView;

  private View btnMainView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole
   * window; the content view must already be set, or the required button lookups throw.
   */
  public ModemEditorActivity_ViewBinding(ModemEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModemEditorActivity_ViewBinding(final ModemEditorActivity target, View source) {
    // The parent binding runs first, so its views are bound before these; unbind reverses that
    // order.
    super(target, source);

    this.target = target;

    // Optional lookups return null when the id is absent from the layout, so the activity must
    // null-check these fields before using them; a view of the wrong type makes the lookup throw
    // instead.
    target.cgTitle = Utils.findOptionalViewAsType(source, R.id.cgTitle, "field 'cgTitle'", Group.class);
    target.cgUsbModem = Utils.findOptionalViewAsType(source, R.id.cgUsbModem, "field 'cgUsbModem'", Group.class);
    target.cgLoginPsw = Utils.findOptionalViewAsType(source, R.id.cgLoginPsw, "field 'cgLoginPsw'", Group.class);
    target.cgApn = Utils.findOptionalViewAsType(source, R.id.cgApn, "field 'cgApn'", Group.class);
    target.cgExtraInit = Utils.findOptionalViewAsType(source, R.id.cgExtraInit, "field 'cgExtraInit'", Group.class);
    target.cgAuth = Utils.findOptionalViewAsType(source, R.id.cgAuth, "field 'cgAuth'", Group.class);
    target.cgQmiSpecific = Utils.findOptionalViewAsType(source, R.id.cgQmiSpecific, "field 'cgQmiSpecific'", Group.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.spCountry = Utils.findOptionalViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.spOperator = Utils.findOptionalViewAsType(source, R.id.spOperator, "field 'spOperator'", Spinner.class);
    target.etApn = Utils.findOptionalViewAsType(source, R.id.etApn, "field 'etApn'", EditText.class);
    target.spAuth = Utils.findOptionalViewAsType(source, R.id.spAuth, "field 'spAuth'", Spinner.class);
    target.spNetworkType = Utils.findOptionalViewAsType(source, R.id.spNetworkType, "field 'spNetworkType'", Spinner.class);
    target.swRoaming = Utils.findOptionalViewAsType(source, R.id.swRoaming, "field 'swRoaming'", SwitchCompat.class);
    target.etLogin = Utils.findOptionalViewAsType(source, R.id.etLogin, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.swExtraInit = Utils.findOptionalViewAsType(source, R.id.swExtraInit, "field 'swExtraInit'", SwitchCompat.class);
    target.etAt1 = Utils.findOptionalViewAsType(source, R.id.etAt1, "field 'etAt1'", EditText.class);
    target.etAt2 = Utils.findOptionalViewAsType(source, R.id.etAt2, "field 'etAt2'", EditText.class);
    target.etAt3 = Utils.findOptionalViewAsType(source, R.id.etAt3, "field 'etAt3'", EditText.class);
    // These rows are assigned straight from findViewById with no type check, so an absent id
    // simply leaves the field null.
    target.llModemOperator = source.findViewById(R.id.llModemOperator);
    target.tvModemOperator = Utils.findOptionalViewAsType(source, R.id.tvModemOperator, "field 'tvModemOperator'", TextView.class);
    target.llModemDevice = source.findViewById(R.id.llModemDevice);
    target.tvModemDevice = Utils.findOptionalViewAsType(source, R.id.tvModemDevice, "field 'tvModemDevice'", TextView.class);
    target.llModemFirmwareVersion = source.findViewById(R.id.llModemFirmwareVersion);
    target.tvModemFirmwareVersion = Utils.findOptionalViewAsType(source, R.id.tvModemFirmwareVersion, "field 'tvModemFirmwareVersion'", TextView.class);
    target.llModemConnectionStatus = source.findViewById(R.id.llModemConnectionStatus);
    target.tvModemConnectionStatus = Utils.findOptionalViewAsType(source, R.id.tvModemConnectionStatus, "field 'tvModemConnectionStatus'", TextView.class);
    target.llModemNetworkType = source.findViewById(R.id.llModemNetworkType);
    target.tvModemNetworkType = Utils.findOptionalViewAsType(source, R.id.tvModemNetworkType, "field 'tvModemNetworkType'", TextView.class);
    target.llModemImei = source.findViewById(R.id.llModemImei);
    target.tvModemImei = Utils.findOptionalViewAsType(source, R.id.tvModemImei, "field 'tvModemImei'", TextView.class);
    target.llSimCardStatus = source.findViewById(R.id.llSimCardStatus);
    target.tvSimCardStatus = Utils.findOptionalViewAsType(source, R.id.tvSimCardStatus, "field 'tvSimCardStatus'", TextView.class);
    target.llSignalStrength = source.findViewById(R.id.llSignalStrength);
    target.tvSignalStrengthUnit = Utils.findOptionalViewAsType(source, R.id.tvSignalStrengthUnit, "field 'tvSignalStrengthUnit'", TextView.class);
    target.tvSignalStrength = Utils.findOptionalViewAsType(source, R.id.tvSignalStrength, "field 'tvSignalStrength'", TextView.class);
    // Required lookup: if btnDelete is missing from the layout, construction throws
    // IllegalStateException, and the message names the delete method.
    View view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    // The cast reuses the view already found, so the activity field and the listener refer to the
    // same button.
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap normally calls delete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    target.spSchedule = Utils.findOptionalViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
    // The id is ll_schedule while the field is llSchedule; the lookup goes by the id.
    target.llSchedule = Utils.findOptionalViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    // Reuses the local view variable; btnReboot is required but is never stored on the activity,
    // only here.
    view = Utils.findRequiredView(source, R.id.btnReboot, "method 'rebootModem'");
    btnRebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rebootModem();
      }
    });
    // A tap on btnMain runs increasePriority, so the button id does not tell what the handler
    // does.
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared at once, so a second unbind hits the null check and
    // throws instead of clearing everything twice.
    ModemEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of a layout that may be
    // discarded.
    target.cgTitle = null;
    target.cgUsbModem = null;
    target.cgLoginPsw = null;
    target.cgApn = null;
    target.cgExtraInit = null;
    target.cgAuth = null;
    target.cgQmiSpecific = null;
    target.tvDescription = null;
    target.spCountry = null;
    target.spOperator = null;
    target.etApn = null;
    target.spAuth = null;
    target.spNetworkType = null;
    target.swRoaming = null;
    target.etLogin = null;
    target.etPassword = null;
    target.etPhone = null;
    target.swExtraInit = null;
    target.etAt1 = null;
    target.etAt2 = null;
    target.etAt3 = null;
    target.llModemOperator = null;
    target.tvModemOperator = null;
    target.llModemDevice = null;
    target.tvModemDevice = null;
    target.llModemFirmwareVersion = null;
    target.tvModemFirmwareVersion = null;
    target.llModemConnectionStatus = null;
    target.tvModemConnectionStatus = null;
    target.llModemNetworkType = null;
    target.tvModemNetworkType = null;
    target.llModemImei = null;
    target.tvModemImei = null;
    target.llSimCardStatus = null;
    target.tvSimCardStatus = null;
    target.llSignalStrength = null;
    target.tvSignalStrengthUnit = null;
    target.tvSignalStrength = null;
    target.btnDelete = null;
    target.spSchedule = null;
    target.llSchedule = null;

    // The listeners are anonymous classes that capture target, so each button would keep the
    // activity reachable until its listener is removed.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRebootView.setOnClickListener(null);
    btnRebootView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // The parent's unbind runs last and clears the views it bound in its own constructor.
    super.unbind();
  }
}
