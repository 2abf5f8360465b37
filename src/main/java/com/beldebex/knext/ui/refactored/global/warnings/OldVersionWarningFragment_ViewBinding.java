/*
 * Binds the progress bar and the update and skip buttons of OldVersionWarningFragment within the
 * given root view, and sends button taps to onUpdateClick and onSkipClick. unbind clears the three
 * fields and both listeners and throws if it is called twice.
 */
package com.beldebex.knext.ui.refactored.global.warnings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class OldVersionWarningFragment_ViewBinding implements Unbinder {
  private OldVersionWarningFragment target;

  private View btnUpdateView;

  private View btnSkipView;

  public OldVersionWarningFragment_ViewBinding(final OldVersionWarningFragment target,
      View source) {
    this.target = target;

    View view;
    // Only pbUpdate is optional and can be null; both buttons must exist in the layout.
    target.pbUpdate = Utils.findOptionalViewAsType(source, R.id.pbUpdate, "field 'pbUpdate'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onUpdateClick'");
    // The required view is also cast to Button, so a different widget type at R.id.btnUpdate makes
    // the constructor throw.
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onSkipClick'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    OldVersionWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbUpdate = null;
    target.btnUpdate = null;
    target.btnSkip = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the
    // retained views no longer reference it.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
