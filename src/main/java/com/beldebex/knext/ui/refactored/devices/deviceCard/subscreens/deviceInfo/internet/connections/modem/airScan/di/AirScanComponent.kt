/*
 * Dagger subcomponent for the air scan screen. Its factory binds a DeviceModel and an interface
 * name as instances, and inject then fills AirScanFragment's dependencies, sharing AirScanScope
 * bindings within one component instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment

import dagger.BindsInstance
import dagger.Subcomponent

@AirScanScope
@Subcomponent
interface AirScanComponent {

    fun inject(fragment: AirScanFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance ifaceName: String
        ): AirScanComponent
    }
}
