/*
 * Loads and shows traffic statistics for one network: a pie chart of received traffic per
 * connected device, another per family profile, and a main-device traffic chart. setData must run
 * before the view first attaches, because onFirstViewAttach does nothing while networkUid is
 * unset; after that it shows the month-beginning day and starts a Day load. Each load cancels the
 * previous requests, starts three independent streams with a five-second timeout and pushes their
 * results to the view, and an error hides only that stream's loader. Choosing a new period, or
 * saving a new month beginning, triggers a fresh load.
 */
package com.beldebex.knext.ui.refactored.stat

import android.content.Intent
import android.graphics.Color
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.beldebex.knext.R
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.models.statistic.RxTxCdData
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.ui.base.NewBasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class StatisticPresenter @Inject constructor(private val statisticManager: StatisticManager,
                                             private val networksManager: NetworksManager,
                                             private val familyProfilesManager: FamilyProfilesManager,
                                             private val connectedDevicesManager: ConnectedDevicesManager,
                                             private val stringManager: AndroidStringManager) : NewBasePresenter<IStatisticScreen>() {

    /**
     * Both are set only by setData, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkUid: String
    lateinit var network: NetworkModel

    /**
     * This default is replaced by Day in onFirstViewAttach before the first load runs.
     */
    private var period = StatisticManager.Companion.Period.Year
    /**
     * Holds only the current load's three subscriptions, so the next load can dispose them; they
     * are also registered through addDisposable.
     */
    private val loadDisposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Without a uid nothing is shown or loaded, because network is also unset in that case.
        if (!::networkUid.isInitialized) return
        viewState.setMonthBeginning(stringManager.getString(R.string.activity_statistic_month_beginning_val, network.getBeginningMonth()))
        onIntervalChanged(StatisticManager.Companion.Period.Day)
    }

    fun setData(intent: Intent) {
        // A missing extra closes the screen and leaves networkUid uninitialized, so
        // onFirstViewAttach returns early.
        if (!intent.hasExtra("NETWORK_UID")) {
            viewState.close()
            return
        }

        networkUid = intent.getStringExtra("NETWORK_UID")!!
        // The !! throws NullPointerException if getNetwork returns null for this uid.
        network = networksManager.getNetwork(networkUid)!!
    }

    private fun load() {
        // The previous load is cancelled, so a late reply for an earlier period cannot overwrite
        // the charts.
        loadDisposables.clear()
        viewState.showDataLoaders()
        val cdTopTrafficDisposable = statisticManager.getCdTopTraffic(networkUid, period)
                .doOnNext {
                    // This server device list serves both as the filter below and as the source of
                    // slice names.
                    val connectedDeviceFromServer = connectedDevicesManager.restoreConnectedDevicesListFromServer(networkUid)
                    // An entry is kept only if its MAC matches a server device and matches no MAC
                    // in network.deviceModelList; e.g. entries A, B, C with server devices A, B
                    // and main device B leave only A. continue@l skips a main device, and break
                    // stops after the first server match so each entry is added at most once.
                    val listWithoutMainDevices = mutableListOf<RxTxCdData>().apply {
                        l@ for(i in it) {
                            for (j in connectedDeviceFromServer) {
                                // если это обычное устройство
                                if (j.mac == i.mac) {
                                    // если это не Main устройство
                                    for (k in network.deviceModelList) {
                                        if (k.mac == i.mac) {
                                            // отфильтровываем
                                            continue@l
                                        }
                                    }

                                    // добавляем в список с обычными устройствами
                                    this.add(i)
                                    break
                                }
                            }
                        }
                    }

                    val rxEntries = mutableListOf<PieEntry>()
                    // The sum of rx over the filtered entries is the denominator for the
                    // percentage shown on selection.
                    var rxTraffic = 0L
                    listWithoutMainDevices.forEach {
                        rxTraffic += it.rx
                    }

                    listWithoutMainDevices.forEach {
                        // The label is the server device name, or the MAC when no device matches
                        // or its name is null.
                        rxEntries.add(PieEntry(it.rx.toFloat(), connectedDeviceFromServer.find { it2 -> it2.mac == it.mac }?.name
                                ?: it.mac))
                    }

                    val rxDataSet = PieDataSet(rxEntries, "RxTopTenCd")
                    rxDataSet.apply {
                        setDrawIcons(false)
                        sliceSpace = 0f
                        selectionShift = 4f
                        colors = ColorTemplate.PASTEL_COLORS.toList()
                        valueTextColor = Color.WHITE
                        valueTextSize = 16f
                        isHighlightEnabled = true
                    }

                    val data = PieData(rxDataSet).apply {
                        setValueFormatter(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                // Values of 5 or less get no label, which keeps small slices
                                // unlabeled; "##0" drops decimals, so 12.6 becomes "13%".
                                return if (value > 5) DecimalFormat("##0").format(value) + "%" else ""
                            }
                        })
                    }

                    // Each lambda receives a slice index as a number and indexes rxEntries with
                    // it: the first gives the share, e.g. 300 of 1200 gives 300*100/1200 = 25,
                    // shown as "25%", and a zero total shows "0%"; the second formats the slice's
                    // traffic with its unit; the third returns the slice label.
                    viewState.setRxTopTenDevicesData(
                            data,
                            {
                                DecimalFormat("##0").format(if (rxTraffic > 0) rxEntries[it.toInt()].value * 100 / rxTraffic else 0) + "%"
                            },
                            {
                                TrafficFormatter.formatAmountForChart(rxEntries[it.toInt()].value.toLong(), isNeedAddUnit = true, maxTrafficValue = rxEntries[it.toInt()].value.toLong())
                            },
                            {
                                rxEntries[it.toInt()].label
                            }, pieRotateCoeff
                    )
                    // Visibility follows the filtered list, so a period in which only main devices
                    // had traffic hides this chart.
                    viewState.setCdTopTenFpDevicesDataVisibility(listWithoutMainDevices.isNotEmpty())
                }
                .timeout(5, TimeUnit.SECONDS)
                .doOnError {
                    handleThrowable(it)
                    viewState.hideCdTopLoader()
                }
                .composeBase()
                .subscribe({}, {})
        addDisposable(cdTopTrafficDisposable)

        val fpTopTrafficDisposable = statisticManager.getFpTopTraffic(networkUid, period)
                .doOnNext {
                    val profiles = familyProfilesManager.restoreFamilyProfiles(networkUid)

                    val rxEntries = mutableListOf<PieEntry>()
                    var rxTraffic = 0L
                    it.forEach {
                        rxTraffic += it.rx
                    }

                    it.forEach {
                        // Profiles are matched by uid, and the uid itself is the label when no
                        // profile matches or its name is null.
                        rxEntries.add(PieEntry(it.rx.toFloat(), profiles.find { it2 -> it2.uid == it.uid }?.getName()
                                ?: it.uid))
                    }

                    val rxDataSet = PieDataSet(rxEntries, "Rx Top")
                    rxDataSet.apply {
                        setDrawIcons(false)
                        sliceSpace = 0f
                        selectionShift = 4f
                        colors = ColorTemplate.PASTEL_COLORS.toList()
                        valueTextColor = Color.WHITE
                        valueTextSize = 16f
                        isHighlightEnabled = true
                    }

                    val data = PieData(rxDataSet).apply {
                        setValueFormatter(object : ValueFormatter() {
                            override fun getFormattedValue(value: Float): String {
                                return if (value > 5) DecimalFormat("##0").format(value) + "%" else ""
                            }
                        })
                    }

                    viewState.setRxTopTenFpDevicesData(
                            data,
                            {
                                DecimalFormat("##0").format(if (rxTraffic > 0) rxEntries[it.toInt()].value * 100 / rxTraffic else 0) + "%"
                            },
                            {
                                TrafficFormatter.formatAmountForChart(rxEntries[it.toInt()].value.toLong(), isNeedAddUnit = true, maxTrafficValue = rxEntries[it.toInt()].value.toLong())
                            },
                            {
                                rxEntries[it.toInt()].label
                            }, pieRotateCoeff
                    )
                    // The chart is also hidden when every value is zero, because yMax is then not
                    // above zero.
                    viewState.setRxTopTenFpDevicesDataVisibility(it.isNotEmpty() && data.yMax > 0)
                }
                .timeout(5, TimeUnit.SECONDS)
                .doOnError {
                    handleThrowable(it)
                    viewState.hideFpTopLoader()
                }
                .composeBase()
                .subscribe({}, {})
        addDisposable(fpTopTrafficDisposable)


        val rxTxChartDataDisposable = statisticManager.getRxTxTrafficMainDevice(networkUid, period)
                .doOnNext {
                    viewState.setTrafficChartsData(it, period)
                }
                .timeout(5, TimeUnit.SECONDS)
                .doOnError {
                    handleThrowable(it)
                    viewState.hideTrafficLoader()
                }
                .composeBase()
                .subscribe({}, {})
        addDisposable(rxTxChartDataDisposable)
        // Registering them here lets the next load's clear() cancel requests that are still
        // running.
        loadDisposables.addAll(cdTopTrafficDisposable, fpTopTrafficDisposable, rxTxChartDataDisposable)

        // Each load advances the rotation value that is passed to both pie charts; the first load
        // happens with it at 0.
        pieRotateCoeff++
    }

    private var pieRotateCoeff = 0

    fun onMonthBeginningClick() {
        val list = mutableListOf<String>().apply {
            // Days 1 to 31 are offered, and the dialog's selected index is the day minus one, e.g.
            // day 15 is index 14.
            for (i in 1..31) {
                this.add(i.toString())
            }
        }
        viewState.showSelectMonthBeginningDialog(list, network.getBeginningMonth() - 1)
    }

    fun onMonthBeginningSelected(pos: Int) {
        // pos + 1 turns the dialog index back into a day; the local network is only updated once
        // the server call completes.
        val disposable = networksManager.setNetworkMonthBeginning(network, pos + 1)
                .doOnError {
                    handleThrowable(it)
                }
                .doOnComplete {
                    // The change is applied locally, shown, and then every chart is reloaded for
                    // the current period under the new month beginning.
                    network.setBeginningMonth(pos + 1)
                    viewState.setMonthBeginning(stringManager.getString(R.string.activity_statistic_month_beginning_val, network.getBeginningMonth()))
                    load()
                }
                .subscribe({}, {})
        addDisposable(disposable)
    }

    fun onIntervalChanged(intervalOfData: StatisticManager.Companion.Period?) {
        // A null period is ignored, keeping the current period and charts.
        intervalOfData?.let {
            period = it
            load()
        }
    }
}
