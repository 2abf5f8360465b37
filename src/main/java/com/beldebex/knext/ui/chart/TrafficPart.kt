/*
 * Drives two bar charts, one for received (rx) and one for transmitted (tx) traffic, under a radio
 * group that picks the reporting period. The constructor wires the radio group and applies the
 * fixed chart styling once. Picking a period stores it, sets a pending-change flag, shows both
 * progress spinners and passes the period to the callback. setData builds each chart's bars,
 * spoken description, tooltip marker and total label, then hides that chart's spinner. It also
 * consumes the flag, clearing highlights and zoom once per period change.
 */
package com.beldebex.knext.ui.chart

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.widgets.chartMarkers.SingleTrafficDoubleMarker
import kotlin.math.roundToInt

class TrafficPart(
        parentView: View,
        private val onIntervalChangedListened: (StatisticManager.Companion.Period) -> Unit
) {
    /**
     * Starts as Day and is written only by onCheckChanged; the radio group's initial checked
     * button is never read into it.
     */
    var selectedInterval: StatisticManager.Companion.Period = StatisticManager.Companion.Period.Day
        private set

    /**
     * Set in onCheckChanged and cleared at the end of the next non-null setData, so selection and
     * zoom are reset once, on the first data that arrives after a period change.
     */
    private var isIntervalChanged = false

    private val context: Context        = parentView.context
    private val rgPeriod                = parentView.findViewById<RadioGroup>(R.id.rgPeriod)

    private val bcChartRxBar            = parentView.findViewById<BarChart>(R.id.bcChartRxBar)
    private val pbChartRxBar            = parentView.findViewById<ProgressBar>(R.id.pbChartRxBar)
    private val tvChartRxTotal          = parentView.findViewById<TextView>(R.id.tvChartRxTotal)

    private val bcChartTxBar            = parentView.findViewById<BarChart>(R.id.bcChartTxBar)
    private val pbChartTxBar            = parentView.findViewById<ProgressBar>(R.id.pbChartTxBar)
    private val tvChartTxTotal          = parentView.findViewById<TextView>(R.id.tvChartTxTotal)

    init {
        rgPeriod.setOnCheckedChangeListener { _, rbId -> onCheckChanged(rbId) }

        // Both charts share the same static styling; everything that depends on the data is
        // applied later in setBarData.
        initTrafficBarChart(bcChartRxBar)
        initTrafficBarChart(bcChartTxBar)
    }

    //global data settling
    fun setData(
            infoForChartList: List<RxTxData>,
            period: StatisticManager.Companion.Period?,
            isNeedVisualUpdate: Boolean = false
    ) {
        // A null period makes the call a no-op: bars, totals and spinners keep their previous
        // state.
        period ?: return

        // One formatter serves both charts' x labels and both content descriptions, mapping a bar
        // index back to the timestamp of the matching RxTxData.
        val xFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates toward zero, so a value such as -0.4 passes this check; the
                // clamp below then keeps the rounded index in range. With 10 items, 9.6 truncates
                // to 9 and passes, rounds to 10, and is clamped to 9. An empty list makes every
                // label "".
                if (value.toInt() < 0 || value.toInt() >= infoForChartList.size) return ""

                val position = when {
                    value.roundToInt() < 0 -> 0
                    value.roundToInt() >= infoForChartList.size -> infoForChartList.size - 1
                    else -> value.roundToInt()
                }
                return period.getDate(infoForChartList[position].ts)
            }
        }

        //RX
        val rxTrafficList = infoForChartList.mapIndexed { index, rxTxData ->
            BarEntry(index.toFloat(), rxTxData.rx.toFloat())
        }
        // Each chart gets exactly one data set, so setBarWidth always takes its single-set branch
        // here.
        val trafficSet = BarDataSet(rxTrafficList, "Rx").apply {
            color               = ContextCompat.getColor(context, R.color.rxTraffic)
            highLightColor      = ContextCompat.getColor(context, R.color.base_blue)
        }
        val rxTrafficData = BarData(listOf(trafficSet))
        rxTrafficData.setDrawValues(false)

        // The spoken description groups bars into about six ranges, each naming its first and last
        // date and its summed traffic.
        bcChartRxBar.contentDescription = rxTrafficList
            .chunked(context.run {
                val chunkSize = rxTrafficList.size
                // Chunk size is round(size / 6) above six entries, else 1. For example, 24 entries
                // gives 4 and six phrases, and 20 entries gives round(3.33) = 3 and seven chunks,
                // the last holding 2. An empty list yields no chunks and an empty description.
                if (chunkSize > 6) (chunkSize / 6.0).roundToInt() else 1.0.roundToInt()
            })
            .joinToString ( separator = ", ") { chunk -> context.getString(
                    R.string.content_description_activity_traffic_part,
                    xFormatter.getFormattedValue(chunk.first().x),
                    xFormatter.getFormattedValue(chunk.last().x),
                    TrafficFormatter.formatAmountForChart(
                            chunk.sumOf { it.y.toLong() },
                            true,
                            rxTrafficData.yMax.toLong()
                    )
            )}
        LogHelper.d("bcChartRxBar description: ${bcChartRxBar.contentDescription}")

        // The tooltip formatter ignores the index and scales the hovered value against this
        // chart's largest bar, the same scale used in the description.
        setBarData(
                barChart                = bcChartRxBar,
                barProgressBar          = pbChartRxBar,
                data                    = rxTrafficData,
                formatter               = xFormatter,
                bubbleTrafficFormatter  = {_, value -> TrafficFormatter.formatAmountForChart(
                        bytes               = value,
                        isShort             = true,
                        maxYVisibleValue    = rxTrafficData.yMax.toLong()
                )},
                bubbleDateFormatter     = { index -> period.getDateForTooltip(infoForChartList[index].ts) },
                isNeedVisualUpdate      = isNeedVisualUpdate,
                isRx                    = true,
                numberOfValues          = rxTrafficList.size
        )

        // The total is summed from the source list's rx values as Long, not from the Float bar
        // heights.
        tvChartRxTotal.text = context.getString(
                R.string.activity_statistic_chart_total_traffic,
                TrafficFormatter.formatAmount(bytes = infoForChartList.sumOf { it.rx.toLong() })
        )


        //TX
        val txTrafficList   = infoForChartList.mapIndexed { index, rxTxData ->
            BarEntry(index.toFloat(), rxTxData.tx.toFloat())
        }
        val txTrafficSet    = BarDataSet(txTrafficList, "Tx").apply {
            color               = ContextCompat.getColor(context, R.color.txTraffic)
            highLightColor      = ContextCompat.getColor(context, R.color.base_green)
        }
        val txTrafficData = BarData(listOf(txTrafficSet))
        txTrafficData.setDrawValues(false)

        bcChartTxBar.contentDescription = txTrafficList
            .chunked(context.run {
                val chunkSize = txTrafficList.size
                if (chunkSize > 6) (chunkSize / 6.0).roundToInt() else 1.0.roundToInt()
            })
            .joinToString ( separator = ", ") { chunk -> context.getString(
                    R.string.content_description_activity_traffic_part,
                    xFormatter.getFormattedValue(chunk.first().x),
                    xFormatter.getFormattedValue(chunk.last().x),
                    TrafficFormatter.formatAmountForChart(
                            chunk.sumOf { it.y.toLong() },
                            true,
                            txTrafficData.yMax.toLong()
                    )
            )}

        setBarData(
                barChart                = bcChartTxBar,
                barProgressBar          = pbChartTxBar,
                data                    = txTrafficData,
                formatter               = xFormatter,
                bubbleTrafficFormatter  = {_, value -> TrafficFormatter.formatAmountForChart(
                        bytes               = value,
                        isShort             = true,
                        maxYVisibleValue    = txTrafficData.yMax.toLong()
                )},
                bubbleDateFormatter     = { index -> period.getDateForTooltip(infoForChartList[index].ts) },
                isNeedVisualUpdate      = isNeedVisualUpdate,
                isRx                    = false,
                numberOfValues          = txTrafficList.size
        )

        tvChartTxTotal.text = context.getString(
                R.string.activity_statistic_chart_total_traffic,
                TrafficFormatter.formatAmount(bytes = infoForChartList.sumOf { it.tx.toLong() })
        )

        // This runs after both charts hold the new data, so the cleared highlights and zoom apply
        // to the new period's bars.
        if (isIntervalChanged)  {
            LogHelper.d("isIntervalChanged, reset selection and scale")
            resetSelection()
            resetScale()
            isIntervalChanged = false
        }
    }

    private fun initTrafficBarChart(chart: BarChart) {
        val color = ContextCompat.getColor(chart.context, R.color.textColor)

        // Drag, scale and pinch are all disabled, so the bars can only be tapped for the tooltip.
        with(chart) {
            setDragEnabled(false)
            setScaleEnabled(false)
            description.isEnabled       = false
            legend.isEnabled            = false
            // An empty no-data text keeps the chart blank while its spinner is visible before the
            // first data.
            setNoDataText("")
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setPinchZoom(false)
            setDrawGridBackground(false)
            axisRight.isEnabled         = false

            xAxis.run {
                // Granularity 1 and minimum 0 keep labels on whole indices, matching the bar x
                // positions 0 to n-1.
                granularity             = 1f
                axisMinimum             = 0f
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLimitLinesBehindData(true)
                textColor               = color
                position                = XAxis.XAxisPosition.BOTTOM
                setAvoidFirstLastClipping(true)
            }

            axisLeft.isEnabled          = false

            invalidate()
        }
    }

    private fun onCheckChanged(rbId: Int) {
        // An unrecognised button id keeps the current interval, but the change flag, spinners and
        // callback below still fire.
        selectedInterval = when (rbId) {
            R.id.rbPeriodDay    -> StatisticManager.Companion.Period.Day
            R.id.rbPeriod30Days -> StatisticManager.Companion.Period.Day30
            R.id.rbPeriodMonth  -> StatisticManager.Companion.Period.Month
            R.id.rbPeriodYear   -> StatisticManager.Companion.Period.Year
            R.id.rbPeriodHour   -> StatisticManager.Companion.Period.Hour
            else                -> selectedInterval
        }

        isIntervalChanged = true

        // The spinners stay visible until setBarData hides them for each chart.
        show(pbChartRxBar)
        show(pbChartTxBar)

        onIntervalChangedListened(selectedInterval)
    }

    private fun setBarData(
            barChart: BarChart,
            barProgressBar: ProgressBar,
            data: BarData,
            formatter: ValueFormatter,
            bubbleTrafficFormatter: (Int, Long) -> String,
            bubbleDateFormatter: (Int) -> String,
            isNeedVisualUpdate: Boolean,
            isRx: Boolean = true,
            numberOfValues: Int
    ) {
        barChart.data = data

        // The label count is clamped to 2 to 5: 24 entries give 5, 3 give 3, and 1 or 0 give 2.
        // Forcing the count spaces the labels evenly, possibly at fractional x, which the
        // formatter rounds.
        barChart.xAxis.setLabelCount(
                (if (numberOfValues >= 5) 5 else numberOfValues).let {
                    if (it < 2) 2 else it
                },
                true)
        barChart.xAxis.valueFormatter = formatter

        // The marker is built once per chart on the first data. Later calls only swap in the new
        // formatters, whose lambdas capture the latest list and yMax. isRx stays as first given,
        // which suits a marker that never moves between charts.
        if (barChart.marker !is SingleTrafficDoubleMarker) {
            barChart.marker = SingleTrafficDoubleMarker(
                context         = context,
                bubbleTrafficFormatter = bubbleTrafficFormatter,
                bubbleDateFormatter = bubbleDateFormatter,
                isRx            = isRx
            ).apply {
                // The marker needs its chart to position the bubble inside the chart bounds.
                chartView = barChart
            }
        } else {
            (barChart.marker as SingleTrafficDoubleMarker).setTrafficFormatter(bubbleTrafficFormatter)
            (barChart.marker as SingleTrafficDoubleMarker).setXPointFormatter(bubbleDateFormatter)
        }

        // Bar width and axis limits are set before fitScreen and notifyDataSetChanged, so the
        // refresh sees the final layout.
        setBarWidth(barChart, data)

        // Resetting the zoom, recomputing the data ranges and redrawing keep a chart reused across
        // periods from showing the old axis range.
        barChart.fitScreen()
        barChart.notifyDataSetChanged()
        barChart.invalidate()

        // Animation runs only when the caller asks for it, so plain refreshes redraw without it.
        if (isNeedVisualUpdate) barChart.animateY(500, Easing.EaseInOutQuad)

        // Hidden last, so the spinner covers the chart until its data, marker and layout are all
        // in place.
        hide(barProgressBar)
    }

    /**
     * With several data sets, bars are grouped side by side. For two sets, the width is (1 - 0.3)
     * / 2 - 0.02 = 0.33, and the axis spans group width times entry count.
     */
    private fun setBarWidth(barChart: BarChart, barData: BarData) {
        if (barData.dataSets.size > 1) {
            val groupSpace = 0.3f
            val barSpace = 0.02f

            val weight  = 1 - groupSpace
            val barWidth = weight / barData.dataSets.size - barSpace

            if (barWidth >= 0) {
                barData.barWidth = barWidth
            }

            val groupCount = (barData.dataSets[0] as IBarDataSet).entryCount

            // An entry count of -1 skips the axis-range and centring step, but the bars are still
            // grouped.
            if (groupCount != -1) {
                barChart.xAxis.axisMinimum = 0f
                barChart.xAxis.axisMaximum = 0f + barChart.barData.getGroupWidth(groupSpace, barSpace) * groupCount
                barChart.xAxis.setCenterAxisLabels(true)
            }
            barChart.groupBars(0f, groupSpace, barSpace)
        } else {
            // A single set keeps labels under the bars rather than centred between groups.
            barChart.xAxis.setCenterAxisLabels(false)
        }
    }

    private fun resetScale() {
        // Resets any zoom and offset on both charts to show the full range.
        bcChartRxBar.fitScreen()
        bcChartTxBar.fitScreen()
    }

    private fun resetSelection() {
        // MPAndroidChart's touch listener treats a tap on the last highlighted bar as deselect, so
        // forgetting it lets the first tap after a period change select normally.
        bcChartRxBar.onTouchListener.run {
            setLastHighlighted(null)
        }

        bcChartTxBar.onTouchListener.run {
            setLastHighlighted(null)
        }

        // Removes the visible highlight and its tooltip marker from both charts.
        bcChartRxBar.highlightValues(null)
        bcChartTxBar.highlightValues(null)
    }
}
