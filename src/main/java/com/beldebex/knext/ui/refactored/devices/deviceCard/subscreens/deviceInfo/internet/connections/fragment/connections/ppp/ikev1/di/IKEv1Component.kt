/*
 * Dagger subcomponent that injects IKEv1Fragment, built by a factory that binds the edited
 * interface name into its IKEv1Scope graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@IKEv1Scope
@Subcomponent
interface IKEv1Component {

    fun inject(fragment: IKEv1Fragment)

    @Subcomponent.Factory
    interface Factory {
        // Kotlin callers may omit editIface, in which case an empty string is bound.
        fun create(@BindsInstance editIface: String = ""): IKEv1Component
    }
}
