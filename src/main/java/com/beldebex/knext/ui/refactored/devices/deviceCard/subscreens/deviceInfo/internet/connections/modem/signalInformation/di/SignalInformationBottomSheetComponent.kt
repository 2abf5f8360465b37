/*
 * Dagger subcomponent for the signal-information bottom sheet. Its factory binds a DeviceModel and
 * an interface-name string as instances, and inject fills the fragment's fields from those
 * bindings within the bottom-sheet scope.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.SignalInformationBottomSheetFragment

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@Subcomponent
@SignalInformationBottomSheetScope
interface SignalInformationBottomSheetComponent {

    fun inject(fragment: SignalInformationBottomSheetFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance @Named("ifaceName") ifaceName: String
        ): SignalInformationBottomSheetComponent
    }

    companion object {
        const val TAG = "SignalInformationBottomSheetComponent"
    }
}
