/*
 * Binds the setup button of an alert activity: the constructor requires the btnSetup view and
 * gives it a debounced listener calling onSetupCLick, while unbind clears the target and that
 * listener.
 */
package com.beldebex.knext.ui.refactored.devices.search.searchDevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class RouterWithoutInternetAlertActivity_ViewBinding implements Unbinder {
  private RouterWithoutInternetAlertActivity target;

  private View setupClickView;

  public RouterWithoutInternetAlertActivity_ViewBinding(RouterWithoutInternetAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouterWithoutInternetAlertActivity_ViewBinding(final RouterWithoutInternetAlertActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btnSetup is missing; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btnSetup, "method 'onSetupCLick'");
    setupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupCLick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail at the check above.
    target = null;

    setupClickView.setOnClickListener(null);
    setupClickView = null;
  }
}
