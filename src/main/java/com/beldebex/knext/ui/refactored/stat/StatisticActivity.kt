/*
 * Shows a statistics screen made of a traffic section handled by TrafficPart and two top-devices
 * pie charts (Cd and Fp), each paired with a list of rows in a LinearLayout. The presenter drives
 * the screen through the IStatisticScreen calls: showDataLoaders swaps both pies for progress
 * bars, and each set...Data method fills one pie, rebuilds its rows and shows it again. Selection
 * is kept in step both ways by index: tapping a slice marks the matching row, and tapping a row
 * highlights its slice or clears it on a second tap. The presenter comes from Dagger and receives
 * the launching intent before it is returned.
 */
package com.beldebex.knext.ui.refactored.stat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityStatisticBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import com.beldebex.knext.ui.widgets.chart.TrafficPart

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StatisticActivity : MvpActivity<ActivityStatisticBinding>(), IStatisticScreen {

    /**
     * Lazy, so the presenter is created only when providePresenter calls get(), not at injection
     * time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<StatisticPresenter>

    /**
     * Set through the binder's bind with the instance that providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: StatisticPresenter

    private lateinit var trafficPart: TrafficPart

    /**
     * The binder calls this to create the presenter, which gets the intent through setData before
     * anything else can use it.
     */
    @ProvidePresenter
    fun providePresenter() : StatisticPresenter {
        val presenter = daggerPresenter.get()
        presenter.setData(this.intent)
        return presenter
    }

    override fun getViewBinding(): ActivityStatisticBinding {
        return ActivityStatisticBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already set if the base
        // class asks providePresenter for a presenter during its own onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        setToolbar()
        showTitle(getString(R.string.activity_statistic_title))

        // Forwards each period chosen in the traffic section to the presenter.
        trafficPart = TrafficPart(binding.root) { period ->
            presenter.onIntervalChanged(period)
        }

        initTrafficPieChart(binding.pcChartTopTenCdPie)
        initTrafficPieChart(binding.pcChartTopTenFpPie)

        findViewById<View>(R.id.tvMonthBeginning).setOnClickListener {
            presenter.onMonthBeginningClick()
        }

        trafficPart.initPart()
    }

    /**
     * Shared styling for both pies. Description, legend and slice labels are off because each
     * pie's row list shows the name, traffic and percent. Values are drawn as percents, and the
     * empty no-data text leaves a chart with no data blank.
     */
    private fun initTrafficPieChart(chart: PieChart) {
        chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setHoleColor(ContextCompat.getColor(chart.context, R.color.windowBackground))
            holeRadius = 35f
            setTransparentCircleRadius(0f)
            setUsePercentValues(true)
            setDrawEntryLabels(false)
            invalidate()
        }
    }

    override fun setMonthBeginning(str: String) {
        binding.tvMonthBeginning.setBottomInfoText(str)
    }

    override fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period) {
        trafficPart.setData(data, period, true)
    }

    /**
     * Lists items in a bottom sheet with index selected preselected, and passes the chosen index
     * to presenter.onMonthBeginningSelected.
     */
    override fun showSelectMonthBeginningDialog(items: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            supportFragmentManager,
            "showSelectMonthBeginningDialog",
            getString(R.string.activity_statistic_month_beginning),
            items,
            selected,
            presenter::onMonthBeginningSelected
        )
    }

    /**
     * Puts both pies into their loading state. Each set...Data method later undoes this for its
     * own chart only.
     */
    override fun showDataLoaders() {
        binding.pcChartTopTenCdPie.setVisibleOrInvisible(false)
        binding.pcChartTopTenFpPie.setVisibleOrInvisible(false)
        binding.llChartTopTenCdPie.setVisibleOrInvisible(false)
        binding.llChartTopTenFpPie.setVisibleOrInvisible(false)
        binding.pbChartTopTenCdPie.setVisibleOrInvisible(true)
        binding.pbChartTopTenFpPie.setVisibleOrInvisible(true)
    }

    override fun hideCdTopLoader() {
        binding.pbChartTopTenCdPie.hide()
    }

    override fun hideFpTopLoader() {
        binding.pbChartTopTenFpPie.hide()
    }

    override fun hideTrafficLoader() {
        trafficPart.hideLoaders()
    }

    /**
     * Fills the Cd pie. The three providers give the texts for row i. rotateCoeff sets the spin
     * range from 45*rotateCoeff to 45*(rotateCoeff+1) degrees. For example, rotateCoeff 2 turns
     * the pie from 90 to 135 degrees over 1250 ms.
     */
    override fun setRxTopTenDevicesData(
        rxData: PieData,
        percentProv: (position: Int) -> String,
        trafficProv: (position: Int) -> String,
        nameProv: (position: Int) -> String,
        rotateCoeff: Int
    ) {
        // Rebuilds the rows from rxData so that row i matches slice i. It also replaces the
        // listener that refers to the previous rows.
        setPieClickListener(
            binding.pcChartTopTenCdPie,
            binding.llChartTopTenCdPie,
            rxData,
            percentProv,
            trafficProv,
            nameProv
        )
        binding.pcChartTopTenCdPie.apply {
            data = rxData
            // A highlight left from earlier data would point at another slice of the new data.
            highlightValue(null)
            // Makes the chart recompute itself for the new data. The invalidate that follows
            // redraws it, and animateY and spin then play at the same time.
            notifyDataSetChanged()
            invalidate()
            animateY(850)
            spin(
                1250,
                45f * rotateCoeff,
                45f * (rotateCoeff + 1),
                Easing.EaseInOutQuad
            )
        }

        // Shows the rows and the chart and hides the progress bar, undoing showDataLoaders for the
        // Cd pie.
        binding.llChartTopTenCdPie.setVisibleOrInvisible(true)
        binding.pcChartTopTenCdPie.setVisibleOrInvisible(true)
        binding.pbChartTopTenCdPie.setVisibleOrInvisible(false)
    }

    /**
     * Runs the same steps as setRxTopTenDevicesData, but on the Fp pie and its rows.
     */
    override fun setRxTopTenFpDevicesData(
        rxData: PieData,
        percentProv: (position: Int) -> String,
        trafficProv: (position: Int) -> String,
        nameProv: (position: Int) -> String,
        rotateCoeff: Int
    ) {

        setPieClickListener(
            binding.pcChartTopTenFpPie,
            binding.llChartTopTenFpPie,
            rxData,
            percentProv,
            trafficProv,
            nameProv
        )

        binding.pcChartTopTenFpPie.apply {
            data = rxData
            // Clears a highlight left from the previous data, as on the Cd pie.
            highlightValue(null)
            notifyDataSetChanged()
            invalidate()
            animateY(850)
            spin(
                1250,
                45f * rotateCoeff,
                45f * (rotateCoeff + 1),
                Easing.EaseInOutQuad
            )
        }

        binding.llChartTopTenFpPie.setVisibleOrInvisible(true)
        binding.pcChartTopTenFpPie.setVisibleOrInvisible(true)
        binding.pbChartTopTenFpPie.setVisibleOrInvisible(false)
    }

    /**
     * Shows or hides the whole Cd block. The method below does the same for the Fp block.
     */
    override fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        binding.llTopTenCdContainer.setVisible(isVisible)
    }

    override fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean) {
        binding.llTopTenFpContainer.setVisible(isVisible)
    }

    /**
     * Links one pie with its row list. Only dataSets[0] is read: it gives one row per entry and
     * the slice colors. A pie highlight's x is the entry index, so it is used directly as the row
     * index.
     */
    private fun setPieClickListener(
        pieChart: PieChart,
        llContainer: LinearLayout,
        pieData: PieData,
        percentProv: (Int) -> String,
        trafficProv: (Int) -> String,
        nameProv: (Int) -> String
    ) {

        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Resets every row, then marks the one whose index equals h.x. For example, tapping
            // the third slice (x = 2) colors the third row.
            override fun onValueSelected(e: Entry, h: Highlight) {
                for (child in llContainer.children) {
                    child.findViewById<LinearLayout>(R.id.llRoot).background =
                        ContextCompat.getDrawable(
                            this@StatisticActivity,
                            R.drawable.base_selector_transparent_grey
                        )
                }
                llContainer.children
                    .forEachIndexed { index, view ->
                        if (index == h.x.toInt()) {
                            (view.findViewById<LinearLayout>(R.id.llRoot))
                                .background = ContextCompat.getDrawable(
                                this@StatisticActivity,
                                R.color.contrastColor
                            )
                        }
                    }
            }

            // When the chart loses its selection, every row is reset and none stays marked.
            override fun onNothingSelected() {
                for (child in llContainer.children) {
                    child.findViewById<LinearLayout>(R.id.llRoot).background =
                        ContextCompat.getDrawable(
                            this@StatisticActivity,
                            R.drawable.base_selector_transparent_grey
                        )
                }
            }
        })
        // Removes the old rows first so that repeated data calls don't stack them. An empty data
        // set leaves the list empty.
        llContainer.removeAllViews()
        for (i in 0.until(pieData.dataSets[0].entryCount)) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.activity_statistic_pie_entry,
                llContainer,
                false
            )
            view.findViewById<ImageView>(R.id.ivCircle)
                .setColorFilter(pieData.dataSets[0].getColor(i))
            view.findViewById<TextView>(R.id.tvPercent).text = percentProv(i)
            view.findViewById<TextView>(R.id.tvTraffic).text = trafficProv(i)
            view.findViewById<TextView>(R.id.tvText).text = nameProv(i)
            (view.findViewById<LinearLayout>(R.id.llRoot)).setOnClickListener {

                // Clears every row's mark before the tapped row is marked or the highlight is
                // dropped.
                for (child in llContainer.children) {
                    child.findViewById<LinearLayout>(R.id.llRoot).background =
                        ContextCompat.getDrawable(
                            this@StatisticActivity,
                            R.drawable.base_selector_transparent_grey
                        )
                }

                // A second tap on the highlighted row clears the highlight instead of selecting it
                // again. The match is made on the entry's index.
                val isAlreadySelected = pieChart.highlighted?.firstOrNull()?.x ==
                        i.toFloat()

                if (!isAlreadySelected) {
                    // The highlight uses index i as x, the slice value as y and data set 0.
                    // Passing false keeps the chart listener from firing, so the row is colored
                    // directly below.
                    pieChart.highlightValue(
                        Highlight(
                            i.toFloat(),
                            pieData.dataSets[0].getEntryForIndex(i).y,
                            0
                        ), false
                    )
                    view.findViewById<LinearLayout>(R.id.llRoot)
                        .background = ContextCompat.getDrawable(
                        this@StatisticActivity,
                        R.color.contrastColor
                    )
                } else {
                    // Every row was already reset above, so after this nothing stays marked.
                    pieChart.highlightValue(null)
                }
            }
            llContainer.addView(view)
        }
    }
}
