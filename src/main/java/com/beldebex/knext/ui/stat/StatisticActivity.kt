/*
 * Runs the statistics screen: a traffic section, a month-beginning picker and three pie charts,
 * each with a legend list of colored rows. onCreate injects dependencies, binds views and styles
 * the pies. The presenter then drives the screen through the IStatisticScreen setters, and
 * TrafficPart reports interval changes back to the presenter. Each pie setter first rebuilds that
 * chart's legend through setPieClickListener, then loads the data, animates it and hides its
 * progress bar. Chart slices and legend rows stay in sync because row i always stands for entry i
 * of the first data set.
 */
package com.beldebex.knext.ui.stat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.chart.TrafficPart
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment

import dagger.Lazy

import javax.inject.Inject

class StatisticActivity : MvpActivity(), IStatisticScreen {

    /**
     * Wrapped in dagger Lazy, so the presenter is only built when providePresenter calls get().
     */
    @Inject lateinit var daggerPresenter: Lazy<StatisticPresenter>
    @InjectPresenter lateinit var presenter: StatisticPresenter

    /**
     * Moxy calls this when it needs a presenter instance; the launching intent is handed over
     * through setData before the instance is returned.
     */
    @ProvidePresenter fun providePresenter(): StatisticPresenter {
        return daggerPresenter.get().apply {
            setData(intent)
        }
    }

    /**
     * Every lateinit view below is assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvMonthBeginning: TextView
    private lateinit var pcRx: PieChart
    private lateinit var pbRxPie: ProgressBar
    private lateinit var llChartRxPie: LinearLayout
    private lateinit var llTopTenCdContainer: LinearLayout
    private lateinit var pcTopTenCd: PieChart
    private lateinit var pbTopTenCdPie: ProgressBar
    private lateinit var llChartTopTenCdPie: LinearLayout
    private lateinit var llTopTenFpContainer: LinearLayout
    private lateinit var pcTopTenFp: PieChart
    private lateinit var pbTopTenFpPie: ProgressBar
    private lateinit var llChartTopTenFpPie: LinearLayout
    private lateinit var trafficPart: TrafficPart

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if the base
        // class asks for the presenter during its own onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistic)
        setToolbar()
        showTitle(getString(R.string.activity_statistic_title))

        tvMonthBeginning = findViewById(R.id.tvMonthBeginning)
        // The generic type of findViewById is inferred from the field, so a view of another class
        // under this id would fail with ClassCastException.
        pcRx = findViewById(R.id.bcChartRxPie)
        pbRxPie = findViewById(R.id.pbChartRxPie)
        llChartRxPie = findViewById(R.id.llChartRxPie)
        llTopTenCdContainer = findViewById(R.id.llTopTenCdContainer)
        pcTopTenCd = findViewById(R.id.bcChartTopTenCdPie)
        pbTopTenCdPie = findViewById(R.id.pbChartTopTenCdPie)
        llChartTopTenCdPie = findViewById(R.id.llChartTopTenCdPie)
        llTopTenFpContainer = findViewById(R.id.llTopTenFpContainer)
        pcTopTenFp = findViewById(R.id.bcChartTopTenFpPie)
        pbTopTenFpPie = findViewById(R.id.pbChartTopTenFpPie)
        llChartTopTenFpPie = findViewById(R.id.llChartTopTenFpPie)
        // The lambda forwards every interval change picked in the traffic section to the
        // presenter.
        trafficPart = TrafficPart(findViewById(R.id.root)) { type -> presenter.onIntervalChanged(type) }

        // All three pies get identical styling; only their data differs later.
        initTrafficPieChart(pcRx)
        initTrafficPieChart(pcTopTenCd)
        initTrafficPieChart(pcTopTenFp)

        // This is the same view stored in tvMonthBeginning; the click only asks the presenter,
        // which answers through showSelectMonthBeginningDialog.
        findViewById<View>(R.id.tvMonthBeginning).setOnClickListener {
            presenter.onMonthBeginningClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattach the selection callback to a dialog restored by the fragment manager
        supportFragmentManager.fragments.forEach { frag ->
            if(frag is SimpleListDialogFragment)
                // The tag must equal the one passed in showSelectMonthBeginningDialog, or this
                // branch won't match the restored dialog.
                when(frag.tag){
                    "showSelectMonthBeginningDialog" -> frag.setOnClickListener(presenter::onMonthBeginningSelected)
                }
        }
    }

    /**
     * Sets up a static bar chart: no dragging, scaling or pinch zoom, no right axis and no left
     * axis, with labels only on a bottom x axis.
     */
    private fun initTrafficBarChart(chart: BarChart) {
        val xTextColor = ContextCompat.getColor(chart.context, R.color.textColor)
        with(chart) {
            isDragEnabled = false
            setScaleEnabled(false)
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setPinchZoom(false)
            setDrawGridBackground(false)
            axisRight.isEnabled = false

            with(xAxis) {
                // A granularity of 1 keeps axis steps at whole units, and setLabelCount(5, true)
                // forces exactly five evenly spaced labels.
                granularity = 1.0f
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLimitLinesBehindData(true)
                textColor = xTextColor
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(5, true)
            }

            with(axisLeft) {
                isEnabled = false
            }

            invalidate()
        }
    }

    /**
     * Percent mode makes each slice show its share of the total, and entry labels are off, so
     * slice names appear only in the legend rows.
     */
    private fun initTrafficPieChart(chart: PieChart) {
        with(chart) {
            description.isEnabled = false
            legend.isEnabled = false
            // An empty no-data text leaves the chart blank while its progress bar is still
            // visible.
            setNoDataText("")
            setHoleColor(ContextCompat.getColor(context, R.color.windowBackground))
            // The hole radius is a percentage of the pie radius, so the ring covers the outer 65
            // percent.
            setHoleRadius(35f)
            transparentCircleRadius = 0f
            setUsePercentValues(true)
            setDrawEntryLabels(false)
            invalidate()
        }
    }

    override fun setMonthBeginning(str: String) {
        tvMonthBeginning.text = str
    }

    override fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period?) {
        trafficPart.setData(data, period, true)
    }

    /**
     * The selected index preselects an item, and the picked item goes to
     * presenter.onMonthBeginningSelected; the tag is what onResume matches on.
     */
    override fun showSelectMonthBeginningDialog(items: List<String>, selected: Int) {
        SimpleListDialogFragment.show(
            supportFragmentManager,
            items,
            presenter::onMonthBeginningSelected,
            "showSelectMonthBeginningDialog",
            selected
        )
    }

    /**
     * The three providers map an entry index to the percent, traffic and name text of that legend
     * row. rotateCoeff picks a 45-degree spin window, so rotateCoeff 2 spins from 90 to 135
     * degrees.
     */
    override fun setRxDevicesPieData(
        rxData: PieData,
        percentProv: (Int) -> String,
        trafficProv: (Int) -> String,
        nameProv: (Int) -> String,
        rotateCoeff: Int
    ) {
        // The legend is rebuilt before the data is swapped, so its rows match the new entries.
        setPieClickListener(
            pcRx, llChartRxPie, rxData,
            percentProv,
            trafficProv,
            nameProv
        )
        with(pcRx) {
            data = rxData
            // Clears any slice selected on the previous data, since its index may not exist in the
            // new set.
            highlightValue(null)
            notifyDataSetChanged()
            invalidate()
            // The 850 ms grow animation and the 1250 ms spin are both started on the same chart.
            animateY(850)
            spin(1250, (rotateCoeff * 45f), (rotateCoeff + 1) * 45f, Easing.EaseInOutQuad)
        }
        // The progress bar is hidden only once data has arrived.
        pbRxPie.hide()
    }

    /**
     * Same sequence as setRxDevicesPieData, applied to pcTopTenCd and its legend.
     */
    override fun setRxTopTenDevicesData(
        rxData: PieData,
        percentProv: (Int) -> String,
        trafficProv: (Int) -> String,
        nameProv: (Int) -> String,
        rotateCoeff: Int
    ) {
        setPieClickListener(
            pcTopTenCd, llChartTopTenCdPie, rxData,
            percentProv,
            trafficProv,
            nameProv
        )
        with(pcTopTenCd) {
            data = rxData
            highlightValue(null)
            notifyDataSetChanged()
            invalidate()
            animateY(850)
            spin(1250, (rotateCoeff * 45f), (rotateCoeff + 1) * 45f, Easing.EaseInOutQuad)
        }
        pbTopTenCdPie.hide()
    }

    /**
     * Same sequence as setRxDevicesPieData, applied to pcTopTenFp and its legend.
     */
    override fun setRxTopTenFpDevicesData(
        rxData: PieData,
        percentProv: (Int) -> String,
        trafficProv: (Int) -> String,
        nameProv: (Int) -> String,
        rotateCoeff: Int
    ) {
        setPieClickListener(
            pcTopTenFp, llChartTopTenFpPie, rxData,
            percentProv,
            trafficProv,
            nameProv
        )
        with(pcTopTenFp) {
            data = rxData
            highlightValue(null)
            notifyDataSetChanged()
            invalidate()
            animateY(850)
            spin(1250, (rotateCoeff * 45f), (rotateCoeff + 1) * 45f, Easing.EaseInOutQuad)
        }
        pbTopTenFpPie.hide()
    }

    /**
     * Toggles llTopTenCdContainer, the container of the pcTopTenCd chart.
     */
    override fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        llTopTenCdContainer.setVisible(isVisible)
    }

    /**
     * Toggles llTopTenFpContainer, the container of the pcTopTenFp chart.
     */
    override fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        llTopTenFpContainer.setVisible(isVisible)
    }

    /**
     * Links a pie to its legend container in both directions and refills the container with one
     * inflated row per entry of the first data set.
     */
    private fun setPieClickListener(
        pieChart: PieChart,
        llContainer: LinearLayout,
        pieData: PieData,
        percentProvider: (Int) -> String,
        trafficProvider: (Int) -> String,
        nameProvider: (Int) -> String
    ) {
        pieChart.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                // Resets every row first, then marks the row whose index equals h.x. For example,
                // tapping the third slice gives h.x = 2.0, so child 2 gets contrastColor.
                override fun onValueSelected(e: Entry, h: Highlight) {
                    llContainer.children.forEach { currentEntry ->
                        val llColorItem =
                            currentEntry.findViewById<LinearLayout>(R.id.llRoot)
                        llColorItem.background =
                            ContextCompat.getDrawable(this@StatisticActivity, R.drawable.base_selector_transparent_grey)
                    }
                    llContainer.children.forEachIndexed { i, currentEntry ->
                        val llColorItem =
                            currentEntry.findViewById<LinearLayout>(R.id.llRoot)
                        if (i == h.x.toInt()) {
                            llColorItem.background = ContextCompat.getDrawable(this@StatisticActivity, R.color.contrastColor)
                        }
                    }
                }

                // With no slice selected, every row goes back to the default selector background.
                override fun onNothingSelected() {
                    llContainer.children.forEach { currentEntry ->
                        val llColorItem =
                            currentEntry.findViewById<LinearLayout>(R.id.llRoot)
                        llColorItem.background =
                            ContextCompat.getDrawable(this@StatisticActivity, R.drawable.base_selector_transparent_grey)
                    }
                }
            })

        // Clearing first keeps repeated calls from appending duplicate rows.
        llContainer.removeAllViews()

        // Only dataSets[0] is read, and an empty data set list throws IndexOutOfBoundsException.
        // Zero entries leave the legend empty.
        repeat( (pieData.dataSets[0] as IPieDataSet).entryCount){
            val colorEntryView =
                LayoutInflater.from(this).inflate(R.layout.activity_statistic_pie_entry, llContainer, false)

            val ivCircle = colorEntryView.findViewById<ImageView>(R.id.ivCircle)
            // The data set's getColor wraps by index modulo its color count, so with 3 colors
            // entry 4 takes color 1, matching its slice.
            ivCircle.setColorFilter((pieData.dataSets[0] as IPieDataSet).getColor(it))

            val tvPercent = colorEntryView.findViewById<TextView>(R.id.tvPercent)
            tvPercent.text = percentProvider(it)

            val tvTraffic = colorEntryView.findViewById<TextView>(R.id.tvTraffic)
            tvTraffic.text = trafficProvider(it)

            val tvText = colorEntryView.findViewById<TextView>(R.id.tvText)
            tvText.text = nameProvider(it)

            val llColorItem = colorEntryView.findViewById<LinearLayout>(R.id.llRoot)
            // Inside this lambda, `it` is the row index from repeat. The highlight passes false so
            // the chart listener is not invoked, which is why the backgrounds are reset here
            // directly.
            llColorItem.setOnClickListener { item ->
                pieChart.highlightValue(
                    Highlight(
                        it.toFloat(),
                        (pieData.dataSets[0] as IPieDataSet).getEntryForIndex(it).y,
                        0
                    ), false
                )
                llContainer.children.forEach { currentEntry ->
                    val llColorItem =
                        currentEntry.findViewById<LinearLayout>(R.id.llRoot)
                    llColorItem.background = ContextCompat.getDrawable(this, R.drawable.base_selector_transparent_grey)
                }
                // This llColorItem is the clicked row's own view, not the loop variable above, so
                // it is marked after all rows were reset.
                llColorItem.background = ContextCompat.getDrawable(this, R.color.contrastColor)
            }

            // Rows are added in entry order, which makes child i match entry i; onValueSelected
            // relies on that.
            llContainer.addView(colorEntryView)
        }
    }
}
