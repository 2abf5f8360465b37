/*
 * Binds DashboardRouter to DashboardCiceroneRouter, which is built around the injected
 * AuthorizedFlowRouter. Screen scoping makes the view model factory and any other screen consumer
 * share one router instance.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardCiceroneRouter
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter

import dagger.Module
import dagger.Provides

@Module
internal class DashboardNavigationModule {

    @Provides
    @ScreenScope
    fun router(authorizedFlowRouter: AuthorizedFlowRouter): DashboardRouter =
        DashboardCiceroneRouter(authorizedFlowRouter)
}
