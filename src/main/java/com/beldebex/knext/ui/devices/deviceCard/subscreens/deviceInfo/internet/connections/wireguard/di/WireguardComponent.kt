/*
 * A WireguardScope subcomponent that injects WireguardFragment. Its factory places the device and
 * interface name into the graph.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.WireguardFragment
import dagger.BindsInstance
import dagger.Subcomponent

@WireguardScope
@Subcomponent
interface WireguardComponent {

    fun inject(owner: WireguardFragment)

    @Subcomponent.Factory
    interface Factory {
        // Both arguments become injectable bindings. The String is unqualified, so any plain
        // String request in this subcomponent receives ifaceName.
        fun create(@BindsInstance deviceModel: DeviceModel,
                   @BindsInstance ifaceName: String = ""): WireguardComponent
    }
}
