/*
 * Binds the wrong-login-or-password activity's two buttons and two credential inputs to views, and
 * clears them in unbind. All four lookups are optional, so a field stays null when the layout has
 * no view with its id, and no listeners are attached.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public final class WrongLoginOrPasswordActivity_ViewBinding implements Unbinder {
  private WrongLoginOrPasswordActivity target;

  /**
   * Searches from the activity window's decor view; if the content view has not been set yet, the
   * optional lookups simply leave the fields null.
   */
  public WrongLoginOrPasswordActivity_ViewBinding(WrongLoginOrPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongLoginOrPasswordActivity_ViewBinding(WrongLoginOrPasswordActivity target,
      View source) {
    this.target = target;

    target.btnOk = Utils.findOptionalViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnDeleteRouter = Utils.findOptionalViewAsType(source, R.id.btnDeleteRouter, "field 'btnDeleteRouter'", Button.class);
    target.newLogin = Utils.findOptionalViewAsType(source, R.id.newLogin, "field 'newLogin'", TextInputEditText.class);
    target.newPassword = Utils.findOptionalViewAsType(source, R.id.newPassword, "field 'newPassword'", PasswordInput.class);
  }

  @Override
  public void unbind() {
    WrongLoginOrPasswordActivity target = this.target;
    // The first unbind nulls target, so a second call throws here. Nothing else needs releasing
    // because no listeners were set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnDeleteRouter = null;
    target.newLogin = null;
    target.newPassword = null;
  }
}
