/*
 * Builds a Dagger subcomponent for WireguardFragment: the factory binds an interface name String
 * into the graph, and inject then fills the fragment's injected fields from that graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment

import dagger.BindsInstance
import dagger.Subcomponent

@WireguardScope
@Subcomponent
interface WireguardComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance ifaceName: String = ""): WireguardComponent
    }

    fun inject(fragment: WireguardFragment)
}
