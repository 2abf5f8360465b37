/*
 * Binds PptpEditorActivity's annotated view fields and its two click handlers to the views under a
 * given root, after the base class binds its own part. The constructor looks every view up and
 * wires btnDelete to delete and btnMain to increasePriority. unbind reverses that, clearing this
 * class's references before the base class's. One instance binds one activity and can be unbound
 * once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart_ViewBinding;

public class PptpEditorActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private PptpEditorActivity target;

  /**
   * Kept only so unbind can remove the click listener; btnMainView serves the same purpose.
   */
  private View btnDeleteView;

  private View btnMainView;

  @UiThread
  public PptpEditorActivity_ViewBinding(PptpEditorActivity target) {
    // The window's decor view is the root, so the content view must be set before binding or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PptpEditorActivity_ViewBinding(final PptpEditorActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing under the root or the view has another type.
    target.etServiceAddress = Utils.findRequiredViewAsType(source, R.id.etServiceAddress, "field 'etServiceAddress'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.swIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findRequiredViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpaddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etRemoteIpaddress = Utils.findRequiredViewAsType(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'", EditText.class);
    target.spAuthenticationMethod = Utils.findRequiredViewAsType(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'", Spinner.class);
    target.cbIsEncryptionEnabled = Utils.findRequiredViewAsType(source, R.id.cbIsEncryptionEnabled, "field 'cbIsEncryptionEnabled'", CheckBox.class);
    target.cbIsCppEnabled = Utils.findRequiredViewAsType(source, R.id.cbIsCppEnabled, "field 'cbIsCppEnabled'", CheckBox.class);
    target.swIsAutoDns = Utils.findRequiredViewAsType(source, R.id.swIsAutoDns, "field 'swIsAutoDns'", Switch.class);
    target.llDNSPart = Utils.findRequiredViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findRequiredViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.cbAutoTCPMSS = Utils.findRequiredViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    btnDeleteView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap opens one confirmation
    // dialog, not two.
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
    PptpEditorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServiceAddress = null;
    target.etUsername = null;
    target.etPassword = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etRemoteIpaddress = null;
    target.spAuthenticationMethod = null;
    target.cbIsEncryptionEnabled = null;
    target.cbIsCppEnabled = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.cbAutoTCPMSS = null;

    // Removing the listeners stops the buttons from keeping references to the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
