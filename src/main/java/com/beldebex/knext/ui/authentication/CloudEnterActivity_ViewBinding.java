/*
 * Binds a CloudEnterActivity's view fields to the views of its layout and wires three clickable
 * views to the target's handler methods; unbind undoes all of it. The constructor looks up each
 * view by id under the given root and stores it on the target. It also keeps its own reference to
 * each view that received a click listener, so unbind can remove those listeners later. unbind may
 * run once per binding, because a second call throws IllegalStateException.
 */
package com.beldebex.knext.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public class CloudEnterActivity_ViewBinding implements Unbinder {
  private CloudEnterActivity target;

  /**
   * This field and the next two hold the forgot-password, OK and setup-wizard views, so unbind can
   * detach their listeners after the target's fields are nulled.
   */
  private View view2131297110;

  private View view2131296436;

  private View view2131296641;

  @UiThread
  public CloudEnterActivity_ViewBinding(CloudEnterActivity target) {
    // The window's decor view serves as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudEnterActivity_ViewBinding(final CloudEnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or if the view has another
    // type; the quoted field name only appears in that error.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilLogin = Utils.findRequiredViewAsType(source, R.id.tilLogin, "field 'tilLogin'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.etLogin, "field 'etLogin'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordInput.class);
    // For views that also get a click handler, lookup and cast are split so the raw View can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPswClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    view2131297110 = view;
    // DebouncingOnClickListener ignores clicks that arrive shortly after a handled one, so a rapid
    // double tap calls onForgotPswClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPswClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    target.tvCloudTopHead = Utils.findRequiredViewAsType(source, R.id.tvCloudTopHead, "field 'tvCloudTopHead'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    target.flFullScreenContainer = Utils.findRequiredViewAsType(source, R.id.flFullScreenContainer, "field 'flFullScreenContainer'", FrameLayout.class);
    // A click on the view bound as btnSetupWizard calls onNetfriendClick.
    view = Utils.findRequiredView(source, R.id.btnSetupWizard, "field 'btnSetupWizard' and method 'onNetfriendClick'");
    target.btnSetupWizard = Utils.castView(view, R.id.btnSetupWizard, "field 'btnSetupWizard'", Button.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetfriendClick();
      }
    });
    target.tvKeenetic = Utils.findRequiredViewAsType(source, R.id.tv_keenetic, "field 'tvKeenetic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudEnterActivity target = this.target;
    // target doubles as the bound flag: it is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilName = null;
    target.tilLogin = null;
    target.tilPassword = null;
    target.etName = null;
    target.etLogin = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.btnOk = null;
    target.tvCloudTopHead = null;
    target.tvPolicy = null;
    target.flFullScreenContainer = null;
    target.btnSetupWizard = null;
    target.tvKeenetic = null;

    // Each stored view's listener is removed so that it stops holding a listener that captures the
    // target.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
