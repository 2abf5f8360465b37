/*
 * Dagger subcomponent for the wireless access control screen: its factory takes a DeviceModel as a
 * bound instance, and the built component injects WirelessAccessControlActivity under
 * WirelessAccessControlComponentScope.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.WirelessAccessControlActivity

import dagger.BindsInstance
import dagger.Subcomponent

@WirelessAccessControlComponentScope
@Subcomponent
interface WirelessAccessControlComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * The passed model becomes injectable anywhere in this subcomponent's graph.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): WirelessAccessControlComponent
    }
    fun inject(wirelessAccessControlActivity: WirelessAccessControlActivity)
}
