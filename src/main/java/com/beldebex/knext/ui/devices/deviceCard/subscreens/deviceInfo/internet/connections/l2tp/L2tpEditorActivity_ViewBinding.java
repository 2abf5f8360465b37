/*
 * Connects the activity's fields and click handlers to the views of a layout, and undoes that
 * again. The constructor looks up each view by id, assigns it to the matching field and wires the
 * delete and priority buttons. unbind clears those fields and listeners, then lets the parent
 * binding clear its own. The two button views are kept only so their listeners can be removed.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart_ViewBinding;

public class L2tpEditorActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private L2tpEditorActivity target;

  private View view7f0a00d4;

  private View view7f0a00db;

  public L2tpEditorActivity_ViewBinding(L2tpEditorActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent binding runs first, before the fields declared here are bound.
   */
  public L2tpEditorActivity_ViewBinding(final L2tpEditorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type, so the
    // layout must contain every one of these ids.
    target.etServiceAddress = Utils.findRequiredViewAsType(source, R.id.etServiceAddress, "field 'etServiceAddress'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.swIpIsAutoSettings = Utils.findRequiredViewAsType(source, R.id.swIpIsAutoSettings, "field 'swIpIsAutoSettings'", Switch.class);
    target.llManualPart = Utils.findRequiredViewAsType(source, R.id.llManualPart, "field 'llManualPart'", LinearLayout.class);
    target.etIpaddress = Utils.findRequiredViewAsType(source, R.id.etIpAddress, "field 'etIpaddress'", EditText.class);
    target.etRemoteIpaddress = Utils.findRequiredViewAsType(source, R.id.etRemoteIpaddress, "field 'etRemoteIpaddress'", EditText.class);
    target.spAuthenticationMethod = Utils.findRequiredViewAsType(source, R.id.spAuthenticationMethod, "field 'spAuthenticationMethod'", Spinner.class);
    target.swIsAutoDns = Utils.findRequiredViewAsType(source, R.id.swIsAutoDns, "field 'swIsAutoDns'", Switch.class);
    target.llDNSPart = Utils.findRequiredViewAsType(source, R.id.llDNSPart, "field 'llDNSPart'", LinearLayout.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.etDns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.etDns2, "field 'etDns2'", EditText.class);
    target.etDns3 = Utils.findRequiredViewAsType(source, R.id.etDns3, "field 'etDns3'", EditText.class);
    target.cbAutoTCPMSS = Utils.findRequiredViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    view7f0a00d4 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    L2tpEditorActivity target = this.target;
    // A second unbind throws, because the first one clears target.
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
    target.swIsAutoDns = null;
    target.llDNSPart = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.etDns3 = null;
    target.cbAutoTCPMSS = null;

    // Removes the click listeners so the buttons no longer reach the activity.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;

    // The parent is unbound last, the reverse of construction.
    super.unbind();
  }
}
