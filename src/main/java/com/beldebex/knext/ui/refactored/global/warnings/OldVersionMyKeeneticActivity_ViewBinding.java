/*
 * Hooks the continue button and the app label of OldVersionMyKeeneticActivity to onContinueClick
 * and onAppClick. No activity fields are assigned; the two views are kept here only so unbind can
 * detach their listeners.
 */
package com.beldebex.knext.ui.refactored.global.warnings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class OldVersionMyKeeneticActivity_ViewBinding implements Unbinder {
  private OldVersionMyKeeneticActivity target;

  private View btnContinueView;

  private View tvAppView;

  public OldVersionMyKeeneticActivity_ViewBinding(OldVersionMyKeeneticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldVersionMyKeeneticActivity_ViewBinding(final OldVersionMyKeeneticActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a required lookup, so it throws IllegalStateException, naming onContinueClick, if
    // R.id.btnContinue is missing.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    btnContinueView = view;
    // The debouncing listener suppresses rapid repeat taps, so onContinueClick is not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApp, "method 'onAppClick'");
    tvAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so removing it stops the views from holding a
    // reference to the activity after unbind.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    tvAppView.setOnClickListener(null);
    tvAppView = null;
  }
}
