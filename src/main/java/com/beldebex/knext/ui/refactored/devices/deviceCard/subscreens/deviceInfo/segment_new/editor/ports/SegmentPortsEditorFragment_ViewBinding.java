/*
 * Binds the segment port editor fragment's toolbar and its two recycler views, one for ports and
 * one for link aggregations, from the fragment's root view, and nulls them on unbind. All three
 * lookups are required, so a layout missing any id, or holding a view of another type there,
 * throws IllegalStateException during binding.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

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

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.rvPorts = Utils.findRequiredViewAsType(source, R.id.rvPorts, "field 'rvPorts'", RecyclerView.class);
    target.rvLinkAggregations = Utils.findRequiredViewAsType(source, R.id.rvLinkAggregations, "field 'rvLinkAggregations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SegmentPortsEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.rvPorts = null;
    target.rvLinkAggregations = null;
  }
}
