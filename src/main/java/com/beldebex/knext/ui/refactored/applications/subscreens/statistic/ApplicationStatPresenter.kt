/*
 * Shows per-client connection statistics for one router VPN server type, chosen by the injected
 * application value. The init block sets the title from that value. Attaching a view shows a
 * loading row and starts a polling subscription on the ApplicationStatisticManager call that
 * matches the type. Each successful result goes to a loader for that type. The loader turns every
 * client into four label/value rows through addStat, or into a single no-clients message, and
 * replaces the whole adapter list through viewState. IKEv1, IKEv2 and L2TP share one
 * CryptoMapStatus result and each picks its own client list from it, while PPTP, SSTP and
 * OpenConnect each have their own model.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.fromBytesToHumanTrafficValue
import com.beldebex.knext.helpers.ktExtensions.fromSecondsToHHMMSSWithoutTimeZone
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.TimeStringManager
import com.beldebex.knext.managers.applications.ApplicationStatisticManager
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.show.ShowOCServerModel
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.ShowVpnServer
import com.beldebex.knext.models.show.crypto.map.CryptoMapStatus
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatScope
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.recycler.ItemsWrapper

import javax.inject.Inject

import moxy.InjectViewState

/**
 * Moxy obtains this presenter's viewState through ApplicationStatPresenter$$ViewStateProvider, and
 * the instance is scoped to ApplicationStatScope.
 */
@InjectViewState
@ApplicationStatScope
class ApplicationStatPresenter @Inject constructor(

    private val application: KeeneticRouterApplications,
    private val statisticManager: ApplicationStatisticManager,

    private val stringManager: AndroidStringManager,
    private val timeStringManager: TimeStringManager
) :
    BasePresenter<IApplicationStatScreen>() {

    /**
     * Every attach calls loadStatistic, so every attach registers one more subscription through
     * addOnDestroyDisposable.
     */
    override fun attachView(view: IApplicationStatScreen) {
        super.attachView(view)

        loadStatistic()
    }

    /*
    Navigation
     */

    fun onBackPress() {
        close()
    }

    fun close() {
        viewState.close()
    }

    /**
     * The loading row stays visible until the first successful result replaces it.
     * repeatDelayed(3) is applied after doOnSuccess, so each repeated result also passes through
     * the loader and overwrites the list.
     */
    private fun loadStatistic() {
        viewState.setAdapterItems(listOf(ItemsWrapper.LoadingItem))

        when (application) {
            KeeneticRouterApplications.IKEV1,
            KeeneticRouterApplications.IKEV2 -> {
                addOnDestroyDisposable(
                    statisticManager.getStat()
                        .doOnSuccess {
                            // A null status gives an empty list here, which makes onStatLoad fall
                            // through to the tunnel list.
                            onStatLoad(it.status?.virtual_ip_clients ?: listOf(), it)
                        }
                        .repeatDelayed(3)
                        .subscribe()
                )
            }

            KeeneticRouterApplications.IPSEC_L2TP -> {
                addOnDestroyDisposable(
                    statisticManager.getStat()
                        .doOnSuccess {
                            // This uses the same source as IKE, but the L2TP clients are read from
                            // l2tp_clients.
                            onStatLoad(it.status?.l2tp_clients ?: listOf(), it)
                        }
                        .repeatDelayed(3)
                        .subscribe()
                )
            }

            // PPTP, SSTP and OpenConnect each use their own manager call and model, and their
            // loaders read only the tunnel list.
            KeeneticRouterApplications.PPTP -> {
                addOnDestroyDisposable(
                    statisticManager.getPptpStat()
                        .doOnSuccess {
                            pptpStatLoad(it)
                        }
                        .repeatDelayed(3)
                        .subscribe()
                )
            }
            KeeneticRouterApplications.SSTP -> {
                addOnDestroyDisposable(
                    statisticManager.getSstpStat()
                        .doOnSuccess {
                            sstpStatLoad(it)
                        }
                        .repeatDelayed(3)
                        .subscribe()
                )
            }
            KeeneticRouterApplications.OPEN_CONNECT_SERVER -> {
                addOnDestroyDisposable(
                    statisticManager.getOpenConnectStat()
                        .doOnSuccess {
                            openConnectStatLoad(it)
                        }
                        .repeatDelayed(3)
                        .subscribe()
                )
            }
            else -> {}
        }
    }

    /**
     * The legacy list takes precedence. Only when it is empty is status.tunnel used, and only a
     * null tunnel gives the no-clients message. A non-null but empty tunnel list sets an empty
     * adapter list.
     */
    private fun onStatLoad(oldStatList: List<CryptoMapStatus.Status.CryptoMapStatusProp>, statModel: CryptoMapStatus) {
        if (oldStatList.isNotEmpty())
            oldStatLoad(oldStatList)
        else if (statModel.status?.tunnel != null) {
            val viewState =  viewState
            val statList = ArrayList<ItemsWrapper>()

            statModel.status?.tunnel?.forEach {
                addStat(statList,
                    it.username ?: "-",
                    it.clientaddress ?: "-",
                    it.uptime?.let { uptime ->
                        val uptimeTimeParts = uptime.fromSecondsToHHMMSSWithoutTimeZone()
                        // The day prefix appears only when uptime is strictly more than one day.
                        // For example, 90061 seconds gives 90,061,000 ms, which is greater than
                        // 86,400,000, so the prefix is the days string for 1 followed by a space,
                        // then the HH:MM:SS part. Exactly 86400 seconds gets no prefix.
                        val uptimeDaysHumanValue =
                            if (uptime * 1000 > 24 * 60 * 60 * 1000L)
                                // Integer division drops the partial day, and the remainder is
                                // shown by uptimeTimeParts.
                                stringManager.getString(R.string.global_uptime_days, uptime * 1000 / (24 * 60 * 60 * 1000L)) + " "
                            else
                                ""
                        uptimeDaysHumanValue + uptimeTimeParts
                    } ?: "-",
                    it.statistic?.txbytes.fromBytesToHumanTrafficValue() + " / " + it.statistic?.rxbytes.fromBytesToHumanTrafficValue()
                )
            }

            viewState.setAdapterItems(statList)
        } else
            viewState.setAdapterItems(listOf(ItemsWrapper.MessageItem(text = stringManager.getString(R.string.bottom_sheet_application_stat_no_clients))))
    }


    /**
     * Each client is formatted the same way as in the tunnel branch of onStatLoad. A null or empty
     * tunnel list gives the single no-clients message instead.
     */
    private fun pptpStatLoad(item: ShowVpnServer) {
        val statList = ArrayList<ItemsWrapper>()

        if (item.tunnel?.isNotEmpty() == true) {
            item.tunnel?.forEach {
                addStat(
                    statList,
                    it.username ?: "-",
                    it.clientaddress ?: "-",
                    it.uptime?.let { uptime ->
                        val uptimeTimeParts = uptime.fromSecondsToHHMMSSWithoutTimeZone()
                        val uptimeDaysHumanValue =
                            if (uptime * 1000 > 24 * 60 * 60 * 1000L)
                                stringManager.getString(R.string.global_uptime_days, uptime * 1000 / (24 * 60 * 60 * 1000L)) + " "
                            else
                                ""
                        uptimeDaysHumanValue + uptimeTimeParts
                    } ?: "-",
                    it.statistic?.txbytes.fromBytesToHumanTrafficValue() + " / " + it.statistic?.rxbytes.fromBytesToHumanTrafficValue()
                )
            }
        } else
            statList.add(
                ItemsWrapper.MessageItem(
                    text = stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)
                )
            )

        viewState.setAdapterItems(statList)
    }



    /**
     * The formatting and the empty rule match pptpStatLoad, applied to the OpenConnect server
     * model.
     */
    private fun openConnectStatLoad(item: ShowOCServerModel) {
        val statList = ArrayList<ItemsWrapper>()

        if (item.tunnel?.isNotEmpty() == true) {
            item.tunnel?.forEach {
                addStat(
                    statList,
                    it.username ?: "-",
                    it.clientaddress ?: "-",
                    it.uptime?.let { uptime ->
                        val uptimeTimeParts = uptime.fromSecondsToHHMMSSWithoutTimeZone()
                        val uptimeDaysHumanValue =
                            if (uptime * 1000 > 24 * 60 * 60 * 1000L)
                                stringManager.getString(R.string.global_uptime_days, uptime * 1000 / (24 * 60 * 60 * 1000L)) + " "
                            else
                                ""
                        uptimeDaysHumanValue + uptimeTimeParts
                    } ?: "-",
                    it.statistic?.txbytes.fromBytesToHumanTrafficValue() + " / " + it.statistic?.rxbytes.fromBytesToHumanTrafficValue()
                )
            }
        } else
            statList.add(
                ItemsWrapper.MessageItem(
                    text = stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)
                )
            )

        viewState.setAdapterItems(statList)
    }


    /**
     * Unlike the PPTP and OpenConnect loaders, this one formats uptime with
     * timeStringManager.getDDDaysHHMMss, passing "-" as the fallback text.
     */
    private fun sstpStatLoad(item: ShowSstpServerModel) {
        val statList = ArrayList<ItemsWrapper>()

        if (item.tunnel?.isNotEmpty() == true) {
            item.tunnel?.forEach {
                addStat(
                    statList,
                    it.username ?: "-",
                    it.clientaddress ?: "-",
                    timeStringManager.getDDDaysHHMMss(it.uptime, "-"),
                    it.statistic?.txbytes.fromBytesToHumanTrafficValue() + " / " + it.statistic?.rxbytes.fromBytesToHumanTrafficValue()
                )
            }
        } else
            statList.add(
                ItemsWrapper.MessageItem(
                    text = stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)
                )
            )

        viewState.setAdapterItems(statList)
    }

    /**
     * Formats the legacy IKE/L2TP client entries, using tunnelAddress as the address and
     * connectTime as the uptime.
     */
    private fun oldStatLoad(list: List<CryptoMapStatus.Status.CryptoMapStatusProp>) {

        val statList = ArrayList<ItemsWrapper>()

        if (list.isEmpty())
            statList.add(ItemsWrapper.MessageItem(text = stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)))
        else
            list.forEach {
                addStat(statList,
                    it.username ?: it.xauthId ?: "-",
                    it.tunnelAddress ?: "-",
                    timeStringManager.getDDDaysHHMMss(it.connectTime, "-"),
                    it.statistic?.txbytes.fromBytesToHumanTrafficValue() + " / " + it.statistic?.rxbytes.fromBytesToHumanTrafficValue()
                )
            }


        viewState.setAdapterItems(statList)
    }



    /**
     * Appends four rows per client in the order name, address, uptime, traffic. Callers pass tx
     * before rx, joined by " / ".
     */
    private fun addStat(items: MutableList<ItemsWrapper>, userName: String, address: String, uptime: String, rxTx: String) {
        items.add(ItemsWrapper.StatisticStringItem(stringManager.getString(R.string.bottom_sheet_application_stat_item_username), userName))
        items.add(ItemsWrapper.StatisticStringItem(stringManager.getString(R.string.bottom_sheet_application_stat_item_clientaddress), address))
        items.add(ItemsWrapper.StatisticStringItem(stringManager.getString(R.string.bottom_sheet_application_stat_item_uptime), uptime))
        items.add(ItemsWrapper.StatisticStringItem(stringManager.getString(R.string.bottom_sheet_application_stat_item_bytes), rxTx))
    }

    init {
        // This runs during construction, before any attachView, so the title is sent through
        // viewState. It also means the presenter cannot be built for an application outside these
        // six, because the else branch throws.
        viewState.setTitle(stringManager.getString(when (application) {
            KeeneticRouterApplications.IKEV1 -> R.string.bottom_sheet_application_stat_title_ipsec
            KeeneticRouterApplications.IKEV2 -> R.string.bottom_sheet_application_stat_title_ikev2
            KeeneticRouterApplications.IPSEC_L2TP -> R.string.bottom_sheet_application_stat_title_l2tp_ipsec
            KeeneticRouterApplications.PPTP -> R.string.bottom_sheet_application_stat_title_pptp
            KeeneticRouterApplications.SSTP -> R.string.bottom_sheet_application_stat_title_sstp
            KeeneticRouterApplications.OPEN_CONNECT_SERVER -> R.string.bottom_sheet_application_stat_title_openconnect
            else -> throw RuntimeException("Unknown application:$application")

        }))
    }

}
