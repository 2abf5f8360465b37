/*
 * Binds the screen's rvPorts field to the view with that id and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * view is missing or has another type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SegmentsPortEditActivity_ViewBinding implements Unbinder {
  private SegmentsPortEditActivity target;

  @UiThread
  public SegmentsPortEditActivity_ViewBinding(SegmentsPortEditActivity target) {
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
    // unbind may run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPorts = null;
  }
}
