/*
 * Looks up the OK button and the two password inputs of an empty-password activity and stores them
 * in its fields; unbind sets them back to null. No click handlers are attached.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public final class EmptyPasswordActivity_ViewBinding implements Unbinder {
  private EmptyPasswordActivity target;

  public EmptyPasswordActivity_ViewBinding(EmptyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmptyPasswordActivity_ViewBinding(EmptyPasswordActivity target, View source) {
    this.target = target;

    // All three lookups are optional: an absent id yields null, while a view of the wrong type
    // throws IllegalStateException.
    target.btnOk = Utils.findOptionalViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.newPassword = Utils.findOptionalViewAsType(source, R.id.newPassword, "field 'newPassword'", PasswordInput.class);
    target.newPasswordConfirm = Utils.findOptionalViewAsType(source, R.id.newPasswordConfirm, "field 'newPasswordConfirm'", PasswordInput.class);
  }

  @Override
  public void unbind() {
    EmptyPasswordActivity target = this.target;
    // A repeated unbind fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
  }
}
