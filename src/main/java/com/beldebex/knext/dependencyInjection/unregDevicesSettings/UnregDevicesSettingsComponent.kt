/*
 * Dagger subcomponent that injects UnregDevicesSettingsFragment. Its factory binds deviceCid as an
 * unqualified String that any binding in this graph can request.
 */
package com.beldebex.knext.dependencyInjection.unregDevicesSettings

import com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment.UnregDevicesSettingsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@UnregDevicesSettingsScope
@Subcomponent
interface UnregDevicesSettingsComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deviceCid: String): UnregDevicesSettingsComponent
    }

    fun inject(fragment: UnregDevicesSettingsFragment)
}
