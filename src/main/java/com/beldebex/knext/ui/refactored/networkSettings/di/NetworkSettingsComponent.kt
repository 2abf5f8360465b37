/*
 * Dagger subcomponent under NetworkSettingsScope: its factory binds the network uid into the
 * graph, then inject fills NetworkSettingsFragment's members.
 */
package com.beldebex.knext.ui.refactored.networkSettings.di

import com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@NetworkSettingsScope
@Subcomponent
interface NetworkSettingsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance networkUid: String): NetworkSettingsComponent
    }

    fun inject(fragment: NetworkSettingsFragment)
}
