/*
 * Connects the OpenVpn activity's layout to its fields and delete handler, on top of
 * ActivityWithViaPart_ViewBinding. The constructor runs the superclass binding first; unbind
 * clears its own references before delegating to super.unbind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.ActivityWithViaPart_ViewBinding;

public final class OpenVpnActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private OpenVpnActivity target;

  private View btnDeleteView;

  public OpenVpnActivity_ViewBinding(OpenVpnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVpnActivity_ViewBinding(final OpenVpnActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cbAutoTCPMSS = Utils.findOptionalViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    target.etConfig = Utils.findOptionalViewAsType(source, R.id.etConfig, "field 'etConfig'", EditText.class);
    target.cbAcceptRoutes = Utils.findOptionalViewAsType(source, R.id.cbAcceptRoutes, "field 'cbAcceptRoutes'", CheckBox.class);
    View view;
    // Required lookup: a missing btnDelete view throws at bind time, unlike the optional fields
    // above, which may stay null.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    btnDeleteView = view;
    // The debouncing listener ignores further taps that arrive quickly after one is handled, so a
    // double tap calls delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    OpenVpnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAutoTCPMSS = null;
    target.etConfig = null;
    target.cbAcceptRoutes = null;

    // The listener is detached so the view no longer holds the anonymous handler, which captures
    // the activity.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    super.unbind();
  }
}
