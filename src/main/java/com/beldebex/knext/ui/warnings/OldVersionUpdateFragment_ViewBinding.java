/*
 * Binds a fragment's description text, progress bar and update and skip buttons to views under a
 * given root, and sends button clicks to the fragment. Each button view is cast into a fragment
 * field and also kept in a binding field for its listener. This lets unbind, which works only
 * once, null the four fragment fields and detach both listeners.
 */
package com.beldebex.knext.ui.warnings;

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

  private View view7f0a0117;

  private View view7f0a0113;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's root view.
   */
  public OldVersionUpdateFragment_ViewBinding(final OldVersionUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.pbUpdate = Utils.findOptionalViewAsType(source, R.id.pbUpdate, "field 'pbUpdate'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onUpdateClick'");
    // castView throws if the view is not a Button, and the same view object then gets the
    // listener.
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onSkipClick'");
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
    OldVersionUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its view references.
    target.tvDesc = null;
    target.pbUpdate = null;
    target.btnUpdate = null;
    target.btnSkip = null;

    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
