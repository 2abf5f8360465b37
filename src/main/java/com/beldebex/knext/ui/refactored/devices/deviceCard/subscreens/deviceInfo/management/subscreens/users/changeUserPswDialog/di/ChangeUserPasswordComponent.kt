/*
 * Declares a Dagger subcomponent for the change-password bottom sheet. Its builder must be given a
 * DeviceModel before build(), and that model can then be injected anywhere in this graph. inject
 * fills the sheet's @Inject fields from it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.ChangeUserPasswordBottomSheet

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@ChangeUserPasswordScope
interface ChangeUserPasswordComponent {
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun deviceModel(deviceModel: DeviceModel): Builder

        fun build(): ChangeUserPasswordComponent
    }

    fun inject(fragment: ChangeUserPasswordBottomSheet)
}
