/*
 * Binds the description text, the progress bar and the update and skip buttons of
 * OldVersionUpdateFragment inside a caller-supplied root view. Taps on the buttons are sent to
 * onUpdateClick and onSkipClick. unbind nulls the four fragment fields, then detaches both
 * listeners, and may run only once.
 */
package com.beldebex.knext.ui.refactored.global.warnings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class OldVersionUpdateFragment_ViewBinding implements Unbinder {
  private OldVersionUpdateFragment target;

  private View btnUpdateView;

  private View btnSkipView;

  public OldVersionUpdateFragment_ViewBinding(final OldVersionUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // tvDesc and pbUpdate are optional and may end up null, while the two buttons below are
    // required and throw if absent.
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.pbUpdate = Utils.findOptionalViewAsType(source, R.id.pbUpdate, "field 'pbUpdate'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onUpdateClick'");
    // castView throws IllegalStateException if the view at R.id.btnUpdate is not a Button, so one
    // view serves as both the field value and the click source.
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
    OldVersionUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.pbUpdate = null;
    target.btnUpdate = null;
    target.btnSkip = null;

    // The listeners capture the fragment, so clearing them, along with the fragment's own fields,
    // removes the references between the fragment and its views.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
