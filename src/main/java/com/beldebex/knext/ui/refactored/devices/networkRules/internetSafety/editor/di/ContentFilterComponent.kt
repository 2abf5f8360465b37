/*
 * Dagger subcomponent in the content filter edit scope that injects the edit fragment. Its factory
 * takes the device model as a bound instance, so injected classes can request it.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment.ContentFilterEditFragment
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
