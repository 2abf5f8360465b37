/*
 * Binds a fragment's progress bar and its update and skip buttons to views under a root view, and
 * routes button clicks to the fragment. unbind nulls the three fields and detaches both listeners,
 * and fails if called a second time.
 */
package com.beldebex.knext.ui.warnings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class OldVersionWarningFragment_ViewBinding implements Unbinder {
  private OldVersionWarningFragment target;

  private View view7f0a0117;

  private View view7f0a0113;

  public OldVersionWarningFragment_ViewBinding(final OldVersionWarningFragment target, View source) {
    this.target = target;

    View view;
    // A missing progress bar leaves this field null instead of throwing.
    target.pbUpdate = Utils.findOptionalViewAsType(source, R.id.pbUpdate, "field 'pbUpdate'", ProgressBar.class);
    // A missing update button throws here, leaving pbUpdate already set and the skip button
    // unbound.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onUpdateClick'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onSkipClick'");
    // Casting to Button fails if the skip view has another type, even though the listener would
    // work on any view.
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    OldVersionWarningFragment target = this.target;
    // The null check rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbUpdate = null;
    target.btnUpdate = null;
    target.btnSkip = null;

    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
