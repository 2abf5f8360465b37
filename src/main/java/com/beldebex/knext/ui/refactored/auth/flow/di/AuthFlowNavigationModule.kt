/*
 * Keeps one Cicerone instance per module instance, so the holder and the router it provides share
 * one command channel. Commands sent through AuthFlowCiceroneRouter, which also wraps MainRouter,
 * reach the navigator that the fragment sets on the holder. Both bindings are scoped to
 * UnauthorizedScope.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di

import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.core.di.UnauthorizedScope
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowCiceroneRouter
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class AuthFlowNavigationModule {

    private val cicerone: Cicerone<Router> = Cicerone.create(Router())

    @Navigation.RootFlow
    @UnauthorizedScope
    @Provides
    fun navigatorHolder(): NavigatorHolder = cicerone.navigatorHolder

    @UnauthorizedScope
    @Provides
    fun router(mainRouter: MainRouter): AuthFlowRouter = AuthFlowCiceroneRouter(mainRouter, cicerone.router)
}
