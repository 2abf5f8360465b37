/*
 * Binds a radio group, line chart and progress bar from a parent view, then turns on interval
 * switching. Checking a radio button shows the spinner, records the interval and passes it to the
 * callback. The caller later hands chart data to setData, which draws it and hides the spinner.
 * The parent view must be non-null or construction throws.
 */
package com.beldebex.knext.ui.chart

import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.LineChart
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ChartHelper
import com.beldebex.knext.managers.DataServiceManager

class SystemPart(parentView: View?,
                 var onIntervalChangedListened: (DataServiceManager.IntervalOfData) -> Unit) {
    @BindView(R.id.rgCpuMemLoad) @JvmField var rgCpuMemLoad: RadioGroup? = null
    @BindView(R.id.lcSystemInfo) @JvmField var lcSystemInfo: LineChart? = null
    @BindView(R.id.pbSystemChartLoading) @JvmField var pbSystemChartLoading: ProgressBar? = null

    /**
     * Starts at MIN_10 and is changed only by onCheckChanged.
     */
    var selectedInterval = DataServiceManager.IntervalOfData.MIN_10
        private set

    init {
        ButterKnife.bind(this, parentView!!)

        rgCpuMemLoad!!.setOnCheckedChangeListener { group, rbId -> onCheckChanged(group, rbId) }

        baseChartSettings()
    }

    fun onCheckChanged(group: RadioGroup?, rbId: Int) {
        if (pbSystemChartLoading!!.visibility != View.VISIBLE) pbSystemChartLoading!!.visibility = View.VISIBLE

        // Any other button id keeps the previous interval, but the callback below still fires with
        // it.
        when (rbId) {
            R.id.rbCpuMemLoadTenMin -> selectedInterval = DataServiceManager.IntervalOfData.MIN_10
            R.id.rbCpuMemLoadHour -> selectedInterval = DataServiceManager.IntervalOfData.HOUR
        }

        onIntervalChangedListened.invoke(selectedInterval)

        // Resets zoom and clears the highlight, including the touch listener's last one, so an old
        // selection does not carry over to the new interval.
        lcSystemInfo!!.fitScreen()
        lcSystemInfo!!.onTouchListener.setLastHighlighted(null)
        lcSystemInfo!!.highlightValues(null)
    }

    /**
     * Turns off every zoom and drag gesture, so the chart is view-only.
     */
    private fun baseChartSettings() {
        lcSystemInfo!!.setNoDataText("")
        lcSystemInfo!!.setPinchZoom(false)
        lcSystemInfo!!.setScaleEnabled(false)
        lcSystemInfo!!.setDragEnabled(false)
        lcSystemInfo!!.setDoubleTapToZoomEnabled(false)
        lcSystemInfo!!.invalidate()
    }

    /**
     * intervalOfData must not be null despite its type, or the call throws.
     */
    fun setData(infoForChartList: List<DataServiceManager.InfoForChart>, intervalOfData: DataServiceManager.IntervalOfData?) {
        ChartHelper.initBarChartForSystemWithValues(lcSystemInfo!!, infoForChartList, intervalOfData!!)
        if (pbSystemChartLoading!!.visibility != View.GONE) pbSystemChartLoading!!.visibility = View.GONE
    }
}
