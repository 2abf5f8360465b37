/*
 * Fills the two view fields of an AllSegmentsPortAdapter.ViewHolder by finding them by id in the
 * item view, and sets them back to null when unbound.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class AllSegmentsPortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllSegmentsPortAdapter.ViewHolder target;

  @UiThread
  public AllSegmentsPortAdapter$ViewHolder_ViewBinding(AllSegmentsPortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch fails when the holder is built.
    target.tvSegmentName = Utils.findRequiredViewAsType(source, R.id.tvSegmentName, "field 'tvSegmentName'", TextView.class);
    target.rvOneSegmentPorts = Utils.findRequiredViewAsType(source, R.id.rvOneSegmentPorts, "field 'rvOneSegmentPorts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSegmentsPortAdapter.ViewHolder target = this.target;
    // Unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegmentName = null;
    target.rvOneSegmentPorts = null;
  }
}
