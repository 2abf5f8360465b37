/*
 * Fills a traffic part's radio group, bar chart, spinner and two title text views from a source
 * view, each lookup requiring its id with the stated type. All five fields are nulled on unbind.
 */
package com.beldebex.knext.ui.chart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.beldebex.knext.R;

public class TrafficPart_ViewBinding implements Unbinder {
  private TrafficPart target;

  @UiThread
  public TrafficPart_ViewBinding(TrafficPart target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the view is absent, so a layout missing
    // any of these ids fails at bind time.
    target.rgTraffic = Utils.findRequiredViewAsType(source, R.id.rgTraffic, "field 'rgTraffic'", RadioGroup.class);
    target.bcDeviceTraffic = Utils.findRequiredViewAsType(source, R.id.bcDeviceTraffic, "field 'bcDeviceTraffic'", BarChart.class);
    target.pbTrafficChartLoading = Utils.findRequiredViewAsType(source, R.id.pbTrafficChartLoading, "field 'pbTrafficChartLoading'", ProgressBar.class);
    target.tvRxTrafficTitle = Utils.findRequiredViewAsType(source, R.id.tvRxTrafficTitle, "field 'tvRxTrafficTitle'", TextView.class);
    target.tvTxTrafficTitle = Utils.findRequiredViewAsType(source, R.id.tvTxTrafficTitle, "field 'tvTxTrafficTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficPart target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTraffic = null;
    target.bcDeviceTraffic = null;
    target.pbTrafficChartLoading = null;
    target.tvRxTrafficTitle = null;
    target.tvTxTrafficTitle = null;
  }
}
