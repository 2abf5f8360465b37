/*
 * Dagger subcomponent that injects ComponentsFragment. Its factory binds the device model and a
 * nullable current sandbox, and ComponentsActivity.provide() calls that factory.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment.ComponentsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@ComponentsScope
@Subcomponent
interface ComponentsComponent {

    fun inject(fragment: ComponentsFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance currentSandbox: String?
        ): ComponentsComponent
    }
}
