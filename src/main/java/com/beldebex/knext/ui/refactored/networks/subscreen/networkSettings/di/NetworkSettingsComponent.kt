/*
 * Dagger subcomponent with NetworkSettingsScope that injects NetworkSettingsFragment; its factory
 * binds the network uid as an instance, so each uid gets its own component.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di

import com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.NetworkSettingsFragment

import dagger.BindsInstance
import dagger.Subcomponent

@NetworkSettingsScope
@Subcomponent
interface NetworkSettingsComponent {

    fun inject(networkSettingsFragment: NetworkSettingsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance networkUid: String): NetworkSettingsComponent
    }
}
