/*
 * Finds the marker's three text views and bubble layout by id and stores them in its fields;
 * unbind clears all four so the marker no longer holds them. The one-argument constructor searches
 * the marker's own view tree.
 */
package com.beldebex.knext.ui.widgets.chartMarkers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public class ChartTrafficDoubleMarker_ViewBinding implements Unbinder {
    private ChartTrafficDoubleMarker target;

    public ChartTrafficDoubleMarker_ViewBinding(ChartTrafficDoubleMarker target) {
        this(target, target);
    }

    public ChartTrafficDoubleMarker_ViewBinding(ChartTrafficDoubleMarker target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so a layout
        // missing any of these ids fails at construction.
        target.tvTxTrafficTitle = Utils.findRequiredViewAsType(source, R.id.tvTxTrafficTitle, "field 'tvTxTrafficTitle'", TextView.class);
        target.tvRxTrafficTitle = Utils.findRequiredViewAsType(source, R.id.tvRxTrafficTitle, "field 'tvRxTrafficTitle'", TextView.class);
        target.tvChartDate = Utils.findRequiredViewAsType(source, R.id.tvTrafficData, "field 'tvChartDate'", TextView.class);
        target.blRoot = Utils.findRequiredViewAsType(source, R.id.blRoot, "field 'blRoot'", BubbleLayout.class);
    }

    @Override
    public void unbind() {
        ChartTrafficDoubleMarker target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTxTrafficTitle = null;
        target.tvRxTrafficTitle = null;
        target.tvChartDate = null;
        target.blRoot = null;
    }
}
