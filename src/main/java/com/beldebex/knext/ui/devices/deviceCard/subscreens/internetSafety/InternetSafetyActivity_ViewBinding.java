/*
 * Binds InternetSafetyActivity's view fields and click handler to its layout, and releases them
 * again. The constructor looks up each view by id under the given root and assigns it to the
 * matching activity field. It gives the create, log-in and switch-account views a debounced
 * listener that calls the activity's onClickListener. Those three views are kept so unbind can
 * remove their listeners; unbind then nulls every field and the target, and a second call to it
 * throws.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;
import com.beldebex.knext.infrastructure.views.PasswordInput;

public class InternetSafetyActivity_ViewBinding implements Unbinder {
  private InternetSafetyActivity target;

  private View tvCreateView;

  private View tvLogInView;

  private View tvSwitchAccountView;

  @UiThread
  public InternetSafetyActivity_ViewBinding(InternetSafetyActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetSafetyActivity_ViewBinding(final InternetSafetyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so the layout and the fields must stay in step.
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", LinearLayout.class);
    target.spService = Utils.findRequiredViewAsType(source, R.id.spService, "field 'spService'", Spinner.class);
    target.llProfiles = Utils.findRequiredViewAsType(source, R.id.llProfiles, "field 'llProfiles'", LinearLayout.class);
    target.spDefaultProfile = Utils.findRequiredViewAsType(source, R.id.spDefaultProfile, "field 'spDefaultProfile'", Spinner.class);
    target.llAuthData = Utils.findRequiredViewAsType(source, R.id.llAuthData, "field 'llAuthData'", LinearLayout.class);
    target.tilLogin = Utils.findRequiredViewAsType(source, R.id.tilLogin, "field 'tilLogin'", TextInputLayout.class);
    target.tietLogin = Utils.findRequiredViewAsType(source, R.id.tietLogin, "field 'tietLogin'", TextInputEditText.class);
    target.tilPsw = Utils.findRequiredViewAsType(source, R.id.tilPsw, "field 'tilPsw'", TextInputLayout.class);
    target.tietPsw = Utils.findRequiredViewAsType(source, R.id.tietPsw, "field 'tietPsw'", PasswordInput.class);
    target.tilTariff = Utils.findRequiredViewAsType(source, R.id.tilTariff, "field 'tilTariff'", TextInputLayout.class);
    target.tietTariff = Utils.findRequiredViewAsType(source, R.id.tietTariff, "field 'tietTariff'", TextInputEditText.class);
    target.tvAuthError = Utils.findRequiredViewAsType(source, R.id.tvAuthError, "field 'tvAuthError'", TextView.class);
    // A view that also carries a click handler is found untyped first, then cast, and kept in a
    // field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'onClickListener'");
    target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClickListener,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogIn, "field 'tvLogIn' and method 'onClickListener'");
    target.tvLogIn = Utils.castView(view, R.id.tvLogIn, "field 'tvLogIn'", TextView.class);
    tvLogInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitchAccount, "field 'tvSwitchAccount' and method 'onClickListener'");
    target.tvSwitchAccount = Utils.castView(view, R.id.tvSwitchAccount, "field 'tvSwitchAccount'", TextView.class);
    tvSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llDns = Utils.findRequiredViewAsType(source, R.id.llDns, "field 'llDns'", LinearLayout.class);
    target.llDnsContainer = Utils.findRequiredViewAsType(source, R.id.llDnsContainer, "field 'llDnsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetSafetyActivity target = this.target;
    // The target is cleared first, so a second unbind raises IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataView = null;
    target.spService = null;
    target.llProfiles = null;
    target.spDefaultProfile = null;
    target.llAuthData = null;
    target.tilLogin = null;
    target.tietLogin = null;
    target.tilPsw = null;
    target.tietPsw = null;
    target.tilTariff = null;
    target.tietTariff = null;
    target.tvAuthError = null;
    target.tvCreate = null;
    target.tvLogIn = null;
    target.tvSwitchAccount = null;
    target.llDns = null;
    target.llDnsContainer = null;

    // Removing the listeners keeps the views from still pointing at the activity after unbinding.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvLogInView.setOnClickListener(null);
    tvLogInView = null;
    tvSwitchAccountView.setOnClickListener(null);
    tvSwitchAccountView = null;
  }
}
