/*
 * Declares the view commands a presenter sends to this screen beyond IScreen, each tagged so Moxy
 * delivers it by a chosen replay strategy.
 */
package com.beldebex.knext.ui.refactored.devices.search.setupMaster

import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ISetupMasterWebViewScreen : IScreen {

    companion object {
        const val EXTRA_ADD_FROM_NETWORKS_LIST = "EXTRA_ADD_FROM_NETWORKS_LIST"
    }

    /**
     * A call made with no view attached waits, runs once on the next attached view, then is
     * dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun openUrl(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFinishAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLogIn()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startSearchDeviceActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToActivityWhatStartsAdding()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeviceNetwork(networkId: String)
}
