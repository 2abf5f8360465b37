/*
 * Creates one Cicerone instance per module object and exposes its navigator holder and a wrapped
 * router, so commands sent through the router reach whatever navigator is bound to that holder.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di

import com.beldebex.knext.core.di.ActivityScope
import com.beldebex.knext.core.di.Navigation
import com.beldebex.knext.ui.refactored.mainactivity.router.MainCiceroneRouter
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class MainNavigationModule {

    /**
     * Built once when the module is constructed; both providers read this same instance, and a
     * second Cicerone would split router commands from the holder the activity binds.
     */
    private val cicerone: Cicerone<Router>

    init {
        cicerone = Cicerone.create(Router())
    }

    @Provides
    @Navigation.Activity
    @ActivityScope
    fun navigatorHolder(): NavigatorHolder = cicerone.navigatorHolder

    @Provides
    @ActivityScope
    fun router(): MainRouter = MainCiceroneRouter(cicerone.router)
}
