/*
 * Lists the commands the presenter can send to the network dialog. By default only the latest call
 * of each command is kept for replay when a view attaches.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.userAccount.NetworkModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface NetworkSelectorView : MvpView {

    fun setNetworks(networks: List<NetworkModel>)

    /**
     * Navigation runs once and is not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNetworksList()
}
