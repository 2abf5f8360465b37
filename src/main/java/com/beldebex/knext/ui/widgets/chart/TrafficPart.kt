/*
 * Draws a stacked receive/transmit traffic bar chart for a chosen interface and period, together
 * with totals, a peak value and a period selector. initPart wires the views and simulates a tap on
 * the day button, which resets state, shows the loader and hands the period to the constructor
 * callback. The caller is expected to answer with setIFaceData or setData, which stores the list
 * and period, builds the bars and hides the loader. The day and month offset lives in
 * period.shiftPeriod on the Period value itself, so the arrow buttons and the date header both
 * read and change that shared value.
 */
package com.beldebex.knext.ui.widgets.chart

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.InterfaceRxTxData
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.designItems.KNActionView
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.chartMarkers.DoubleTrafficMarker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

/**
 * onIntervalChangedListened is invoked with the period whenever the chart needs fresh data: on a
 * period button tap, on an arrow tap and at initPart.
 */
class TrafficPart(parentView: View, private val onIntervalChangedListened: ((StatisticManager.Companion.Period) -> Unit)) {

    private val context = parentView.context

    private val tvIfaceSelector = parentView.findViewById<KNActionView>(R.id.iFaceSelector)
    private val bcChartRxTxBar = parentView.findViewById<BarChart>(R.id.bcChartRxTxBar)
    private val lavLoadingAnimation =
        parentView.findViewById<LottieAnimationView>(R.id.ivTrafficLoadingAnimation)
    private val llChartColumnSelector = parentView.findViewById<LinearLayout>(R.id.llChartColumnSelector)
    private val tvChartSelectedColumn = parentView.findViewById<TextView>(R.id.tvChartSelectedColumn)
    private val ibChartPreviousColumn = parentView.findViewById<ImageButton>(R.id.ibChartPreviousColumn)
    private val ibChartNextColumn = parentView.findViewById<ImageButton>(R.id.ibChartNextColumn)
    private val llTotalValueContainer = parentView.findViewById<LinearLayout>(R.id.llTotalValueContainer)
    private val llTotalValueRx = parentView.findViewById<LinearLayout>(R.id.llTotalValueRx)
    private val tvTotalValueRx = parentView.findViewById<TextView>(R.id.tvTotalValueRx)
    private val tvTotalValueUnitRx = parentView.findViewById<TextView>(R.id.tvTotalValueUnitRx)
    private val ivTotalValueRx = parentView.findViewById<ImageView>(R.id.ivTotalValueRx)
    private val llTotalValueTx = parentView.findViewById<LinearLayout>(R.id.llTotalValueTx)
    private val tvTotalValueTx = parentView.findViewById<TextView>(R.id.tvTotalValueTx)
    private val tvTotalValueUnitTx = parentView.findViewById<TextView>(R.id.tvTotalValueUnitTx)
    private val ivTotalValueTx = parentView.findViewById<ImageView>(R.id.ivTotalValueTx)
    private val clSpikeValueContainer = parentView.findViewById<ConstraintLayout>(R.id.clSpikeValueContainer)
    private val tvSpikeValue = parentView.findViewById<TextView>(R.id.tvSpikeValue)
    private val llNoData = parentView.findViewById<ViewGroup>(R.id.llNoData)

    /**
     * Order does not matter: onCheckChanged matches buttons by view id, not by position.
     */
    private val periodButtons = listOf(
        parentView.findViewById<Button>(R.id.periodHour),
        parentView.findViewById<Button>(R.id.periodDay),
        parentView.findViewById<Button>(R.id.periodMonth),
        parentView.findViewById<Button>(R.id.periodYear)
    )

    /**
     * Null until setIFaceData runs; onSelectedIFaceChanged relies on it being set by then, since
     * only setIFaceData installs the selector listener.
     */
    private var iFaceData: List<InterfaceRxTxData>? = null
    /**
     * Index into iFaceData. onCheckChanged resets it to 0, so a period change always starts on the
     * first interface.
     */
    private var selectedIFaceItem: Int = 0
    /**
     * Set by onCheckChanged and consumed once by the next setData, which clears the highlight and
     * zoom for the new data.
     */
    private var isIntervalChanged: Boolean = false
    /**
     * Last list drawn; the RX/TX total toggles redraw from it without asking the caller again.
     */
    private var infoForChartList: List<RxTxData> = listOf()
    /**
     * Period of the data currently shown, as passed to setData; it can differ from
     * selectedInterval until the caller's data arrives.
     */
    private var period: StatisticManager.Companion.Period = StatisticManager.Companion.Period.Day

    var selectedInterval = StatisticManager.Companion.Period.Day
        private set

    /**
     * Must run once before any data is set: the chart styling and click listeners are installed
     * here, and the final call triggers the first data request through the callback.
     */
    fun initPart() {
        initTrafficStackedBarChart(bcChartRxTxBar)
        initRxTxTotalValueViews()
        initRxTxNavigationButtons()
        initRxTxPeriodButtons()
        onCheckChanged(R.id.periodDay)
    }

    private fun initRxTxPeriodButtons() {
        periodButtons.forEach { button ->
            button.setOnClickListener {
                onCheckChanged(it.id)
            }
        }
    }

    private fun initRxTxNavigationButtons() {
        ibChartPreviousColumn.setOnClickListener {
            // Only day and month periods can be shifted; for other periods the arrows do nothing
            // even if enabled.
            if (period == StatisticManager.Companion.Period.Day
                || period == StatisticManager.Companion.Period.Month
            ) {
                // Offsets are zero or negative, 0 being the current day or month, so previous
                // decrements and next increments back toward 0.
                --period.shiftPeriod
                onUpdateChart(period)
            }
        }

        ibChartNextColumn.setOnClickListener {
            if (period == StatisticManager.Companion.Period.Day
                || period == StatisticManager.Companion.Period.Month
            ) {
                period.shiftPeriod++
                onUpdateChart(period)
            }
        }
    }

    /**
     * Hides the old bars and clears the highlight before asking the caller for data, so a stale
     * highlight is not drawn over new bars.
     */
    private fun onUpdateChart(period: StatisticManager.Companion.Period) {
        bcChartRxTxBar.setVisibleOrInvisible(false)
        bcChartRxTxBar.highlightValue(null)
        lavLoadingAnimation.show()
        llNoData.setVisibleOrInvisible(false)
        tvChartSelectedColumn.text = getCurrentPeriodDisplayText()
        onIntervalChangedListened.invoke(period)
        setRxTxNavigationButtonsState()
    }

    /**
     * Next is enabled only while shiftPeriod is below 0, so the user cannot move past the current
     * day or month; how far back previous may go is decided by period.isShiftInRange.
     */
    private fun setRxTxNavigationButtonsState() {
        if (period == StatisticManager.Companion.Period.Day || period == StatisticManager.Companion.Period.Month) {
            ibChartPreviousColumn.isEnabled = period.isShiftInRange()
            ibChartNextColumn.isEnabled = period.shiftPeriod < 0

        } else {
            ibChartPreviousColumn.isEnabled = false
            ibChartNextColumn.isEnabled = false
        }
    }

    /**
     * Uses the period field, not selectedInterval; setStackedBarData calls it again after setData
     * has stored the new period.
     */
    private fun getCurrentPeriodDisplayText(): String {

        return when (period) {

            StatisticManager.Companion.Period.Day -> {
                val cal = Calendar.getInstance()
                // Example: shiftPeriod -1 moves the calendar to yesterday, so the header reads the
                // day number, the short month name and the year of yesterday.
                cal.add(Calendar.DAY_OF_MONTH, period.shiftPeriod)

                val dayNumber = cal[Calendar.DAY_OF_MONTH]
                val month = SimpleDateFormat("MMM", Locale.getDefault()).format(cal.time)
                val year = cal[Calendar.YEAR]

                return "$dayNumber $month $year"
            }

            StatisticManager.Companion.Period.Month -> {
                val cal = Calendar.getInstance()
                cal.add(Calendar.MONTH, period.shiftPeriod)

                val year = cal[Calendar.YEAR]
                // LLLL gives the stand-alone full month name, which differs from the in-date form
                // in some locales.
                val month = SimpleDateFormat("LLLL", Locale.getDefault()).format(cal.time)

                return "$month $year"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The two totals act as mutually exclusive toggles: selecting one clears the other, and
     * tapping the selected one again clears both, which returns the chart to the combined stacked
     * view.
     */
    private fun initRxTxTotalValueViews() {
        llTotalValueRx.setOnClickListener {
            llTotalValueRx.isSelected = !llTotalValueRx.isSelected
            llTotalValueTx.isSelected = false

            showSelectedTraffic(
                isOnlyRx = llTotalValueRx.isSelected,
                isOnlyTx = llTotalValueTx.isSelected
            )
        }

        llTotalValueTx.setOnClickListener {
            llTotalValueTx.isSelected = !llTotalValueTx.isSelected
            llTotalValueRx.isSelected = false

            showSelectedTraffic(
                isOnlyRx = llTotalValueRx.isSelected,
                isOnlyTx = llTotalValueTx.isSelected
            )
        }
    }

    private fun showSelectedTraffic(isOnlyRx: Boolean, isOnlyTx: Boolean) {
        setData(
            infoForChartList,
            period,
            isOnlyRx = isOnlyRx,
            isOnlyTx = isOnlyTx
        )
    }

    /**
     * Stores the interface list and redraws with the traffic of the currently selected interface;
     * an empty list draws an empty chart, which setData shows as the no-data state.
     */
    fun setIFaceData(
        iFaceData: List<InterfaceRxTxData>,
        period: StatisticManager.Companion.Period,
        isNeedVisualUpdate: Boolean = false,
        fragmentManager: FragmentManager
    ) {
        this.iFaceData = iFaceData
        // Records the period the data belongs to, so later interface switches in
        // onSelectedIFaceChanged redraw with the same period.
        selectedInterval = period

        updateIFaceSelectorText()

        // The listener is replaced on each call, so the dialog always lists the names from the
        // latest list, with the current index preselected.
        tvIfaceSelector?.setOnClickListener {
            ListBottomSheetDialog.show(
                fragmentManager,
                "showIFaceDialog",
                context.resources.getString(R.string.activity_statistic_interface),
                iFaceData.map { it.iface.name },
                selectedIFaceItem,
                ::onSelectedIFaceChanged
            )
        }

        tvIfaceSelector?.setVisible(true)

        setData(
            if (iFaceData.isNotEmpty()) iFaceData[selectedIFaceItem].traffic else listOf(),
            period,
            isNeedVisualUpdate
        )
    }

    private fun updateIFaceSelectorText() {
        iFaceData?.let { iFaceData ->
            tvIfaceSelector?.setEndInfoText(
                if (iFaceData.isNotEmpty()) iFaceData[selectedIFaceItem].iface.name else ""
            )
        }
    }

    /**
     * Called back by the dialog with the picked index; isNeedVisualUpdate keeps its default false,
     * so no bar animation runs here.
     */
    private fun onSelectedIFaceChanged(position: Int) {
        selectedIFaceItem = position
        setData(iFaceData!![selectedIFaceItem].traffic, selectedInterval)
        updateIFaceSelectorText()
    }

    /**
     * The filter defaults read the toggle views at call time, so a caller that passes no flags
     * keeps the user's current RX or TX filter.
     */
    fun setData(
        infoForChartListSource: List<RxTxData>,
        period: StatisticManager.Companion.Period,
        isNeedVisualUpdate: Boolean = false,
        isOnlyRx: Boolean = llTotalValueRx.isSelected,
        isOnlyTx: Boolean = llTotalValueTx.isSelected,
    ) {

        infoForChartList = infoForChartListSource

        this@TrafficPart.period = period

        // Turns an x position into a date label for the axis and the accessibility text. Example
        // with 24 items: 23.6 passes the toInt check as 23, rounds to 24 and is clamped to index
        // 23.
        val valueRxTxFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // infoForChartList here is the field just assigned above, while period is this
                // method's parameter.
                return if (value.toInt() < 0 || value.toInt() >= infoForChartList.size) "" else {
                    var safeIndex = value.roundToInt()
                    if (safeIndex < 0) safeIndex = 0
                    if (safeIndex >= infoForChartList.size) safeIndex = infoForChartList.size - 1
                    period.getDate(infoForChartList[safeIndex].ts)
                }
            }
        }

        setRxTxTraffic(
            infoForChartList,
            period,
            valueRxTxFormatter,
            isNeedVisualUpdate,
            isOnlyRx,
            isOnlyTx
        )

        // Counts as no data when the list is empty or every entry has both rx and tx equal to 0.
        val isNoData = infoForChartListSource.firstOrNull {
            !(it.rx == 0L && it.tx == 0L)
        } == null

        llNoData.setVisibleOrInvisible(isNoData)
        bcChartRxTxBar.setVisibleOrInvisible(!isNoData)
        // Disabling the totals while there is no data stops the RX and TX filter toggles from
        // being tapped; the colors below grey them out to match.
        llTotalValueTx.isEnabled = !isNoData
        tvTotalValueTx.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.text_color_primary
            )
        )
        tvTotalValueUnitTx.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.chart_legend_text_tx
            )
        )
        ivTotalValueTx.setColorFilter(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.chart_legend_text_tx
            )
        )
        llTotalValueRx.isEnabled = !isNoData
        tvTotalValueRx.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.text_color_primary
            )
        )
        tvTotalValueUnitRx.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.chart_legend_text_rx
            )
        )
        ivTotalValueRx.setColorFilter(
            ContextCompat.getColor(
                context,
                if (isNoData) R.color.chart_no_data_text else R.color.chart_legend_text_rx
            )
        )

        // Resetting here, after setRxTxTraffic has set the new chart data, ensures the old
        // highlight and zoom do not carry over into a new period.
        if (isIntervalChanged) {
            resetSelection()
            resetScale()

            isIntervalChanged = false
        }

        setRxTxNavigationButtonsState()
    }

    /**
     * Builds one bar per list item, totals and peak values, then hands the chart data to
     * setStackedBarData.
     */
    private fun setRxTxTraffic(
        infoForChartList: List<RxTxData>,
        period: StatisticManager.Companion.Period,
        valueFormatter: ValueFormatter,
        isNeedVisualUpdate: Boolean = false,
        isOnlyRx: Boolean = false,
        isOnlyTx: Boolean = false
    ) {

        var maxRxTxAfterScaling = 0F
        // Largest single rx or tx value in the list; it selects one common divider, so every bar
        // is scaled alike.
        val maxNormalValue = infoForChartList.maxOfOrNull { info ->
            info.rx.coerceAtLeast(info.tx)
        } ?: 0L

        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        val rxColor = ContextCompat.getColor(context, R.color.chart_rx)
        val txColor = ContextCompat.getColor(context, R.color.chart_tx)

        infoForChartList.forEachIndexed { index, info ->

            val rxValScaled: Float
            val txValScale: Float

            // In combined mode each bar's height is the larger of rx and tx: the smaller value is
            // drawn in full and only the excess of the larger is stacked on it. Example: rx 10, tx
            // 4 gives segments tx 4 and rx 6, total 10.
            when {
                isOnlyRx -> {
                    rxValScaled = info.rx.toFloat()
                    txValScale = 0F
                }

                isOnlyTx -> {
                    rxValScaled = 0F
                    txValScale = info.tx.toFloat()
                }

                else -> {
                    when {
                        info.rx > info.tx -> {
                            rxValScaled = (info.rx - info.tx).toFloat()
                            txValScale = info.tx.toFloat()
                        }

                        info.tx > info.rx -> {
                            rxValScaled = info.rx.toFloat()
                            txValScale = (info.tx - info.rx).toFloat()
                        }

                        else -> {
                            rxValScaled = info.rx.toFloat()
                            txValScale = 0F
                        }
                    }
                }
            }

            val rxValForBar = rxValScaled / TrafficFormatter.getBitsDivider(maxNormalValue)
            val txValForBar = txValScale / TrafficFormatter.getBitsDivider(maxNormalValue)

            // Tallest stacked bar after scaling; setStackedBarData uses it to place the bottom of
            // the y axis.
            maxRxTxAfterScaling = maxRxTxAfterScaling.coerceAtLeast(rxValForBar+txValForBar)

            val data = when {
                isOnlyRx -> {
                    floatArrayOf(rxValForBar)
                }

                isOnlyTx -> {
                    floatArrayOf(txValForBar)
                }

                else -> {
                    // Stack order is bottom first: the smaller value sits at the bottom and the
                    // excess on top, matching the segment values computed above.
                    when {
                        info.rx > info.tx -> {
                            floatArrayOf(txValForBar, rxValForBar)
                        }

                        info.tx > info.rx -> {
                            floatArrayOf(rxValForBar, txValForBar)
                        }

                        else -> {
                            floatArrayOf(rxValForBar, txValForBar)
                        }
                    }
                }
            }

            // In combined mode two colors are added per entry, one per stack segment in the same
            // order, so each bar's colors follow which value was larger.
            if (!isOnlyRx && !isOnlyTx) {
                when {
                    info.rx > info.tx -> {
                        colors.add(txColor)
                        colors.add(rxColor)
                    }

                    info.tx > info.rx -> {
                        colors.add(rxColor)
                        colors.add(txColor)
                    }

                    else -> {
                        colors.add(rxColor)
                        colors.add(txColor)
                    }
                }
            }

            entries.add(BarEntry(
                index.toFloat(),
                data
            ))
        }

        // Single-value modes add one color after the loop, used for every bar.
        if (isOnlyRx) {
            colors.add(rxColor)
        } else if (isOnlyTx) {
            colors.add(txColor)
        }

        val set1 = BarDataSet(entries, "")
        set1.colors = colors.toList()
        set1.stackLabels = when {
            isOnlyRx -> {arrayOf("RX")}
            isOnlyTx -> {arrayOf("TX")}
            else -> {arrayOf("RX", "TX")}
        }
        set1.isHighlightEnabled = true
        set1.highLightAlpha = 20

        val data = BarData(listOf(set1))

        data.setDrawValues(false)

        // Splits the bars into about six groups for the content description. Example: 24 bars
        // gives groups of 4, so six groups; 10 bars gives 1.67, rounded to groups of 2, so five
        // groups; six or fewer bars give one bar per group.
        val xValCount = entries.size.toDouble()
        val sizeFor6Items = if (xValCount > 6) {
            xValCount / 6
        } else {
            1.0
        }
        // An empty entry list yields no chunks and so an empty description.
        bcChartRxTxBar.contentDescription = entries.chunked(sizeFor6Items.roundToInt())
            .joinToString(
                ", "
            ) { chunkedBarItems ->
                context.resources.getString(
                    R.string.content_description_activity_traffic_part,
                    valueFormatter.getFormattedValue(chunkedBarItems.first().x),
                    valueFormatter.getFormattedValue(chunkedBarItems.last().x),
                    TrafficFormatter.formatAmountForChart(
                        chunkedBarItems.sumOf { it.y.toLong() },
                        true,
                        data.yMax.toLong()
                    )
                )
            }

        setStackedBarData(
            bcChartRxTxBar,
            lavLoadingAnimation,
            data,
            valueFormatter,
            { pos, _ ->
                Pair(
                    TrafficFormatter.formatAmountForChart(
                        infoForChartList[pos].tx,
                        true,
                        infoForChartList[pos].tx
                    ),
                    TrafficFormatter.formatAmountForChart(
                        infoForChartList[pos].rx,
                        true,
                        infoForChartList[pos].rx
                    )
                )
            },
            { pos ->
                period.getDateForTooltip(infoForChartList[pos].ts)
            },
            isNeedVisualUpdate,
            entries.size,
            isOnlyRx = isOnlyRx,
            isOnlyTx = isOnlyTx,
            maxRxTxAfterScaling
        )

        // Totals and the peak use the raw rx and tx values, not the scaled bar values.
        val valueRx = infoForChartList.map { info -> info.rx }.sum()

        tvTotalValueRx.text = TrafficFormatter.formatBitSpeedValue(valueRx)
        tvTotalValueUnitRx.text = TrafficFormatter.getAmountUnit(valueRx)

        val valueTx = infoForChartList.map { info -> info.tx }.sum()

        tvTotalValueTx.text = TrafficFormatter.formatBitSpeedValue(valueTx)
        tvTotalValueUnitTx.text = TrafficFormatter.getAmountUnit(valueTx)

        // The peak follows the active filter: the largest tx, the largest rx, or the largest of
        // either, and 0 for an empty list.
        val valueSpike = when {
            isOnlyTx -> infoForChartList.maxOfOrNull { info -> info.tx } ?: 0L
            isOnlyRx -> infoForChartList.maxOfOrNull { info -> info.rx } ?: 0L
            else -> {
                infoForChartList.maxOfOrNull { info ->
                    info.rx.coerceAtLeast(info.tx)
                } ?: 0L
            }
        }

        tvSpikeValue.text = TrafficFormatter.formatAmountThreeDigits(valueSpike)
    }

    /**
     * Applies the prepared data to the chart, configures the axes and the marker, then shows the
     * chart and hides the loader.
     */
    private fun setStackedBarData(
        barChart: BarChart,
        barProgressBar: LottieAnimationView,
        data: BarData,
        formatter: ValueFormatter,
        trafficFormatterTxRx: (Int, Long) -> Pair<String, String>,
        bubbleDateFormatter: (Int) -> String,
        isNeedVisualUpdate: Boolean,
        numberOfValues: Int,
        isOnlyRx: Boolean = false,
        isOnlyTx: Boolean = false,
        maxRxTxAfterScaling: Float = 1F
    ) {
        barChart.data = data


        // Forced x label count: 5 for five or more bars, the bar count for 2 to 4, and 2 for zero
        // or one bar.
        val labelCount = when {
            numberOfValues >= 5 -> 5
            numberOfValues in 2..4 -> numberOfValues
            else -> 2
        }

        barChart.xAxis.setLabelCount(labelCount, true)
        barChart.xAxis.valueFormatter = formatter
        // Setting the minimum to 10% of the tallest bar below zero leaves a small empty band under
        // the bars. With a maximum of 0 it stays at 0.
        barChart.axisLeft.axisMinimum = -0.1F * maxRxTxAfterScaling
        barChart.axisRight.axisMinimum = -0.1F * maxRxTxAfterScaling
        barChart.axisLeft.spaceTop=0F
        barChart.axisRight.spaceTop=0F

        // An existing marker is updated rather than replaced, so its lambdas use the current list,
        // period and filter.
        if (barChart.marker is DoubleTrafficMarker) {
            (barChart.marker as DoubleTrafficMarker).trafficFormatterTxRx = trafficFormatterTxRx
            (barChart.marker as DoubleTrafficMarker).titleFormatter = bubbleDateFormatter
            (barChart.marker as DoubleTrafficMarker).isOnlyRx = isOnlyRx
            (barChart.marker as DoubleTrafficMarker).isOnlyTx = isOnlyTx

        } else {
            val marker = DoubleTrafficMarker(
                context,
                trafficFormatterTxRx,
                bubbleDateFormatter,
                isOnlyRx, isOnlyTx
            )
            marker.chartView = barChart // For bounds control
            barChart.marker = marker
        }

        // Runs after barChart.data is set, since it reads the data sets and their entry count.
        setBarWidth(barChart, data)

        // Zoom is reset and the chart is redrawn before the optional animation starts.
        barChart.fitScreen()
        barChart.notifyDataSetChanged()
        barChart.invalidate()

        // Only callers that pass isNeedVisualUpdate get the 500 ms vertical grow-in; interface
        // switches and filter toggles redraw without it.
        if (isNeedVisualUpdate) {
            barChart.animateY(500, Easing.EaseInOutQuad)
        }

        clSpikeValueContainer.setVisibleOrInvisible(true)
        llTotalValueContainer.setVisibleOrInvisible(true)

        tvChartSelectedColumn.text = getCurrentPeriodDisplayText()
        // The header row with the arrows is visible only for periods whose isSelectorEnabled
        // returns true.
        llChartColumnSelector.setVisible(selectedInterval.isSelectorEnabled())

        barChart.setVisibleOrInvisible(true)
        barProgressBar.hide()
    }

    /**
     * Sets the fixed look and touch behaviour of the chart; called once from initPart, before any
     * data is set.
     */
    private fun initTrafficStackedBarChart(chart: BarChart) {

        val colorForXAxis = ContextCompat.getColor(chart.context, R.color.textColor)

        // Dragging, scaling and pinch zoom are all off, so the only touch interaction is tapping a
        // bar to highlight it.
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setExtraLeftOffset(0F)
        chart.setExtraRightOffset(0F)
        chart.setExtraTopOffset(0F)
        chart.setExtraBottomOffset(0F)


        chart.setDrawBorders(false)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        chart.isHighlightPerTapEnabled = true
        chart.isHighlightPerDragEnabled = false

        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false

        chart.xAxis.granularity = 1f
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawLimitLinesBehindData(true)
        chart.xAxis.textColor = colorForXAxis


        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setAvoidFirstLastClipping(false)

        // Negative spacing on both sides trims the x range so the first and last bars reach the
        // chart edges.
        chart.xAxis.spaceMin = -0.5f
        chart.xAxis.spaceMax = -0.5f
        chart.xAxis.yOffset = -15f
        chart.xAxis.xOffset = 0f
        chart.xAxis.labelRotationAngle = 0f
        chart.xAxis.textSize = 11f
        chart.xAxis.textColor = ContextCompat.getColor(context, R.color.chart_legend_bubble_title)

        chart.setExtraLeftOffset(0f)
        chart.setExtraRightOffset(0f)
        chart.setExtraTopOffset(0f)
        chart.setExtraBottomOffset(0f)

        // The left, top and right offsets are converted from dp to pixels. The top gets 10 dp
        // extra, and the bottom offset is 0.
        chart.setViewPortOffsets(
            Utils.convertDpToPixel(chart.minOffset),
            Utils.convertDpToPixel(chart.minOffset + 10),
            Utils.convertDpToPixel(chart.minOffset),
            0f
        )

        // The peak container's bottom margin is set to minus (minOffset + 1) dp, moving it down by
        // that amount relative to the chart.
        val layout = clSpikeValueContainer.layoutParams as ViewGroup.MarginLayoutParams
        layout.bottomMargin = -Utils.convertDpToPixel(chart.minOffset + 1).toInt()
        clSpikeValueContainer.layoutParams = layout

        chart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e == null || h == null) {
                    return
                }

                // Replaces the tapped highlight with one that carries only x and the data set, so
                // the whole stacked bar is highlighted rather than one segment. Passing false
                // keeps this listener from being called again in a loop.
                val highlight = Highlight(h.x, Float.NaN, h.dataSetIndex)
                chart.highlightValue(highlight, false)
            }

            override fun onNothingSelected() {
            }
        })

        chart.invalidate()
    }

    /**
     * Tapping a period button restyles every button, switches selectedInterval, resets the
     * interface index and the shift, and requests new data. An id not in the when keeps the
     * previous interval.
     */
    private fun onCheckChanged(@IdRes btnId: Int) {
        periodButtons.forEach { button ->
            if (button.id == btnId) {
                button.isSelected = true
                button.typeface = ResourcesCompat.getFont(context, R.font.default_semibold)
                button.elevation = context.resources.getDimension(R.dimen.default_elevation)
            } else {
                button.isSelected = false
                button.typeface = ResourcesCompat.getFont(context, R.font.default_regular)
                button.elevation = 0F
            }
        }

        when (btnId) {
            R.id.periodHour -> selectedInterval = StatisticManager.Companion.Period.Hour
            R.id.periodDay -> selectedInterval = StatisticManager.Companion.Period.Day
            R.id.periodMonth -> selectedInterval = StatisticManager.Companion.Period.Month
            R.id.periodYear -> selectedInterval = StatisticManager.Companion.Period.Year
        }

        selectedIFaceItem = 0
        isIntervalChanged = true

        // Each new period starts at the current day or month, whatever offset it had before.
        selectedInterval.shiftPeriod = 0

        // The totals and the peak are hidden until setStackedBarData shows them again with the new
        // data.
        llTotalValueContainer.setVisibleOrInvisible(false)
        clSpikeValueContainer.setVisibleOrInvisible(false)

        tvChartSelectedColumn.text = getCurrentPeriodDisplayText()
        llChartColumnSelector.setVisible(selectedInterval.isSelectorEnabled())

        onUpdateChart(selectedInterval)
    }

    /**
     * The x range runs from -0.5 to entryCount - 0.5, so each bar is centred on its integer index.
     * Example: 24 entries give -0.5 to 23.5.
     */
    private fun setBarWidth(barChart: BarChart, barData: BarData) {
        if (barData.dataSets.size > 1) {
            val groupSpace = 0.3f
            val barSpace = 0.02f // x2 dataset

            // With two data sets: (1 - 0.3) / 2 - 0.02 = 0.33 per bar. A negative width is not
            // applied.
            val barWidth: Float = ((1f - groupSpace) / barData.dataSets.size) - barSpace
            if (barWidth >= 0f) {
                barData.barWidth = barWidth
            }

            // (barWidth + barSpace) * 2 + groupSpace = 1.00 -> interval per "group"
            val groupCount = (barData.dataSets[0] as IBarDataSet).entryCount
            // The range is only adjusted when entryCount is not -1.
            if (groupCount != -1) {
                barChart.xAxis.axisMinimum = -0.5f
                barChart.xAxis.axisMaximum = groupCount - 1 + 0.5f
                barChart.xAxis.setCenterAxisLabels(true)
            }
            barChart.groupBars(0f, groupSpace, barSpace)
        } else {
            barChart.xAxis.setCenterAxisLabels(false)
            barChart.xAxis.axisMinimum = -0.5f
            barChart.xAxis.axisMaximum = (barData.dataSets[0] as IBarDataSet).entryCount - 1 + 0.5f
        }
    }

    private fun resetScale() {
        bcChartRxTxBar.fitScreen()
    }

    /**
     * Clearing the touch listener's last highlight keeps the next tap from being compared with a
     * highlight from the old data.
     */
    private fun resetSelection() {
        bcChartRxTxBar.onTouchListener.setLastHighlighted(null)
        bcChartRxTxBar.highlightValues(null)
    }

    /**
     * Shows the chart, totals and peak without redrawing data, so whatever data the chart already
     * holds stays on screen.
     */
    fun hideLoaders() {
        lavLoadingAnimation.hide()
        bcChartRxTxBar.setVisibleOrInvisible(true)
        clSpikeValueContainer.setVisibleOrInvisible(true)
        llTotalValueContainer.show()
        setRxTxNavigationButtonsState()
    }
}
