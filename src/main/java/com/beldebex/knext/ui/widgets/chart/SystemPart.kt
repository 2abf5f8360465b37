/*
 * Drives a memory and CPU line chart that has two period buttons and a loading animation. initPart
 * sets up the chart, wires the buttons and selects the hour period. Each selection restyles the
 * buttons, shows the loader, hides the chart and totals, stores selectedInterval and passes it to
 * the constructor callback. setData then rebuilds the axes, limit lines, data sets and the shared
 * marker, hides the loader and shows the chart. hideLoaders only stops the animation and leaves
 * the chart hidden.
 */
package com.beldebex.knext.ui.widgets.chart

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.ui.widgets.chartMarkers.ChartSystemDoubleMarker

import kotlin.math.ceil

class SystemPart(
    parentView: View,
    private var onIntervalChangedListened: (DataServiceManager.IntervalOfData) -> Unit
) {
    private val context: Context = parentView.context

    /**
     * Starts as HOUR and is changed only by onCheckChanged.
     */
    var selectedInterval: DataServiceManager.IntervalOfData =
        DataServiceManager.IntervalOfData.HOUR
        private set

    private val bcChartMemoryCpuBar: LineChart = parentView.findViewById(R.id.bcChartMemoryCpuBar)
    private val lavLoadingAnimation: LottieAnimationView = parentView.findViewById(R.id.ivCpuLoadingAnimation)
    private val llTotalMemCpuValueContainer: LinearLayout = parentView.findViewById(R.id.llTotalMemCpuValueContainer)
    private val periodButtons = listOf(
        parentView.findViewById<Button>(R.id.periodMemCpuTen),
        parentView.findViewById<Button>(R.id.periodMemCpuHour)
    )

    fun initPart() {
        baseChartSettings()
        initMemCpuPeriodButtons()
        // Fires the interval callback straight away with HOUR, so the first data request comes
        // from initialization.
        onCheckChanged(R.id.periodMemCpuHour)
    }

    private fun initMemCpuPeriodButtons() =
        periodButtons.forEach { button ->
            button.setOnClickListener {
                // Pressing the button that is already selected runs the whole path again,
                // including the callback.
                onCheckChanged(button.id)
            }
        }

    private fun onCheckChanged(id: Int) {
        periodButtons.forEach { button ->
            if(button.id == id) {
                button.isSelected = true
                button.typeface = ResourcesCompat.getFont(context, R.font.default_semibold)
                button.elevation = context.resources.getDimension(R.dimen.default_elevation)
            } else {
                button.isSelected = false
                button.typeface = ResourcesCompat.getFont(context, R.font.default_regular)
                button.elevation = 0f
            }
        }

        // Shows the loader and hides the totals and chart until setData arrives.
        lavLoadingAnimation.setVisibleOrInvisible(true)
        llTotalMemCpuValueContainer.setVisibleOrInvisible(false)
        bcChartMemoryCpuBar.setVisibleOrInvisible(false)

        selectedInterval = when (id) {
            R.id.periodMemCpuTen -> {
                DataServiceManager.IntervalOfData.MIN_10
            }

            R.id.periodMemCpuHour -> {
                DataServiceManager.IntervalOfData.HOUR
            }

            else -> {
                // An unknown id keeps the current interval, but the callback below still fires.
                selectedInterval
            }
        }
        onIntervalChangedListened.invoke(selectedInterval)

        // Resets any zoom and clears the highlight, so no marker from the earlier data stays on
        // screen.
        bcChartMemoryCpuBar.fitScreen()
        bcChartMemoryCpuBar.onTouchListener.setLastHighlighted(null)
        bcChartMemoryCpuBar.highlightValues(null)
    }

    private fun baseChartSettings() {
        // An empty no-data text keeps the chart blank behind the loader instead of showing a
        // message.
        bcChartMemoryCpuBar.setNoDataText("")
        bcChartMemoryCpuBar.setPinchZoom(false)
        bcChartMemoryCpuBar.setScaleEnabled(false)
        bcChartMemoryCpuBar.setDragEnabled(false)
        bcChartMemoryCpuBar.setDoubleTapToZoomEnabled(false)
        bcChartMemoryCpuBar.invalidate()
    }

    /**
     * intervalOfData must not be null, because the !! below throws on null. Each call rebuilds all
     * chart settings before loading the data.
     */
    fun setData(infoForChartList: List<DataServiceManager.InfoForChart>, intervalOfData: DataServiceManager.IntervalOfData?) {
        initBarChartForSystemWithValues(bcChartMemoryCpuBar, infoForChartList, intervalOfData!!)
        lavLoadingAnimation.hide()
        llTotalMemCpuValueContainer.setVisibleOrInvisible(true)
        bcChartMemoryCpuBar.setVisibleOrInvisible(true)
    }

    fun hideLoaders() = lavLoadingAnimation.hide()

    private fun initSystemChart(
        lcSystemInfo: LineChart
    ) {
        lcSystemInfo.xAxis.textColor = ContextCompat.getColor(lcSystemInfo.context, R.color.chart_legend_bubble_title)
        lcSystemInfo.setDragEnabled(false)
        lcSystemInfo.setScaleEnabled(false)
        lcSystemInfo.description.isEnabled = false
        setupLeftAxis(lcSystemInfo)
        with(lcSystemInfo.axisRight) {
            isEnabled = false
            // Both y axes use the range -1.5 to 100, so a 0% value sits just above the bottom edge
            // instead of on it.
            axisMaximum = 100f
            axisMinimum = -1.5f
        }
        with(lcSystemInfo.xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            // Passing true forces exactly three evenly spaced x labels.
            setLabelCount(3, true)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return parseFloatToTimeString(value)
                }
            }
        }
        lcSystemInfo.setNoDataText("")
        lcSystemInfo.invalidate()
    }

    private fun setupLeftAxis(lcSystemInfo: LineChart) {
        with(lcSystemInfo.axisLeft){
            isEnabled = true
            axisMaximum = 100f
            axisMinimum = -1.5f

            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Negative values show as 0%, and any other value is rounded up. For example,
                    // 42.3 becomes the Float 43.0, giving "43.0%", while -1 gives the Int 0,
                    // giving "0%".
                    val fill: Any = if (value < 0) 0 else ceil(value)
                    return "$fill%"
                }
            }

            textColor = ContextCompat.getColor(lcSystemInfo.context, R.color.chart_legend_bubble_title)
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            // Clearing first keeps repeated setData calls from stacking duplicate 50% and 100%
            // lines.
            removeAllLimitLines()
            addLimitLine(createLimitLine(lcSystemInfo, 50f, "50%"))
            addLimitLine(createLimitLine(lcSystemInfo, 100f, "100%"))
        }
    }

    private fun createLimitLine(
        chart: LineChart,
        limit: Float,
        label: String
    ): LimitLine {
        val line = LimitLine(limit, label)
        line.lineWidth = 1.5f
        // Draws dashes 10 long with 10-long gaps, starting at phase 0.
        line.enableDashedLine(10f, 10f, 0f)
        line.lineColor = ContextCompat.getColor(chart.context, R.color.chart_legend_bubble_title)
        line.textColor = ContextCompat.getColor(chart.context, R.color.chart_legend_bubble_title)
        line.textSize = 10f
        line.labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
        line.xOffset = -4f
        line.yOffset = 4f

        return line
    }

    private fun initBarChartForSystemWithValues(
        chart: LineChart,
        chartData: List<DataServiceManager.InfoForChart>,
        intervalOfData: DataServiceManager.IntervalOfData
    ) {
        initSystemChart(chart)
        setDataToSystemChart(chartData, chart, intervalOfData)
    }

    private fun setDataToSystemChart(
        chartData: List<DataServiceManager.InfoForChart>,
        chart: LineChart,
        intervalOfData: DataServiceManager.IntervalOfData
    ) {
        val lineData = LineData()
        val res = KNextApplication.instance.resources
        // These hold the index of the last series named "cpu" and of the last other series. Both
        // default to 0, so with a single series the marker reads the same list for memory and CPU.
        var positionMem = 0
        var positionCpu = 0

        chartData.forEachIndexed { mainIndex, infoForChart ->
            var listEntries = arrayListOf<Entry>()
            val listCoords = infoForChart.coords
            var name: String? = infoForChart.name

            val color: Int

            // Only the exact name "cpu" counts as CPU. Every other name, null included, is treated
            // as memory.
            if(name == "cpu") {
                color = ContextCompat.getColor(context, R.color.chart_legend_text_cpu)
                positionCpu = mainIndex
            }
            else {
                color = ContextCompat.getColor(context, R.color.chart_legend_text_mem)
                positionMem = mainIndex
            }

            // a missing value breaks the line, so each continuous run gets its own data set
            var index = 0
            listCoords.forEach { coord ->
                if (coord.value != null) {
                    // x is the index in coords, and null slots are counted too, so gaps keep their
                    // place. For example, values [5, null, 7] give one set with x=0 and another
                    // with x=2.
                    listEntries.add(Entry(index.toFloat(), coord.value!!.toFloat()))
                } else {
                    if (listEntries.isNotEmpty()) {
                        lineData.addDataSet(getLineChartSet(listEntries, name, color))
                        listEntries = arrayListOf()
                        if (name != null) {
                            // Only the first run carries the series name, and later runs are
                            // unnamed.
                            name = null
                        }
                    }
                }
                index++
            }

            // Adds the last run. It also adds an empty set while the total set count does not
            // exceed this series' index. For example, a first series with only nulls still
            // contributes one empty set.
            if (listEntries.isNotEmpty() || lineData.dataSetCount <= mainIndex) {
                lineData.addDataSet(getLineChartSet(listEntries, name, color))
            }
        }

        // Labels come from the first series' times. An x index outside that series' coords, such
        // as one from a longer second series, gets an empty label.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                var result = ""
                if (index < chartData[0].coords.size && index >= 0) {
                    // getFormattedTime must return non-null here, or the !! throws while the axis
                    // is drawn.
                    result = ConvertHelper.getFormattedTime(
                        chartData[0].coords[index].time,
                        intervalOfData
                    )!!
                }
                return result
            }
        }

        chart.legend.isEnabled = false
        chart.data = lineData
        // The marker indices point into chartData, so it is set up only when there is at least one
        // series.
        if (chartData.isNotEmpty()) {
            // The marker is created once per chart. Later calls only pass the new interval and
            // coords to setNewData.
            if (chart.marker == null) {
                val marker = ChartSystemDoubleMarker(
                    KNextApplication.instance,
                    intervalOfData,
                    chartData[positionMem].coords,
                    chartData[positionCpu].coords,
                    valueFormatter = object : ChartSystemDoubleMarker.ValueFormatter {
                        override fun getMemString(value: Float): String {
                            return res.getString(R.string.chart_memory_value, value.toLong())
                        }

                        override fun getCpuString(value: Float): String {
                            return res.getString(R.string.chart_cpu_value, value.toLong())
                        }
                    })
                marker.chartView = chart
                chart.marker = marker
            } else {
                (chart.marker as ChartSystemDoubleMarker).setNewData(intervalOfData,
                    chartData[positionMem].coords,
                    chartData[positionCpu].coords)
            }
        }

        // Both notifications are needed so the data and the chart recompute their bounds before
        // redrawing.
        lineData.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    private fun getLineChartSet(
        values: java.util.ArrayList<Entry>,
        name: String?,
        color: Int
    ): LineDataSet {
        // Each run becomes a smoothed line with no circles, value labels, fill or highlight
        // indicators. fillColor is set but fill stays off.
        val set = LineDataSet(values, name)
        set.setDrawIcons(false)
        set.color = color
        set.setDrawCircles(false)
        set.setDrawCircleHole(false)
        set.setDrawValues(false)
        set.setDrawFilled(false)
        set.setDrawHighlightIndicators(false)
        set.fillColor = color
        set.lineWidth = LINEWIDTH
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        return set
    }

    /**
     * Treats value as seconds and builds zero-padded HH:MM. For example, 3725 gives minutes 62 %
     * 60 = 2 and hours 1, so "01:02". Hours are not wrapped: 90000 gives "25:00".
     */
    private fun parseFloatToTimeString(value: Float): String {
        val minutes = (value.toInt() / 60) % 60
        val minutesString = if (minutes >= 10) "$minutes" else "0$minutes"
        val hours = value.toInt() / 60 / 60
        val hoursString = if (hours >= 10) "$hours" else "0$hours"
        return "${hoursString}:${minutesString}"
    }

    companion object {
        /**
         * Line width passed to every segment set, in the library's density-independent units.
         */
        const val LINEWIDTH = 3f
    }
}
