/*
 * Supplies the main screen's view-model factory to the activity-scoped graph, wiring in the
 * authentication manager, router and schedulers that each view model it builds will receive.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di

import com.beldebex.knext.core.di.ActivityScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter
import dagger.Module
import dagger.Provides

@Module
class MainModule {

    /**
     * Activity scope gives one factory per main subcomponent, so view models it creates share that
     * component's single router.
     */
    @Provides
    @ActivityScope
    fun mainScreenViewModelFactory(
        authenticationManager: AuthenticationManager,
        router: MainRouter,
        schedulers: RxSchedulers
    ): MainScreenViewModelFactory {
        return MainScreenViewModelFactory(authenticationManager, router, schedulers)
    }

}
