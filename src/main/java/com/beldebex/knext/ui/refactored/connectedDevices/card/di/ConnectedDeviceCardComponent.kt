/*
 * Declares the Dagger subcomponent for one connected-device card. Its factory binds the chosen
 * ConnectedDevice into the graph, ConnectedDeviceCardModule builds from that device, and inject
 * fills a ConnectedDeviceCardFragment's dependencies.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.ui.refactored.connectedDevices.card.ConnectedDeviceCardFragment

import dagger.BindsInstance
import dagger.Subcomponent

@ScreenScope
@Subcomponent(modules = [ConnectedDeviceCardModule::class])
interface ConnectedDeviceCardComponent {
    fun inject(target: ConnectedDeviceCardFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance connectedDevice: ConnectedDevice): ConnectedDeviceCardComponent
    }
}
