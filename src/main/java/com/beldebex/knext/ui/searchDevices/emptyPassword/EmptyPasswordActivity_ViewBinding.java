/*
 * Fills the activity's three view fields by looking up their ids in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source, so it
 * needs the layout containing those ids to be inflated already.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public class EmptyPasswordActivity_ViewBinding implements Unbinder {
  private EmptyPasswordActivity target;

  @UiThread
  public EmptyPasswordActivity_ViewBinding(EmptyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptyPasswordActivity_ViewBinding(EmptyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name identifies which binding failed.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", PasswordInput.class);
    target.newPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.newPasswordConfirm, "field 'newPasswordConfirm'", PasswordInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyPasswordActivity target = this.target;
    // Target is set to null on the first unbind, so a second unbind throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
  }
}
