/*
 * Declares the calls that can be made on the setup-master web view screen, on top of IScreen. Each
 * call shown here uses OneExecutionStateStrategy, so it is delivered once rather than replayed to
 * views attached later.
 */
package com.beldebex.knext.ui.devices.search.setupMaster

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

interface ISetupMasterWebViewScreen : IScreen
{
    companion object {
        /**
         * Intent extra key whose value is the key's own name.
         */
        const val EXTRA_ADD_FROM_NETWORKS_LIST: String = "EXTRA_ADD_FROM_NETWORKS_LIST"
    }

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
