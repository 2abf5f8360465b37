/*
 * Screen-scoped Dagger subcomponent built from the two dashboard modules by a no-argument factory;
 * it injects the dashboard fragment and hands out the factory of a child settings subcomponent,
 * which can use these bindings.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.di.CdSettingsComponent
import com.beldebex.knext.ui.refactored.dashboard.screen.DashboardFragment

import dagger.Subcomponent

@ScreenScope
@Subcomponent(
    modules = [
        DashboardModule::class,
        DashboardNavigationModule::class
    ]
)
interface DashboardComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): DashboardComponent
    }

    fun inject(target: DashboardFragment)
    fun plusCdSettings(): CdSettingsComponent.Factory
}
