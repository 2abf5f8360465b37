/*
 * Binds SegmentsPortEditActivity's rvPorts field to the RecyclerView with id rvPorts found under a
 * root view, and sets the field back to null on unbind. Each binding serves one target and can be
 * unbound once.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SegmentsPortEditActivity_ViewBinding implements Unbinder {
  private SegmentsPortEditActivity target;

  @UiThread
  public SegmentsPortEditActivity_ViewBinding(SegmentsPortEditActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentsPortEditActivity_ViewBinding(SegmentsPortEditActivity target, View source) {
    this.target = target;

    target.rvPorts = Utils.findRequiredViewAsType(source, R.id.rvPorts, "field 'rvPorts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentsPortEditActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPorts = null;
  }
}
