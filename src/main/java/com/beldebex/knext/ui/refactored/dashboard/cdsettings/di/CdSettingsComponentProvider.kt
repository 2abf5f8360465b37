package com.beldebex.knext.ui.refactored.dashboard.cdsettings.di

/**
 * Lets an implementing host hand out the settings screen's Dagger subcomponent.
 */
interface CdSettingsComponentProvider {
    fun provideCdSettingsComponent(): CdSettingsComponent
}
