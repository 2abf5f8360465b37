/*
 * Wires eight clickable views of an InternetSafetyActivity to the activity's single
 * onClickListener method, then detaches them again on unbind. Each view is found with
 * findRequiredView, so construction fails if the layout lacks any of the eight ids. Each view gets
 * its own DebouncingOnClickListener that forwards the clicked view, which leaves the activity to
 * tell the buttons apart. The views are kept in this object's fields, not in the activity, so that
 * unbind can clear their listeners, and unbind may run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.keenetic.kn.R;

public final class InternetSafetyActivity_ViewBinding implements Unbinder {
  private InternetSafetyActivity target;

  /**
   * Held only so unbind can remove this view's click listener, and the seven view fields below
   * serve the same purpose.
   */
  private View tvCreate;

  private View tvLogIn;

  private View tvSwitchAccount;

  private View tvAddDnsServer;

  private View tvAddDotServer;

  private View tvAddDohServer;

  private View tvService;

  private View tvProfile;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public InternetSafetyActivity_ViewBinding(InternetSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  public InternetSafetyActivity_ViewBinding(final InternetSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCreate, "method 'onClickListener'");
    tvCreate = view;
    // Every listener hands the clicked view p0 to the same onClickListener, and that view is all
    // the method receives to tell which of the eight was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogIn, "method 'onClickListener'");
    tvLogIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitchAccount, "method 'onClickListener'");
    tvSwitchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These three ids come from com.beldebex.knext.R, while the other five come from
    // com.keenetic.kn.R.
    view = Utils.findRequiredView(source, com.beldebex.knext.R.id.tvAddDnsServer, "method 'onClickListener'");
    tvAddDnsServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.beldebex.knext.R.id.tvAddDotServer, "method 'onClickListener'");
    tvAddDotServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.beldebex.knext.R.id.tvAddDohServer, "method 'onClickListener'");
    tvAddDohServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvService, "method 'onClickListener'");
    tvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfile, "method 'onClickListener'");
    tvProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call hit this null check and throw. No activity fields
    // are nulled, because this binding assigns none.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener also drops that listener's captured reference to the activity from
    // the view.
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    tvLogIn.setOnClickListener(null);
    tvLogIn = null;
    tvSwitchAccount.setOnClickListener(null);
    tvSwitchAccount = null;
    tvAddDnsServer.setOnClickListener(null);
    tvAddDnsServer = null;
    tvAddDotServer.setOnClickListener(null);
    tvAddDotServer = null;
    tvAddDohServer.setOnClickListener(null);
    tvAddDohServer = null;
    tvService.setOnClickListener(null);
    tvService = null;
    tvProfile.setOnClickListener(null);
    tvProfile = null;
  }
}
