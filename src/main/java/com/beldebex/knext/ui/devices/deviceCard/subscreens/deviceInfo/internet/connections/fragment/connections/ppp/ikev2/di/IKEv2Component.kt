/*
 * Dagger subcomponent that sets the injected members of an IKEv2Fragment. The interface name is
 * bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.IKEv2Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@IKEv2Scope
@Subcomponent
interface IKEv2Component {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit editIface. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance editIface: String = ""
        ): IKEv2Component
    }

    fun inject(fragment: IKEv2Fragment)
}
