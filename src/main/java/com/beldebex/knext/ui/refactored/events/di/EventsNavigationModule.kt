/*
 * Dagger module that builds the events router from the injected authorized flow router and a
 * Router held by this module's own Cicerone.
 */
package com.beldebex.knext.ui.refactored.events.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import com.beldebex.knext.ui.refactored.events.router.EventsCiceroneRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

@Module
class EventsNavigationModule {
    /**
     * One Cicerone per module instance, so every router this module provides reuses the same
     * Router.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create(Router())

    @Provides
    @ScreenScope
    fun router(authorizedFlowRouter: AuthorizedFlowRouter): EventsCiceroneRouter {
        return EventsCiceroneRouter(authorizedFlowRouter, cicerone.router)
    }


}
