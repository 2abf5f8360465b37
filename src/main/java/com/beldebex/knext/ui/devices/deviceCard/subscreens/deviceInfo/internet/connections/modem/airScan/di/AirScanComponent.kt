/*
 * Dagger subcomponent in AirScanScope that injects AirScanFragment. Its factory binds the
 * DeviceModel and the interface name as instances, so both can be injected within this graph.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment

import dagger.BindsInstance
import dagger.Subcomponent

@[AirScanScope Subcomponent]
interface AirScanComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance ifaceName: String,
        ): AirScanComponent
    }

    fun inject(fragment: AirScanFragment)
}
