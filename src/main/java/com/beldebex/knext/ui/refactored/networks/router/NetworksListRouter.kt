/*
 * Declares the navigation targets the networks list screen can request; NetworksListCiceroneRouter
 * implements them by delegation.
 */
package com.beldebex.knext.ui.refactored.networks.router

interface NetworksListRouter {
    fun openDashboard()
    fun exit()

    fun openAddKeenetic()

    fun openNetworkSettings(networkUid: String)

    fun openWarranty()

    fun openTelegramSettings()

    fun openTechnicalSupport()
}
