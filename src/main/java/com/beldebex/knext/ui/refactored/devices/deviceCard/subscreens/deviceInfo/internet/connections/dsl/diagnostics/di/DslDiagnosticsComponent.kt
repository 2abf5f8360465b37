/*
 * Declares the Dagger subcomponent that fills a DslDiagnosticsFragment's injected members under
 * the diagnostics scope.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.DslDiagnosticsFragment

import dagger.BindsInstance
import dagger.Subcomponent

@DslDiagnosticsScope
@Subcomponent
interface DslDiagnosticsComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * The given DeviceModel becomes injectable inside this component, and each call builds a
         * separate component instance.
         */
        fun create(@BindsInstance deviceModel: DeviceModel): DslDiagnosticsComponent
    }

    fun inject(fragment: DslDiagnosticsFragment)
}
