/*
 * Sits between the presenter and every attached NetworkSelectorView. Each call becomes a command
 * that is registered with the command queue, forwarded to the attached views, and then kept or
 * dropped according to its strategy. afterApply runs only when at least one view received the
 * call. A command issued while no view is attached therefore stays queued for the next attach,
 * which is how a recreated dialog still gets the list or a pending navigation.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.beldebex.knext.models.userAccount.NetworkModel

class `NetworkSelectorView$$State` : MvpViewState<NetworkSelectorView>(), NetworkSelectorView {

    override fun setNetworks(networks: List<NetworkModel>) {
        val command = SetNetworksCommand(networks)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setNetworks(networks)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openNetworksList() {
        val command = OpenNetworksListCommand()

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openNetworksList()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the list so the call can be replayed on a later attach. The name string is the
     * command's tag.
     */
    inner class SetNetworksCommand(val networks: List<NetworkModel>) :
        ViewCommand<NetworkSelectorView>("setNetworks", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NetworkSelectorView) {
            view.setNetworks(networks)
        }
    }

    /**
     * Carries no data, because the OneExecution strategy removes it from the queue once it has
     * been applied to a view.
     */
    inner class OpenNetworksListCommand :
        ViewCommand<NetworkSelectorView>("openNetworksList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NetworkSelectorView) {
            view.openNetworksList()
        }
    }
}
