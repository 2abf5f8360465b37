/*
 * Declares a Dagger subcomponent, scoped by FirmwareUpdateAlertScope, that injects
 * FirmwareUpdateAlertBottomSheet. Its factory binds four runtime values into the graph, so scoped
 * code can request the device model, the connectivity flag, the nullable sandbox string and the
 * start-update callback.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@FirmwareUpdateAlertScope
@Subcomponent
interface FirmwareUpdateAlertComponent {
    fun inject(fragment: FirmwareUpdateAlertBottomSheet)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance isInternetAvailable: Boolean,
            @[BindsInstance Named("sandbox")] sandbox: String?,
            @[BindsInstance Named("onStartUpdateClickListener")] onStartUpdateClickListener: () -> Unit,
        ): FirmwareUpdateAlertComponent
    }
}
