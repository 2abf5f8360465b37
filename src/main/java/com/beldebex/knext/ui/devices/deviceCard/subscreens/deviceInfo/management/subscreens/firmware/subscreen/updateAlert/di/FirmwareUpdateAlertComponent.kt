/*
 * Dagger subcomponent that injects the firmware update alert bottom sheet with values supplied
 * when it is created. Bindings marked with its scope are kept for the life of one component
 * instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@FirmwareUpdateAlertScope
@Subcomponent
interface FirmwareUpdateAlertComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance @Named("sandbox") sandbox: String,
            @BindsInstance @Named("onStartUpdateClickListener") onStartUpdateClickListener: () -> Unit
        ): FirmwareUpdateAlertComponent
    }

    fun inject(fragment: FirmwareUpdateAlertBottomSheet)
}
