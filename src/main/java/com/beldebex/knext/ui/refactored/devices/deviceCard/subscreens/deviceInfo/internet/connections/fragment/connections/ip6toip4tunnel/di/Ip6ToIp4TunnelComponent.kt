/*
 * Declares a Dagger subcomponent under Ip6ToIp4TunnelScope that injects Ip6ToIp4TunnelFragment;
 * callers build it through the nested factory rather than directly.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel.Ip6ToIp4TunnelFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@Ip6ToIp4TunnelScope
interface Ip6ToIp4TunnelComponent {

    fun inject(fragment: Ip6ToIp4TunnelFragment)

    @Subcomponent.Factory
    interface Factory {
        // The ifaceName given here is bound as a String instance, so anything in this
        // subcomponent's graph can inject it.
        fun create(@BindsInstance ifaceName: String = ""): Ip6ToIp4TunnelComponent
    }
}
