/*
 * Turns router VPN server status into a list of per-client statistic rows for one application
 * kind. The kind is injected, and init picks the sheet title from it. Attaching a view shows a
 * loading placeholder and subscribes to the matching ApplicationStatisticManager request, repeated
 * through repeatDelayed(3). Each successful result is turned into rows and sent as a complete
 * replacement list. The subscriptions are registered with addOnDestroyDisposable and are tied to
 * the presenter's destroy.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.fromSecondsToHHMMSSWithoutTimeZone
import com.beldebex.knext.helpers.ktExtensions.fromBytesToHumanTrafficValue
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.applications.ApplicationStatisticManager
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.IKEV2
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.IPSEC
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.IPSEC_L2TP
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.PPTP
import com.beldebex.knext.models.router.applications.KeeneticRouterApplications.SSTP
import com.beldebex.knext.models.show.ShowSstpServerModel
import com.beldebex.knext.models.show.ShowVpnServer
import com.beldebex.knext.models.show.crypto.map.CryptoMapStatus
import com.beldebex.knext.ui.applications.subscreens.statistic.di.ApplicationStatScope
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper.LoadingItem
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper.MessageItem
import com.beldebex.knext.ui.applications.subscreens.statistic.recycler.ItemsWrapper.StatisticStringItem
import com.beldebex.knext.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
@ApplicationStatScope
class ApplicationStatPresenter @Inject constructor(
    private val application: KeeneticRouterApplications,
    private val statisticManager: ApplicationStatisticManager,
    private val stringManager: AndroidStringManager,
) : BasePresenter<IApplicationStatScreen>() {

    /**
     * Any kind other than the five listed throws, so the presenter can only exist for IPSEC,
     * IKEV2, IPSEC_L2TP, PPTP or SSTP.
     */
    init {
        viewState.setTitle(stringManager.getString(
            when (application) {
                IPSEC -> R.string.bottom_sheet_application_stat_title_ipsec
                IKEV2 -> R.string.bottom_sheet_application_stat_title_ikev2
                IPSEC_L2TP -> R.string.bottom_sheet_application_stat_title_l2tp_ipsec
                PPTP -> R.string.bottom_sheet_application_stat_title_pptp
                SSTP -> R.string.bottom_sheet_application_stat_title_sstp
                else -> throw RuntimeException("Unknown application:$application")
            }
        ))
    }

    /**
     * Every attach starts another load, which first shows the loading item again.
     */
    override fun attachView(view: IApplicationStatScreen) {
        super.attachView(view)
        loadStatistic()
    }

    fun onBackPress() {
        close()
    }

    fun close() {
        viewState.close()
    }


    private fun loadStatistic() {
        // The single LoadingItem stays until the first successful result replaces it.
        viewState.setAdapterItems(listOf(LoadingItem))

        when (application) {
            // The three IPsec-based kinds share one source, a list of CryptoMapStatus entries.
            IPSEC,
            IKEV2,
            IPSEC_L2TP -> {
                // doOnSuccess renders each result before repeatDelayed(3) schedules the next
                // request, so every successful poll rebuilds the whole list.
                addOnDestroyDisposable(statisticManager
                    .getStat()
                    .doOnSuccess(::statLoad)
                    .repeatDelayed(3)
                    .subscribe())
            }
            PPTP -> {
                addOnDestroyDisposable(statisticManager
                    .getPptpStat()
                    .doOnSuccess(::pptpStatLoad)
                    .repeatDelayed(3)
                    .subscribe())
            }
            SSTP -> {
                addOnDestroyDisposable(statisticManager
                    .getSstpStat()
                    .doOnSuccess(::sstpStatLoad)
                    .repeatDelayed(3)
                    .subscribe())
            }
            else -> {}
        }
    }

    /**
     * A null or empty tunnel list gives a single "no clients" message. Otherwise each tunnel
     * contributes four rows, and missing fields show as "-".
     */
    private fun pptpStatLoad(pptpServer: ShowVpnServer) {
        val statItems = mutableListOf<ItemsWrapper>()

        if (pptpServer.tunnel.isNullOrEmpty()) {
            statItems.add(MessageItem(stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)))
        } else {
            // The branch above guarantees tunnel is non-null here.
            pptpServer.tunnel!!.forEach { tunnel ->

                val name = tunnel.username ?: "-"
                val address = tunnel.clientaddress ?: "-"
                val uptime = tunnel.uptime?.let {
                    val timeHMS = it.fromSecondsToHHMMSSWithoutTimeZone()
                    // Uptime is in seconds and is compared in milliseconds against one day. For
                    // example, 90000 s is 90,000,000 ms, which exceeds 86,400,000, so the days
                    // string gets 1 and is prefixed to the HH:MM:SS text. Exactly 86400 s is not
                    // greater and gets no prefix.
                    val moreThanDays =  it * 1000L > (60 * 60 * 24 * 1000)
                    val daysInfo = if (moreThanDays) {
                        stringManager.getString(R.string.global_uptime_days, it * 1000L / (60 * 60 * 24 * 1000)) + " "
                    } else {
                        ""
                    }
                    "$daysInfo$timeHMS"
                } ?: "-"
                // Shows tx bytes first, then rx bytes, joined by " / ". A missing statistic passes
                // null to fromBytesToHumanTrafficValue.
                val rxTx = "${tunnel.statistic?.txbytes.fromBytesToHumanTrafficValue()} / ${tunnel.statistic?.rxbytes.fromBytesToHumanTrafficValue()}"

                addStat(statItems, name, address, uptime, rxTx)
            }
        }

        viewState.setAdapterItems(statItems)
    }

    /**
     * Same row building as the PPTP case, applied to the SSTP server's tunnels.
     */
    private fun sstpStatLoad(sstpServer: ShowSstpServerModel) {
        val statItems = mutableListOf<ItemsWrapper>()

        if (sstpServer.tunnel.isNullOrEmpty()) {
            statItems.add(MessageItem(stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)))
        } else {
            sstpServer.tunnel!!.forEach { tunnel ->

                val name = tunnel.username ?: "-"
                val address = tunnel.clientaddress ?: "-"
                val uptime = tunnel.uptime?.let {
                    val timeHMS = it.fromSecondsToHHMMSSWithoutTimeZone()
                    val moreThanDays =  it * 1000L > (60 * 60 * 24 * 1000)
                    val daysInfo = if (moreThanDays) {
                        stringManager.getString(R.string.global_uptime_days, it * 1000L / (60 * 60 * 24 * 1000)) + " "
                    } else {
                        ""
                    }
                    "$daysInfo$timeHMS"
                } ?: "-"
                val rxTx = "${tunnel.statistic?.txbytes.fromBytesToHumanTrafficValue()} / ${tunnel.statistic?.rxbytes.fromBytesToHumanTrafficValue()}"

                addStat(statItems, name, address, uptime, rxTx)
            }
        }

        viewState.setAdapterItems(statItems)
    }

    /**
     * An empty status list gives the "no clients" message. Otherwise each entry uses tunnelAddress
     * as the address and connectTime as the uptime in seconds.
     */
    private fun statLoad(items: List<CryptoMapStatus>) {
        val statItems = mutableListOf<ItemsWrapper>()

        if (items.isEmpty()) {
            statItems.add(MessageItem(stringManager.getString(R.string.bottom_sheet_application_stat_no_clients)))
        } else {
            items.forEach { cryptoMapStatus ->

                val name = cryptoMapStatus.username ?: "-"
                val address = cryptoMapStatus.tunnelAddress ?: "-"
                val uptime = cryptoMapStatus.connectTime?.let {
                    val timeHMS = it.fromSecondsToHHMMSSWithoutTimeZone()
                    val moreThanDays =  it * 1000L > (60 * 60 * 24 * 1000)
                    val daysInfo = if (moreThanDays) {
                        stringManager.getString(R.string.global_uptime_days, it * 1000L / (60 * 60 * 24 * 1000)) + " "
                    } else {
                        ""
                    }
                    "$daysInfo$timeHMS"
                } ?: "-"
                val rxTx = "${cryptoMapStatus.statistic?.txbytes.fromBytesToHumanTrafficValue()} / ${cryptoMapStatus.statistic?.rxbytes.fromBytesToHumanTrafficValue()}"

                addStat(statItems, name, address, uptime, rxTx)
            }
        }

        viewState.setAdapterItems(statItems)
    }

    /**
     * Appends username, address, uptime and traffic rows in this fixed order, so N clients produce
     * 4N items.
     */
    private fun addStat(statItems: MutableList<ItemsWrapper>, userName: String, address: String, uptime: String, rxTx: String) {
        statItems.add(StatisticStringItem(
            header = stringManager.getString(R.string.bottom_sheet_application_stat_item_username),
            body = userName
        ))
        statItems.add(StatisticStringItem(
            header = stringManager.getString(R.string.bottom_sheet_application_stat_item_clientaddress),
            body = address
        ))
        statItems.add(StatisticStringItem(
            header = stringManager.getString(R.string.bottom_sheet_application_stat_item_uptime),
            body = uptime
        ))
        statItems.add(StatisticStringItem(
            header = stringManager.getString(R.string.bottom_sheet_application_stat_item_bytes),
            body = rxTx
        ))
    }

}
