/*
 * A Dagger subcomponent in ContentFilterEditScope that injects ContentFilterEditFragment. Its
 * factory binds the DeviceModel as an instance, so any binding inside the subcomponent can request
 * it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment.ContentFilterEditFragment
import dagger.BindsInstance
import dagger.Subcomponent

@ContentFilterEditScope
@Subcomponent
interface ContentFilterComponent {
    fun inject(fragment: ContentFilterEditFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance deviceModel: DeviceModel): ContentFilterComponent
    }
}
