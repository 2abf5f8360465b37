/*
 * Dagger subcomponent in SubScreen scope, built from CdSettingsModule; the factory creates it with
 * no arguments and inject fills the fragment's fields.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.di

import com.beldebex.knext.core.di.SubScreen
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.CdSettingsFragment
import dagger.Subcomponent

@SubScreen
@Subcomponent(modules = [(CdSettingsModule::class)])
interface CdSettingsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): CdSettingsComponent
    }

    fun inject(fragment: CdSettingsFragment)
}
