/*
 * Declares the view contract for a Moxy-driven statistics screen. Through it the presenter pushes
 * month-start text, traffic chart series and two top-ten pie datasets with per-slice text
 * callbacks. It also toggles the visibility of the top-ten sections and drives the section loaders
 * and a month-start picker.
 */
package com.beldebex.knext.ui.refactored.stat

import com.github.mikephil.charting.data.PieData
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method here defaults to AddToEndSingleStrategy, so a view that attaches later gets the
 * newest call of each setter replayed. Methods marked OneExecutionStateStrategy below are
 * delivered once and then dropped from the replay queue.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IStatisticScreen : IScreen {
    fun setMonthBeginning(str : String)
    fun setTrafficChartsData(data: List<RxTxData>, period: StatisticManager.Companion.Period)
    /**
     * The three providers take a position in rxData and return the percent, traffic and name text
     * for that slice.
     */
    fun setRxTopTenDevicesData(rxData: PieData, percentProv: (devicePosition: Int) -> String, trafficProv: (devicePosition: Int) -> String, nameProv: (devicePosition: Int) -> String, rotateCoeff: Int)
    fun setRxTopTenFpDevicesData(rxData: PieData, percentProv: (devicePosition: Int) -> String, trafficProv: (devicePosition: Int) -> String, nameProv: (devicePosition: Int) -> String, rotateCoeff: Int)
    fun setRxTopTenFpDevicesDataVisibility(isVisible: Boolean)
    fun setCdTopTenFpDevicesDataVisibility(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectMonthBeginningDialog(items: List<String>, selected: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideCdTopLoader()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideFpTopLoader()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideTrafficLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDataLoaders()
    
    companion object {
        // A shared string constant kept on the interface so callers can refer to it through
        // IStatisticScreen.
        const val NETWORK_UID = "NETWORK_UID"
    }
}
