/*
 * Binds Cicerone navigation for the authorized flow, with one Cicerone per module instance
 * supplying both the navigator holder and the router that the flow router wraps.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di

import com.beldebex.knext.core.di.FlowScope
import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowCiceroneRouter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class AuthorizedFlowNavigationModule {

    /**
     * Shared by both provider methods, so commands sent through the flow router reach whatever
     * navigator is set on this holder.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create(Router())

    @FlowScope
    @Provides
    @Navigation.RootFlow
    fun navigatorHolder(): NavigatorHolder =
        cicerone.navigatorHolder

    @FlowScope
    @Provides
    fun router(mainRouter: MainRouter): AuthorizedFlowRouter =
        AuthorizedFlowCiceroneRouter(
            mainRouter = mainRouter,
            router = cicerone.router,
        )
}
