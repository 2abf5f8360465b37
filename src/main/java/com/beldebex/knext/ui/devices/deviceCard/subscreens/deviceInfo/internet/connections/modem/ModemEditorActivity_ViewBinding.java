/*
 * Connects ModemEditorActivity fields and click handlers to views under a layout root, on top of
 * the base Ethernet settings binding. Most views, including the ConstraintLayout Groups, the
 * spinners, the inputs and the modem status rows, are looked up as optional and stay null when the
 * layout lacks them. btnDelete, btnReboot and btnMain are required and throw if absent, and each
 * gets a debounced listener that calls delete, rebootModem or increasePriority. unbind nulls every
 * field set here, detaches the three listeners and then calls the base unbind, and only one call
 * is allowed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem;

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public final class ModemEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value signals that the bindings are gone.
   */
  private ModemEditorActivity target;

  /**
   * These three views are held only so that unbind can detach their listeners.
   */
  private View btnDeleteView;

  private View btnRebootView;

  private View btnMainView;

  public ModemEditorActivity_ViewBinding(ModemEditorActivity target) {
    // Binds against the window's decor view, so the content view must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModemEditorActivity_ViewBinding(final ModemEditorActivity target, View source) {
    // The base binding goes first, and this class then sets only its own fields on the same
    // target.
    super(target, source);

    this.target = target;

    View view;
    // A Group lets the activity show or hide a whole set of constraint layout views with one
    // visibility change, and each Group may be null if the layout lacks it.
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
    // The roaming and extra-init toggles use SwitchCompat, unlike the platform Switch in the IPoE
    // binding.
    target.swRoaming = Utils.findOptionalViewAsType(source, R.id.swRoaming, "field 'swRoaming'", SwitchCompat.class);
    target.etLogin = Utils.findOptionalViewAsType(source, R.id.etLogin, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.swExtraInit = Utils.findOptionalViewAsType(source, R.id.swExtraInit, "field 'swExtraInit'", SwitchCompat.class);
    target.etAt1 = Utils.findOptionalViewAsType(source, R.id.etAt1, "field 'etAt1'", EditText.class);
    target.etAt2 = Utils.findOptionalViewAsType(source, R.id.etAt2, "field 'etAt2'", EditText.class);
    target.etAt3 = Utils.findOptionalViewAsType(source, R.id.etAt3, "field 'etAt3'", EditText.class);
    // A plain findViewById gives null if the id is missing. The view is cast to the field's type
    // on assignment, without the descriptive error that castView would give.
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
    // Required, and unlike the other two buttons it is also stored in a field, as an ImageButton;
    // castView throws with the field name if the view has another type.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view;
    // Debounced, so a fast repeated tap does not start delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // The schedule spinner and its row are optional, so both stay null when the layout omits them.
    target.spSchedule = Utils.findOptionalViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
    target.llSchedule = Utils.findOptionalViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    // Required only for its listener; no field stores the reboot button.
    view = Utils.findRequiredView(source, R.id.btnReboot, "method 'rebootModem'");
    btnRebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebootModem();
      }
    });
    // The same required btnMain and increasePriority handler as in the IPoE editor binding.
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
    ModemEditorActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those looked up with plain
    // findViewById, so any new field must be added in both places.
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

    // Listeners are cleared after the fields; removing them stops the views from holding the
    // activity through the anonymous listeners.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRebootView.setOnClickListener(null);
    btnRebootView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // The base class clears the shared Ethernet fields last.
    super.unbind();
  }
}
