/*
 * Dagger subcomponent that sets the injected members of a WireguardFragment. The interface name is
 * bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard.WireguardFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@WireguardScope
interface WireguardComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit ifaceName. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance ifaceName: String = ""
        ): WireguardComponent
    }

    fun inject(fragment: WireguardFragment)
}
