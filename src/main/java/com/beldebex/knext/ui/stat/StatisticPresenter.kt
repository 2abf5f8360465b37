/*
 * Drives the network statistics screen. It reads a network UID from the launching intent, then
 * loads three traffic datasets for the chosen period and month-start day and pushes them to
 * IStatisticScreen. setData must run before the view attaches; onFirstViewAttach then asks for the
 * Day period, which differs from the initial Year and so starts a load. Each load cancels the
 * previous load's subscriptions, builds pie data for connected devices and family profiles, and
 * forwards main-device rx/tx data unchanged. A new month-start day is saved through
 * NetworksManager, and the screen reloads only after that save completes.
 */
package com.beldebex.knext.ui.stat

import android.content.Context
import android.content.Intent
import android.graphics.Color

import com.arellomobile.mvp.InjectViewState
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.NewBasePresenter

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat

import javax.inject.Inject

/**
 * Presenter whose view commands go through the IStatisticScreen view state, so views that attach
 * later receive the current chart data too.
 */
@InjectViewState
class StatisticPresenter @Inject constructor(
    private val statisticManager: StatisticManager,
    private val networksManager: NetworksManager,
    private val familyProfilesManager: FamilyProfilesManager,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val stringManager: AndroidStringManager,
    private val context: Context
) : NewBasePresenter<IStatisticScreen>() {
    /**
     * Passed as the rotate value to both pie charts and incremented once per load, so each reload
     * sends a different value.
     */
    private var pieRotateCoeff = 0
    /**
     * Holds only the current load's subscriptions, so a new load can cancel them without touching
     * the month-beginning save.
     */
    private val loadDisposables = CompositeDisposable()
    /**
     * Set only by setData when the intent carries NETWORK_UID; onFirstViewAttach checks it before
     * anything reads it.
     */
    lateinit var networkUid: String
    lateinit var network: NetworkModel
    /**
     * Starts as Year so that the first request for Day counts as a change and loads data.
     */
    private var period: StatisticManager.Companion.Period = StatisticManager.Companion.Period.Year

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If setData closed the screen or was never called, nothing is loaded.
        if (!::networkUid.isInitialized)
            return

        viewState.setMonthBeginning(stringManager.getString(R.string.activity_statistic_month_beginning_val, network.beginningMonth))

        //LOAD
        onIntervalChanged(StatisticManager.Companion.Period.Day)
    }

    /**
     * Must run before onFirstViewAttach. A missing extra closes the screen and leaves both
     * lateinit fields unset.
     */
    fun setData(intent: Intent) {
        if (!intent.hasExtra("NETWORK_UID")) {
            viewState.close()
            return
        }

        networkUid = intent.getStringExtra("NETWORK_UID")!!
        // Throws if the manager has no network for this UID.
        network = networksManager.getNetwork(networkUid)!!
    }

    /**
     * Asking again for the current period is ignored, so no duplicate load starts.
     */
    private fun setPeriod(value: StatisticManager.Companion.Period) {
        if (period != value) {
            period = value
            load()
        }
    }

    private fun load() {
        // Disposes the previous period's subscriptions so late results cannot overwrite the new
        // charts.
        loadDisposables.clear()

        // Each subscription goes into loadDisposables, and the same disposable is also returned to
        // addDisposable.
        addDisposable(statisticManager.getCdTopTraffic(networkUid, period, network.beginningMonth)
                .doOnNext { cdTrafficList ->
                    val connectedDevicesList = connectedDevicesManager.restoreConnectedDevicesListFromServer(networkUid)
                    // Keeps only the traffic entries whose MAC matches a device in the list
                    // restored from the server.
                    val cdTopTenDevices = cdTrafficList.filter { x -> connectedDevicesList.any { y -> y.mac == x.mac } }

                    val rxDevicesTopTenValues = ArrayList<PieEntry>()
                    // Total rx of the kept devices, used for the centre percentage. For example, a
                    // 300 slice of 1200 gives 300*100/1200 = 25, shown as "25%". A total of 0
                    // shows "0%" and avoids dividing by zero.
                    var sumAllCd: Long = 0
                    cdTopTenDevices.forEach { sumAllCd += it.rx }
                    cdTopTenDevices.forEach {
                        // Falls back to the MAC when the device has no name.
                        val deviceName = connectedDevicesList.find { device ->
                            device.mac == it.mac
                        }?.name ?: it.mac

                        rxDevicesTopTenValues.add(PieEntry(it.rx.toFloat(), deviceName))
                    }

                    val rxDevicesTopTenDataSet = PieDataSet(rxDevicesTopTenValues, "RxTopTenCd").apply {
                        setDrawIcons(false)
                        sliceSpace = 0f
                        selectionShift = 4f
                        colors = ColorTemplate.PASTEL_COLORS.toList()
                        setValueTextColor(Color.WHITE)
                        valueTextSize = 16f
                        isHighlightEnabled = true
                    }

                    val rxDevicesTopTenData = PieData(rxDevicesTopTenDataSet)
                    rxDevicesTopTenData.setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // Values of 5 or less get an empty label so thin slices stay
                            // unlabelled. Larger values are rounded and get a percent sign, for
                            // example 12.6 becomes "13%".
                            return if (value > 5f) DecimalFormat("##0").format(value) + "%" else ""
                        }
                    })

                    viewState.setRxTopTenDevicesData(
                        data = rxDevicesTopTenData,
                        centerTextGetter = { index ->
                            "${DecimalFormat("##0").format(if (sumAllCd > 0) (rxDevicesTopTenValues[index].value * 100 / sumAllCd) else 0)}%"
                        },
                        centerSubTextGetter = { index ->
                            com.beldebex.knext.helpers.TrafficFormatter.formatAmountForChart(rxDevicesTopTenValues[index].value.toLong(), true, rxDevicesTopTenValues[index].value.toLong())
                        },
                        legendTextGetter = { index ->
                            rxDevicesTopTenValues[index].label
                        },
                        rotate = pieRotateCoeff
                    )

                    // Visibility follows the filtered list, so the chart is hidden when no traffic
                    // entry matches a known device.
                    viewState.setCdTopTenFpDevicesDataVisibility(cdTopTenDevices.isNotEmpty())
                }
                .doOnError {
                    // doOnError reports the failure; the empty error callback in subscribe keeps
                    // RxJava from raising an unhandled-error exception.
                    handleThrowable(it)
                    viewState.showError(it)
                }
                .subscribe({}, {}).also { loadDisposables.add(it) }
        )


        addDisposable(statisticManager.getFpTopTraffic(networkUid, period, network.beginningMonth)
                .doOnNext {
                    // Family profiles are not filtered. A profile that is not found keeps its UID
                    // as the label.
                    val fpList = familyProfilesManager.restoreFamilyProfiles(networkUid)

                    val rxFamilyProfilesTenValues = ArrayList<PieEntry>()
                    var sumAllFp: Long = 0
                    it.forEach { data -> sumAllFp += data.rx }
                    it.forEach { trafficData ->
                        rxFamilyProfilesTenValues.add(PieEntry(
                            trafficData.rx.toFloat(),
                            fpList.find { fp ->
                                fp.uid == trafficData.uid
                            }?.name ?: trafficData.uid
                        ))
                    }

                    val rxFamilyProfilesSet = PieDataSet(rxFamilyProfilesTenValues, "Rx Top").apply {
                        setDrawIcons(false)
                        sliceSpace = 0f
                        selectionShift = 4f
                        colors = ColorTemplate.PASTEL_COLORS.toList()
                        setValueTextColor(Color.WHITE)
                        valueTextSize = 16f
                        isHighlightEnabled = true
                    }

                    val rxFamilyProfilesData = PieData(rxFamilyProfilesSet)
                    rxFamilyProfilesData.setValueFormatter(object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            return if (value > 5f) DecimalFormat("##0").format(value) + "%" else ""
                        }
                    })

                    viewState.setRxTopTenFpDevicesData(
                        data = rxFamilyProfilesData,
                        centerTextGetter = { index ->
                            "${DecimalFormat("##0").format(if (sumAllFp > 0) (rxFamilyProfilesTenValues[index].value * 100 / sumAllFp) else 0)}%"
                        },
                        centerSubTextGetter = { index ->
                            com.beldebex.knext.helpers.TrafficFormatter.formatAmountForChart(rxFamilyProfilesTenValues[index].value.toLong(), true, rxFamilyProfilesTenValues[index].value.toLong())
                        },
                        legendTextGetter = { index ->
                            rxFamilyProfilesTenValues[index].label
                        },
                        rotate = pieRotateCoeff
                    )

                    // Visibility follows the unfiltered list, so any entry shows the chart, even
                    // one with an unresolved name.
                    viewState.setRxTopTenFpDevicesDataVisibility(it.isNotEmpty())
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                }
                .subscribe({}, {}).also { loadDisposables.add(it) }
        )

        addDisposable(statisticManager.getRxTxTrafficMainDevice(networkUid, period, network.beginningMonth)
                .doOnNext {
                    // Passes the period too, so the view can lay out its chart for the selected
                    // interval.
                    viewState.setTrafficChartsData(it, period)
                }
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                }
                .subscribe({}, {}).also { loadDisposables.add(it) }
        )

        // Runs right after the three subscriptions are set up, not when their results arrive.
        pieRotateCoeff++
    }

    fun onMonthBeginningClick() {
        val daysList = arrayListOf<String>()
        // Day options are "1" to "31", so list index = day - 1.
        for (i in 1..31) {
            daysList.add(i.toString())
        }

        // Preselects the current day. A beginningMonth of 15 selects index 14.
        viewState.showSelectMonthBeginningDialog(daysList, network.beginningMonth - 1)
    }

    fun onMonthBeginningSelected(pos: Int) {
        // Converts the 0-based dialog index back to a day, so pos 14 saves 15.
        addDisposable(networksManager.setNetworkMonthBeginning(network, pos + 1)
                .doOnError {
                    handleThrowable(it)
                    viewState.showError(it)
                }
                .doOnComplete {
                    // The local model, the label and the reload change only after the server save
                    // completes. On error the old value stays.
                    network.beginningMonth = pos + 1
                    viewState.setMonthBeginning(stringManager.getString(R.string.activity_statistic_month_beginning_val, network.beginningMonth))
                    load()
                }
                .subscribe({}, {})
        )
    }

    /**
     * A null interval is ignored, and so is the period already selected.
     */
    fun onIntervalChanged(intervalOfData: StatisticManager.Companion.Period?) {
        if (intervalOfData != null)
            setPeriod(intervalOfData)
    }
}
