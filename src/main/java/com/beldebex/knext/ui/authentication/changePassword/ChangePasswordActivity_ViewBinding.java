/*
 * Binds ChangePasswordActivity's annotated fields to views found under a root view and routes
 * clicks on the save view to onSaveClicked; unbind clears the fields and the listener again.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View saveView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The single-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPassword'", EditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordLayout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.repeatPasswordLayout = Utils.findRequiredViewAsType(source, R.id.repeatNewPasswordLayout, "field 'repeatPasswordLayout'", TextInputLayout.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeatNewPassword, "field 'repeatPassword'", EditText.class);
    // The save view is needed both as a field and as the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = view;
    // The view is also kept here so unbind can remove the listener after the target's field has
    // been cleared.
    saveView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a quick double tap calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.newPasswordLayout = null;
    target.newPassword = null;
    target.repeatPasswordLayout = null;
    target.repeatPassword = null;
    target.save = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
