/*
 * Dagger subcomponent for the components screen. Its factory binds the device model, the nullable
 * sandbox and the internet flag as instances, which are then available for injection into
 * ComponentsFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@ComponentsScope
interface ComponentsComponent {
    fun inject(fragment: ComponentsFragment)

    @Subcomponent.Factory
    interface Factory {
        // Each create call yields a separate component, so scoped bindings are not shared between
        // calls.
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance currentSandbox: String?,
            @BindsInstance isInternetAvailable: Boolean
        ): ComponentsComponent
    }
}
