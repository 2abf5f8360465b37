/*
 * Dagger subcomponent that sets the injected members of an L2TPIPSECFragment. The interface name
 * is bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment

import dagger.BindsInstance
import dagger.Subcomponent

@L2TPIPSECScope
@Subcomponent
interface L2TPIPSECComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit editIface. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance editIface: String = ""
        ): L2TPIPSECComponent
    }

    fun inject(fragment: L2TPIPSECFragment)
}
