/*
 * Binds a SystemPart's view fields by id from a source view tree and clears them on unbind.
 */
package com.beldebex.knext.ui.widgets.chart;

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

    // Optional lookups set the field to null rather than throwing when the id is absent from the
    // source tree.
    target.rgCpuMemLoad = Utils.findOptionalViewAsType(source, R.id.rgCpuMemLoad, "field 'rgCpuMemLoad'", RadioGroup.class);
    target.lcSystemInfo = Utils.findOptionalViewAsType(source, R.id.lcSystemInfo, "field 'lcSystemInfo'", LineChart.class);
    target.pbSystemChartLoading = Utils.findOptionalViewAsType(source, R.id.pbSystemChartLoading, "field 'pbSystemChartLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SystemPart target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCpuMemLoad = null;
    target.lcSystemInfo = null;
    target.pbSystemChartLoading = null;
  }
}
