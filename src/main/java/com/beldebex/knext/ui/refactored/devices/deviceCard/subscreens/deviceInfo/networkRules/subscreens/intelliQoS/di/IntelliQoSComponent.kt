/*
 * Declares a Dagger subcomponent, scoped with IntelliQoSScope, that injects IntelliQoSFragment.
 * Its factory binds the given DeviceModel instance, so any binding in this graph can take that
 * device as a dependency.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.IntelliQoSFragment

import dagger.BindsInstance
import dagger.Subcomponent

@IntelliQoSScope
@Subcomponent
interface IntelliQoSComponent {

    fun inject(frag: IntelliQoSFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deviceModel: DeviceModel): IntelliQoSComponent
    }
}
