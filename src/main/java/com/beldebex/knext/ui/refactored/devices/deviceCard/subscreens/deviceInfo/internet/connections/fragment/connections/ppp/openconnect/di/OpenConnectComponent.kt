/*
 * A Dagger subcomponent in IOpenConnectScope that injects OpenConnectFragment; its factory binds
 * an interface name string into the graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.OpenConnectFragment

import dagger.BindsInstance
import dagger.Subcomponent

@IOpenConnectScope
@Subcomponent
interface OpenConnectComponent {

    fun inject(fragment: OpenConnectFragment)


    @Subcomponent.Factory
    interface Factory {
        // When the name is omitted, it defaults to an empty string. The String binding has no
        // qualifier.
        fun create(@BindsInstance ifaceName: String = ""): OpenConnectComponent
    }
}
