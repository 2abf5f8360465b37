/*
 * Connects ModemEditorActivity's view fields and click handlers to views found in a layout
 * hierarchy, and later disconnects them. The constructor first lets the base binding handle the
 * inherited views. It then looks up each required view by id, casts it to the field's type, and
 * attaches debouncing click listeners that call delete, rebootModem and increasePriority. unbind
 * reverses this in the opposite order: it nulls the fields, removes the listeners, then unbinds
 * the base. A second unbind throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.BaseWithEthernetSettingsActivity_ViewBinding;

public class ModemEditorActivity_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ModemEditorActivity target;

  /**
   * Kept so that unbind can remove the click listeners. btnReboot and btnMain have no field on the
   * activity, so these references are the only handles to them.
   */
  private View btnDeleteView;
  private View btnRebootView;
  private View btnMainView;

  @UiThread
  public ModemEditorActivity_ViewBinding(ModemEditorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModemEditorActivity_ViewBinding(final ModemEditorActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception when the id is absent or the view is of another type. The quoted
    // text names the field in that message.
    target.cgTitle = Utils.findRequiredViewAsType(source, R.id.cgTitle, "field 'cgTitle'", Group.class);
    target.cgUsbModem = Utils.findRequiredViewAsType(source, R.id.cgUsbModem, "field 'cgUsbModem'", Group.class);
    target.cgLoginPsw = Utils.findRequiredViewAsType(source, R.id.cgLoginPsw, "field 'cgLoginPsw'", Group.class);
    target.cgApn = Utils.findRequiredViewAsType(source, R.id.cgApn, "field 'cgApn'", Group.class);
    target.cgExtraInit = Utils.findRequiredViewAsType(source, R.id.cgExtraInit, "field 'cgExtraInit'", Group.class);
    target.cgAuth = Utils.findRequiredViewAsType(source, R.id.cgAuth, "field 'cgAuth'", Group.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
    target.spOperator = Utils.findRequiredViewAsType(source, R.id.spOperator, "field 'spOperator'", Spinner.class);
    target.etApn = Utils.findRequiredViewAsType(source, R.id.etApn, "field 'etApn'", EditText.class);
    target.spAuth = Utils.findRequiredViewAsType(source, R.id.spAuth, "field 'spAuth'", Spinner.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.etLogin, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.swExtraInit = Utils.findRequiredViewAsType(source, R.id.swExtraInit, "field 'swExtraInit'", Switch.class);
    target.etAt1 = Utils.findRequiredViewAsType(source, R.id.etAt1, "field 'etAt1'", EditText.class);
    target.etAt2 = Utils.findRequiredViewAsType(source, R.id.etAt2, "field 'etAt2'", EditText.class);
    target.etAt3 = Utils.findRequiredViewAsType(source, R.id.etAt3, "field 'etAt3'", EditText.class);
    // btnDelete is both a field and a click target, so it is looked up once, then cast and given
    // its listener through the same view.
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.spSchedule = Utils.findRequiredViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnReboot, "method 'rebootModem'");
    btnRebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebootModem();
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
    ModemEditorActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cgTitle = null;
    target.cgUsbModem = null;
    target.cgLoginPsw = null;
    target.cgApn = null;
    target.cgExtraInit = null;
    target.cgAuth = null;
    target.tvDescription = null;
    target.spCountry = null;
    target.spOperator = null;
    target.etApn = null;
    target.spAuth = null;
    target.etLogin = null;
    target.etPassword = null;
    target.etPhone = null;
    target.swExtraInit = null;
    target.etAt1 = null;
    target.etAt2 = null;
    target.etAt3 = null;
    target.btnDelete = null;
    target.spSchedule = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRebootView.setOnClickListener(null);
    btnRebootView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // The base is unbound last, which mirrors the constructor, where the base is bound first.
    super.unbind();
  }
}
