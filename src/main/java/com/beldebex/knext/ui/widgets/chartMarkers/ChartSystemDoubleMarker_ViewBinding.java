/*
 * Binds the four view fields of a ChartSystemDoubleMarker by id, from its own view or a given
 * tree, and nulls them on unbind.
 */
package com.beldebex.knext.ui.widgets.chartMarkers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public final class ChartSystemDoubleMarker_ViewBinding implements Unbinder {
  private ChartSystemDoubleMarker target;

  public ChartSystemDoubleMarker_ViewBinding(ChartSystemDoubleMarker target) {
    // Uses the marker itself as the source, so lookups search the marker's own view tree.
    this(target, target);
  }

  public ChartSystemDoubleMarker_ViewBinding(ChartSystemDoubleMarker target, View source) {
    this.target = target;

    target.tvCpu = Utils.findOptionalViewAsType(source, R.id.tvCpu, "field 'tvCpu'", TextView.class);
    target.tvMem = Utils.findOptionalViewAsType(source, R.id.tvMem, "field 'tvMem'", TextView.class);
    // This field is filled from the view whose id is tvTrafficData, not an id matching its name.
    target.tvChartDate = Utils.findOptionalViewAsType(source, R.id.tvTrafficData, "field 'tvChartDate'", TextView.class);
    target.blRoot = Utils.findOptionalViewAsType(source, R.id.blRoot, "field 'blRoot'", BubbleLayout.class);
  }

  @Override
  public void unbind() {
    ChartSystemDoubleMarker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.tvCpu = null;
    target.tvMem = null;
    target.tvChartDate = null;
    target.blRoot = null;
  }
}
