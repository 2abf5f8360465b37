/*
 * Supplies the networks list router by wrapping the authorized-flow router, with one instance per
 * screen component.
 */
package com.beldebex.knext.ui.refactored.networks.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.networks.router.NetworksListCiceroneRouter
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter

import dagger.Module
import dagger.Provides

@Module
class NetworksListNavigationModule {

    /**
     * The router is exposed as the NetworksListRouter interface, and the view model factory in
     * NetworksListModule receives it through that type.
     */
    @ScreenScope
    @Provides
    fun router(authorizedFlowRouter: AuthorizedFlowRouter): NetworksListRouter =
        NetworksListCiceroneRouter(authorizedFlowRouter)
}
