/*
 * Declares the Dagger subcomponent for the DSL diagnostics screen. Its factory takes a DeviceModel
 * as a bound instance, so bindings in the DslDiagnosticsScope graph can inject it. The component
 * then injects DslDiagnosticsFragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment

import dagger.BindsInstance
import dagger.Subcomponent

@DslDiagnosticsScope
@Subcomponent()
interface DslDiagnosticsComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(
                @BindsInstance deviceModel: DeviceModel
        ): DslDiagnosticsComponent
    }

    fun inject(fragment: DslDiagnosticsFragment)
}
