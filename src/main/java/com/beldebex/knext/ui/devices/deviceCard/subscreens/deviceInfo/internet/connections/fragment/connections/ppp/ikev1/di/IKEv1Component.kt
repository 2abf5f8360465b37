/*
 * Dagger subcomponent that sets the injected members of an IKEv1Fragment. The interface name is
 * bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Fragment

import dagger.BindsInstance
import dagger.Subcomponent

@IKEv1Scope
@Subcomponent
interface IKEv1Component {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit editIface. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance editIface: String = ""
        ): IKEv1Component
    }

    fun inject(fragment: IKEv1Fragment)
}
