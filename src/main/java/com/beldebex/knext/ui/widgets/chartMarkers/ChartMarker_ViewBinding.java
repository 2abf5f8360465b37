/*
 * Looks up the marker's two text views by id and assigns them to its fields, then clears them
 * again on unbind. The one-argument constructor searches the marker's own view tree.
 */
package com.beldebex.knext.ui.widgets.chartMarkers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ChartMarker_ViewBinding implements Unbinder {
    private ChartMarker target;

    public ChartMarker_ViewBinding(ChartMarker target) {
        this(target, target);
    }

    public ChartMarker_ViewBinding(ChartMarker target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a TextView.
        target.tvChartValue = Utils.findRequiredViewAsType(source, R.id.tvTrafficValue, "field 'tvChartValue'", TextView.class);
        target.tvChartDate = Utils.findRequiredViewAsType(source, R.id.tvTrafficData, "field 'tvChartDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ChartMarker target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChartValue = null;
        target.tvChartDate = null;
    }
}
