/*
 * Dagger subcomponent that injects a DnsServersFragment. Its factory takes a DeviceModel and a
 * profile id string, and both become injectable in this graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.DnsServersFragment
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@DnsServersScope
@Subcomponent
interface DnsServersComponent {

    companion object {
        const val COMPONENT = "DnsServersComponent"
    }

    fun inject(frag: DnsServersFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance deviceModel: DeviceModel,
            @BindsInstance @Named("profileId") profileId: String
        ): DnsServersComponent
    }
}
