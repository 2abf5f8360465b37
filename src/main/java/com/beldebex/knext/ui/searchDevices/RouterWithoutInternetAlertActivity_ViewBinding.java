/*
 * Connects the alert activity's btnSetup view to its onSetupCLick handler, and removes that link
 * in unbind. The one-argument constructor binds against the activity window's decor view, and
 * unbind may run only once.
 */
package com.beldebex.knext.ui.searchDevices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class RouterWithoutInternetAlertActivity_ViewBinding implements Unbinder {
  private RouterWithoutInternetAlertActivity target;

  private View view2131296371;

  @UiThread
  public RouterWithoutInternetAlertActivity_ViewBinding(RouterWithoutInternetAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterWithoutInternetAlertActivity_ViewBinding(final RouterWithoutInternetAlertActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the handler if the layout has no btnSetup, so a missing button
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnSetup, "method 'onSetupCLick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupCLick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call is rejected, because clearing target here marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
