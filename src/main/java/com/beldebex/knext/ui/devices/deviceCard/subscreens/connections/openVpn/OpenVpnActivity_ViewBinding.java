/*
 * Connects OpenVpnActivity's views and click handlers to the inflated layout, on top of the
 * bindings made by ActivityWithViaPart_ViewBinding. The constructor looks up the three form fields
 * and attaches debounced click listeners to the delete and priority buttons. unbind undoes all of
 * this, and can only be called once.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.ActivityWithViaPart_ViewBinding;

public class OpenVpnActivity_ViewBinding extends ActivityWithViaPart_ViewBinding {
  private OpenVpnActivity target;

  private View view2131296357;

  private View view2131296360;

  @UiThread
  public OpenVpnActivity_ViewBinding(OpenVpnActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVpnActivity_ViewBinding(final OpenVpnActivity target, View source) {
    // The base class binds the shared fields first. The fields below are specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // is not a CheckBox.
    target.cbAutoTCPMSS = Utils.findRequiredViewAsType(source, R.id.cbAutoTCPMSS, "field 'cbAutoTCPMSS'", CheckBox.class);
    target.etConfig = Utils.findRequiredViewAsType(source, R.id.etConfig, "field 'etConfig'", EditText.class);
    target.cbAcceptRoutes = Utils.findRequiredViewAsType(source, R.id.cbAcceptRoutes, "field 'cbAcceptRoutes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'delete'");
    // The button is kept so that unbind can remove its listener later.
    view2131296357 = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one tap
    // opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'increasePriority'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.increasePriority();
      }
    });
  }

  @Override
  public void unbind() {
    OpenVpnActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.cbAutoTCPMSS = null;
    target.etConfig = null;
    target.cbAcceptRoutes = null;

    // Removing the listeners stops the buttons from calling into a destroyed activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    // The base bindings are released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
