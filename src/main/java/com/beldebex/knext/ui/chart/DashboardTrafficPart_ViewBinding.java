/*
 * Binds the traffic chart and its spinner from a view into the part's fields, throwing if either
 * id is missing or has the wrong type. The fields are cleared again on unbind.
 */
package com.beldebex.knext.ui.chart;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.beldebex.knext.R;

public class DashboardTrafficPart_ViewBinding implements Unbinder {
  private DashboardTrafficPart target;

  @UiThread
  public DashboardTrafficPart_ViewBinding(DashboardTrafficPart target, View source) {
    this.target = target;

    target.bcDeviceTraffic = Utils.findRequiredViewAsType(source, R.id.bcDeviceTraffic, "field 'bcDeviceTraffic'", BarChart.class);
    target.pbTrafficChartLoading = Utils.findRequiredViewAsType(source, R.id.pbTrafficChartLoading, "field 'pbTrafficChartLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardTrafficPart target = this.target;
    // A second unbind throws, and target is nulled first, so the fields are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcDeviceTraffic = null;
    target.pbTrafficChartLoading = null;
  }
}
