/*
 * Binds the ports editor fragment's toolbar and two RecyclerViews, one for ports and one for link
 * aggregations, from the inflated layout, and clears them again in unbind().
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class SegmentPortsEditorFragment_ViewBinding implements Unbinder {
  private SegmentPortsEditorFragment target;

  public SegmentPortsEditorFragment_ViewBinding(SegmentPortsEditorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.rvPorts = Utils.findRequiredViewAsType(source, R.id.rvPorts, "field 'rvPorts'", RecyclerView.class);
    target.rvLinkAggregations = Utils.findRequiredViewAsType(source, R.id.rvLinkAggregations, "field 'rvLinkAggregations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SegmentPortsEditorFragment target = this.target;
    // unbind() works only once: the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.rvPorts = null;
    target.rvLinkAggregations = null;
  }
}
