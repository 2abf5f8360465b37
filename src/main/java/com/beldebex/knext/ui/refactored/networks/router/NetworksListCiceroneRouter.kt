/*
 * Implements navigation for the networks list screen by forwarding each NetworksListRouter call
 * one to one to the shared AuthorizedFlowRouter, adding no logic of its own.
 */
package com.beldebex.knext.ui.refactored.networks.router

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter

class NetworksListCiceroneRouter(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
): NetworksListRouter {

    override fun openDashboard() {
        authorizedFlowRouter.navigateToDashboard()
    }

    /**
     * Leaving the list is a back step in the authorized flow.
     */
    override fun exit() {
        authorizedFlowRouter.goBack()
    }

    override fun openAddKeenetic() {
        authorizedFlowRouter.openAddKeenetic()
    }

    /**
     * The network uid is passed through unchanged.
     */
    override fun openNetworkSettings(networkUid: String) {
        authorizedFlowRouter.openNetworkSettings(networkUid)
    }

    override fun openWarranty() {
        authorizedFlowRouter.openWarranty()
    }

    override fun openTelegramSettings() {
        authorizedFlowRouter.openTelegramSettings()
    }

    override fun openTechnicalSupport() {
        authorizedFlowRouter.openTechnicalSupport()
    }
}
