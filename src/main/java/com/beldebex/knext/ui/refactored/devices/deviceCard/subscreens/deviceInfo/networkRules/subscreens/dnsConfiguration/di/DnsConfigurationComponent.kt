/*
 * Dagger subcomponent that injects a DnsConfigurationFragment. Its factory takes a DeviceModel,
 * which any binding in this graph can then inject.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.DnsConfigurationFragment
import dagger.BindsInstance
import dagger.Subcomponent

@DnsConfigurationScope
@Subcomponent
interface DnsConfigurationComponent {

    companion object {
        const val COMPONENT = "DnsConfigurationComponent"
    }

    fun inject(frag: DnsConfigurationFragment)

    @Subcomponent.Factory
    interface Factory {
        // Each call builds a new component, so scoped bindings are shared only by injections made
        // through that same instance.
        fun create(@BindsInstance deviceModel: DeviceModel): DnsConfigurationComponent
    }
}
