/*
 * Connects SystemPart's radio group, line chart and progress bar fields to views found under a
 * given root view. unbind clears those fields again and can succeed only once.
 */
package com.beldebex.knext.ui.chart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.beldebex.knext.R;

public final class SystemPart_ViewBinding implements Unbinder {
  private SystemPart target;

  public SystemPart_ViewBinding(SystemPart target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the root has no view with that id, so SystemPart
    // has to cope with any of these three being absent.
    target.rgCpuMemLoad = Utils.findOptionalViewAsType(source, R.id.rgCpuMemLoad, "field 'rgCpuMemLoad'", RadioGroup.class);
    target.lcSystemInfo = Utils.findOptionalViewAsType(source, R.id.lcSystemInfo, "field 'lcSystemInfo'", LineChart.class);
    target.pbSystemChartLoading = Utils.findOptionalViewAsType(source, R.id.pbSystemChartLoading, "field 'pbSystemChartLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SystemPart target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCpuMemLoad = null;
    target.lcSystemInfo = null;
    target.pbSystemChartLoading = null;
  }
}
