/*
 * Connects the row holder's segment name label and nested port list to views found under a row's
 * root view, and later releases them. The constructor must run before the holder's fields are
 * used, and unbind may run only once.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class AllSegmentsPortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllSegmentsPortAdapter.ViewHolder target;

  @UiThread
  public AllSegmentsPortAdapter$ViewHolder_ViewBinding(AllSegmentsPortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the id is missing from the layout or the view has another type.
    target.tvSegmentName = Utils.findRequiredViewAsType(source, R.id.tvSegmentName, "field 'tvSegmentName'", TextView.class);
    target.rvOneSegmentPorts = Utils.findRequiredViewAsType(source, R.id.rvOneSegmentPorts, "field 'rvOneSegmentPorts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSegmentsPortAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegmentName = null;
    target.rvOneSegmentPorts = null;
  }
}
