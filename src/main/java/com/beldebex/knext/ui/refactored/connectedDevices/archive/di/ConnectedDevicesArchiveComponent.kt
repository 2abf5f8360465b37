/*
 * Dagger subcomponent that injects ConnectedDevicesArchiveFragment with ConnectedDeviceCardModule
 * bindings under ScreenScope; instances come from its Factory.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.connectedDevices.archive.ConnectedDevicesArchiveFragment
import com.beldebex.knext.ui.refactored.connectedDevices.card.di.ConnectedDeviceCardModule

import dagger.Subcomponent

@Subcomponent(
        modules = [
            ConnectedDeviceCardModule::class
        ]
)
@ScreenScope
interface ConnectedDevicesArchiveComponent {

    fun inject(target: ConnectedDevicesArchiveFragment)

    @Subcomponent.Factory
    interface Factory {
        // Takes no arguments, so bindings come only from the module or the parent graph.
        fun create(): ConnectedDevicesArchiveComponent
    }
}
