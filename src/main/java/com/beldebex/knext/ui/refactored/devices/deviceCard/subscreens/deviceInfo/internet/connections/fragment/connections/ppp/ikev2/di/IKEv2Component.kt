/*
 * Dagger subcomponent that injects IKEv2Fragment, built by a factory that binds the edited
 * interface name into its IKEv2Scope graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@IKEv2Scope
@Subcomponent
interface IKEv2Component {

    fun inject(fragment: IKEv2Fragment)

    @Subcomponent.Factory
    interface Factory {
        // Kotlin callers may omit editIface, in which case an empty string is bound.
        fun create(@BindsInstance editIface: String = ""): IKEv2Component
    }
}
