/*
 * Binds an OpenVPN editing activity. The parent binding first attaches the shared views, then two
 * switches and a config text field are looked up, and the delete button is wired to the delete
 * method. Unbind clears these fields, detaches the listener and then defers to the parent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart_ViewBinding;

public final class OpenVpnActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private OpenVpnActivity target;

  private View btnDeleteView;

  public OpenVpnActivity_ViewBinding(OpenVpnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVpnActivity_ViewBinding(final OpenVpnActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when its id is absent, so the activity must check these
    // before using them.
    target.swAutoTCPMSS = Utils.findOptionalViewAsType(source, R.id.swAutoTCPMSS, "field 'swAutoTCPMSS'", Switch.class);
    target.etConfig = Utils.findOptionalViewAsType(source, R.id.etConfig, "field 'etConfig'", EditText.class);
    target.swAcceptRoutes = Utils.findOptionalViewAsType(source, R.id.swAcceptRoutes, "field 'swAcceptRoutes'", Switch.class);
    // btnDelete is required, so construction throws if it is missing; it gets no activity field,
    // so btnDeleteView is the only reference unbind has for detaching the listener.
    View view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    OpenVpnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swAutoTCPMSS = null;
    target.etConfig = null;
    target.swAcceptRoutes = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    // The parent's unbind runs only after this class has cleared its own fields and listener.
    super.unbind();
  }
}
