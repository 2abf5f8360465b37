/*
 * Connects seven views of the management screen to the activity's single onViewClicked handler,
 * and later disconnects them. The constructor looks up each view by id under a root view and keeps
 * a reference to it. It then installs a debouncing click listener that forwards the tapped view,
 * so the handler must tell the rows and buttons apart by the view it receives. unbind reverses
 * this exactly once: it drops the activity, clears every listener and forgets every view.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class ManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as already cleared.
   */
  private ManagementActivity target;

  /**
   * Each view field is kept only so that unbind can find the view and remove the listener it was
   * given.
   */
  private View view7f0a0444;

  private View view7f0a03c8;

  private View view7f0a03ca;

  private View view7f0a0105;

  private View view7f0a041f;

  private View view7f0a037a;

  private View view7f0a0108;

  public ManagementActivity_ViewBinding(ManagementActivity target) {
    // Searches under the window's decor view, so the activity must already have set its content;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementActivity_ViewBinding(final ManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any of these seven ids fails here rather than when the view is tapped.
    view = Utils.findRequiredView(source, R.id.llUsers, "method 'onViewClicked'");
    view7f0a0444 = view;
    // The debouncing listener drops a tap that arrives right after another one, so a quick double
    // tap usually reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeeneticOs, "method 'onViewClicked'");
    view7f0a03c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLog, "method 'onViewClicked'");
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReboot, "method 'onViewClicked'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llServicetag, "method 'onViewClicked'");
    view7f0a041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCid, "method 'onViewClicked'");
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener keeps the views from holding the anonymous listeners, and through
    // them the activity those listeners captured.
    view7f0a0444.setOnClickListener(null);
    view7f0a0444 = null;
    view7f0a03c8.setOnClickListener(null);
    view7f0a03c8 = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a041f.setOnClickListener(null);
    view7f0a041f = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
