/*
 * Dagger subcomponent that injects ProxyFragment; ProxyScope bindings live as long as one built
 * instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy.ProxyFragment

import dagger.BindsInstance
import dagger.Subcomponent

@ProxyScope
@Subcomponent
interface ProxyComponent {
    fun inject(fragment: ProxyFragment)

    @Subcomponent.Factory
    interface Factory {
        // Binds editIface as an unqualified String, and omitting the argument binds the empty
        // string.
        fun create(@BindsInstance editIface: String = ""): ProxyComponent
    }
}
