/*
 * Wires a login activity to its layout: the constructor stores five optional views in the
 * activity's fields and gives the required connect view a debounced click handler that calls
 * onConnectClick. unbind undoes both, nulling those fields and detaching the handler, and may run
 * only once per binding.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;

public final class LoginDeviceActivity_ViewBinding implements Unbinder {
  private LoginDeviceActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View connectClickView;

  public LoginDeviceActivity_ViewBinding(LoginDeviceActivity target) {
    // Searches the window's decor view, so the layout must already be set or the required connect
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginDeviceActivity_ViewBinding(final LoginDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the id is absent, but throw IllegalStateException
    // when the found view has a different type.
    target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.password = Utils.findOptionalViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.tvError = Utils.findOptionalViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tilName = Utils.findOptionalViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilPsw = Utils.findOptionalViewAsType(source, com.keenetic.kn.R.id.tilPsw, "field 'tilPsw'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.connect, "method 'onConnectClick'");
    connectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.password = null;
    target.tvError = null;
    target.tilName = null;
    target.tilPsw = null;

    connectClickView.setOnClickListener(null);
    connectClickView = null;
  }
}
