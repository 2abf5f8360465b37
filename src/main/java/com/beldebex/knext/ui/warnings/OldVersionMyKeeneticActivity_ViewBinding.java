/*
 * Attaches click handling to two required views of an activity and removes it in unbind. The
 * constructor finds the continue button and an app text view under the root, keeps each in a field
 * and sets a debouncing listener that calls the matching activity method. No widget fields of the
 * activity are set.
 */
package com.beldebex.knext.ui.warnings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class OldVersionMyKeeneticActivity_ViewBinding implements Unbinder {
  private OldVersionMyKeeneticActivity target;

  private View view7f0a00ea;

  private View view7f0a0747;

  public OldVersionMyKeeneticActivity_ViewBinding(OldVersionMyKeeneticActivity target) {
    // Roots the lookups at the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OldVersionMyKeeneticActivity_ViewBinding(final OldVersionMyKeeneticActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onContinueClick'");
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    // A text view gets a click listener here too, and setting the listener makes it respond to
    // taps.
    view = Utils.findRequiredView(source, R.id.tvApp, "method 'onAppClick'");
    view7f0a0747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppClick();
      }
    });
  }

  @Override
  public void unbind() {
    OldVersionMyKeeneticActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a0747.setOnClickListener(null);
    view7f0a0747 = null;
  }
}
