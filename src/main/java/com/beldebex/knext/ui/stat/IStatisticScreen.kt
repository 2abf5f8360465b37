/*
 * Declares the view contract for the statistics screen used with Moxy. A presenter calls these
 * methods, and the view-state layer queues each call under a strategy so that a recreated view
 * again receives the charts, the month beginning and the visibility flags. Unannotated methods
 * take the interface-wide strategy.
 */
package com.beldebex.knext.ui.stat

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.github.mikephil.charting.data.PieData
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.base.IScreen

/**
 * AddToEndSingleStrategy keeps only the latest queued call of each kind, so a reattached view gets
 * the current state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IStatisticScreen : IScreen {

    fun setMonthBeginning(monthBeginning: String)

    fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period)

    fun setRxDevicesPieData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int)

    fun setRxTopTenDevicesData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int)

    fun setRxTopTenFpDevicesData(rxData: PieData, percentProv: (Int) -> String, trafficProv: (Int) -> String, nameProv: (Int) -> String, rotateCoeff: Int)

    fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean)

    fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean)

    /**
     * This overrides the interface default, so the dialog is delivered once rather than reopened
     * on recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectMonthBeginningDialog(items: List<String>, selected: Int)

    companion object {
        const val NETWORK_UID = "NETWORK_UID"
    }
}
