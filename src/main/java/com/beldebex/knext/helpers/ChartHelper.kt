/*
 * Styles an MPAndroidChart line chart as a fixed, non-interactive view and fills it with one or
 * more series of percentage-like values. The public entry point first applies the styling, then
 * turns each series into line data sets, starting a new set after each null value. It also
 * installs an x-axis formatter that reads times from the first series. A two-series marker is
 * created on the first call and only given new data on later calls, so the chart keeps that marker
 * between calls.
 */
package com.beldebex.knext.helpers

import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.ui.widgets.chartMarkers.ChartSystemDoubleMarker

object ChartHelper {
    private fun initSystemChart(lcSystemInfo: LineChart) {
        val textColor = ContextCompat.getColor(lcSystemInfo.context, R.color.textColor)
        lcSystemInfo.axisLeft.setTextColor(textColor)
        lcSystemInfo.xAxis.textColor = textColor

        lcSystemInfo.isDragEnabled = false
        lcSystemInfo.isScaleEnabled = false

        lcSystemInfo.description.isEnabled = false

        lcSystemInfo.axisRight.isEnabled = false

        // Only the top of the left axis is fixed, at 100.
        lcSystemInfo.axisLeft.axisMaximum = 100f
        lcSystemInfo.axisLeft.setDrawGridLines(false)

        lcSystemInfo.xAxis.position = XAxis.XAxisPosition.BOTTOM
        lcSystemInfo.xAxis.setLabelCount(3, true)
        lcSystemInfo.xAxis.setDrawGridLines(false)
        // This seconds-based formatter stays only until setDataToSystemChart installs its time
        // formatter.
        lcSystemInfo.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return parseFloatToTimeString(value)
            }
        }
        // An empty no-data text leaves a chart without sets blank.
        lcSystemInfo.setNoDataText("")
        lcSystemInfo.invalidate()
    }

    @JvmStatic
    fun initBarChartForSystemWithValues(chart: LineChart, chartData: MutableList<DataServiceManager.InfoForChart>, intervalOfData: DataServiceManager.IntervalOfData) {
        // Styling must run first, or its x formatter would replace the time formatter set in the
        // data step.
        initSystemChart(chart)
        setDataToSystemChart(chartData, chart, intervalOfData)
    }

    private fun setDataToSystemChart(chartData: MutableList<DataServiceManager.InfoForChart>, chart: LineChart, intervalOfData: DataServiceManager.IntervalOfData) {
        LogHelper.d("setDataToTrafficChart, number of chartData: " + chartData.size)

        val dataSets: MutableList<ILineDataSet> = mutableListOf()
        // These hold the index of the last series named "cpu" and of the last other series. Each
        // stays 0 if no such series exists, and the marker then reads series 0.
        var cpuChartNumber = 0
        var ramChartNumber = 0
        val resources = KNextApplication.instance.resources
        chartData.forEachIndexed { i, it ->
            var entryValues: MutableList<Entry> = mutableListOf()
            val coords =  it.coords
            var label: String? = it.name

            val color: Int
            if (label == "cpu") {
                color = resources.getColor(R.color.rxTraffic)
                cpuChartNumber = i
            }
            else {
                color = resources.getColor(R.color.txTraffic)
                ramChartNumber = i
            }

            // A null value ends the current line segment; following segments carry no label
            for (cInd in 0 until coords.size) {
                if (coords[cInd].value != null) {
                    // Non-null values are cast to Double. The x value is the coordinate index, so
                    // a gap keeps later points in place on the axis.
                    val yVal = (coords[cInd].value as Double).toFloat()
                    entryValues.add(Entry(cInd.toFloat(), yVal))
                } else {
                    // Nulls before any value, or several nulls in a row, add nothing because the
                    // pending list is empty.
                    if (entryValues.size != 0){
                        LogHelper.d("Null value in chart")
                        dataSets.add(getLineChartSet(entryValues, label, color))
                        entryValues = mutableListOf()
                        label = null
                    }
                }
            }
            // A series that ends in null leaves an empty list. It is dropped when dataSets already
            // holds more than i sets: a first series [1, null] makes one set, and 1 > 0 skips the
            // empty one.
            if (entryValues.size == 0 && dataSets.size > i)
                return@forEachIndexed
            dataSets.add(getLineChartSet(entryValues, label, color))
        }

        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // For example, 2.7 becomes index 2. Indices outside the first series' coordinates
                // get an empty label.
                return if (index < chartData[0].coords.size && index >= 0) {
                    ConvertHelper.getFormattedTime(chartData[0].coords[index].time, intervalOfData)!!
                } else {
                    ""
                }
            }
        }

        LogHelper.d("Number of sets: " + dataSets.size)
        val data = LineData(dataSets)
        chart.legend.isEnabled = false
        chart.data = data
        // With no series there are no indices for the marker to read, so it is left unchanged.
        if (chartData.isNotEmpty()) {
            // The first call creates the marker. Later calls cast the existing marker to
            // ChartSystemDoubleMarker and pass it the new coordinates.
            if (chart.marker == null) {
                val marker = ChartSystemDoubleMarker(KNextApplication.instance, intervalOfData,
                        chartData[cpuChartNumber].coords, chartData[ramChartNumber].coords,
                        object : ChartSystemDoubleMarker.ValueFormatter {
                            override fun getMemString(value: Float): String = resources.getString(R.string.chart_memory_value, value.toLong())

                            override fun getCpuString(value: Float): String = resources.getString(R.string.chart_cpu_value, value.toLong())
                        })
                marker.chartView = chart
                chart.marker = marker
            } else {
                (chart.marker as ChartSystemDoubleMarker).setNewData(intervalOfData, chartData[cpuChartNumber].coords, chartData[ramChartNumber].coords)
            }
        }
        // Both notifications recompute data bounds before the redraw.
        data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    private fun getLineChartSet(values: MutableList<Entry>, label: String?, color: Int): ILineDataSet {
        // Each set is a plain 1px line with no circles, values, icons or fill. The form settings
        // style legend entries, although the legend is disabled.
        val set = LineDataSet(values, label).apply {
            setDrawIcons(false)

            this.color = color
            lineWidth = 1f

            setDrawCircles(false)
            setDrawCircleHole(false)

            setDrawValues(false)
            setDrawFilled(false)

            formLineWidth = 1f
            formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            formSize = 15f

            fillColor = color
        }
        return set
    }

    private fun parseFloatToTimeString(value: Float): String {
        val valInt = value.toInt()

        // For example, 3725 gives 3725/60 = 62 and 62 % 60 = 2, so "02". Then 3725/3600 = 1, so
        // "01", and the label is "01:02".
        val sec = ((valInt / 60) % 60).let { if (it >= 10) "$it" else "0$it" }
        val min = (valInt / 60 / 60).let { if (it >= 10) "$it" else "0$it" }

        return "$min:$sec"
    }
}
