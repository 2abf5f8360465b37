/*
 * Wires the PPPoE editor's layout to its activity. After the base binding runs, the constructor
 * assigns fifteen optional input and layout views, then binds the required btnDelete and btnMain
 * to delete and increasePriority. unbind nulls the target first so a second call throws, then
 * clears all sixteen fields and both listeners, and only then lets the superclass release its own
 * bindings.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart_ViewBinding;

public final class PppoeEditorActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private PppoeEditorActivity target;

  private View btnDeleteView;

  private View btnMainView;

  public PppoeEditorActivity_ViewBinding(PppoeEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PppoeEditorActivity_ViewBinding(final PppoeEditorActivity target, View source) {
    // The superclass binds first, so its views are already set when this constructor continues.
    super(target, source);

    this.target = target;

    View view;
    target.etServiceName = Utils.findOptionalViewAsType(source, R.id.etServiceName, "field 'etServiceName'", EditText.class);
    target.etHubName = Utils.findOptionalViewAsType(source, R.id.etHubName, "field 'etHubName'", EditText.class);
    target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.swIpIsAutoSettings = Utils.findOptionalViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findOptionalViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    // The field name etIpaddress and the id etIpAddress differ in case; only the id has to match
    // the layout.
    target.etIpaddress = Utils.findOptionalViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etRemoteIpaddress = Utils.findOptionalViewAsType(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'", EditText.class);
    target.spAuthenticationMethod = Utils.findOptionalViewAsType(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'", Spinner.class);
    target.swIsAutoDns = Utils.findOptionalViewAsType(source, R.id.swIsAutoDns, "field 'swIsAutoDns'", Switch.class);
    target.llDNSPart = Utils.findOptionalViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findOptionalViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findOptionalViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findOptionalViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.cbAutoTCPMSS = Utils.findOptionalViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    // btnDelete is found once as a plain View and reused twice: cast to ImageButton for the field,
    // which throws if the view has another type, and kept in btnDeleteView for the listener.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // btnMain gets only a click handler; the activity has no field for it, so it is reachable only
    // through btnMainView here.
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
    PppoeEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means a repeated unbind fails fast at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.etServiceName = null;
    target.etHubName = null;
    target.etUsername = null;
    target.etPassword = null;
    target.swIpIsAutoSettings = null;
    target.llManualPart = null;
    target.etIpaddress = null;
    target.etRemoteIpaddress = null;
    target.spAuthenticationMethod = null;
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.cbAutoTCPMSS = null;
    target.btnDelete = null;

    // Both listeners are removed so the views stop referencing the anonymous handlers, which
    // capture the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;

    // super.unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
