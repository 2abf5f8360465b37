/*
 * Dagger subcomponent that sets the injected members of an L2TPFragment. The interface name is
 * bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment

import dagger.BindsInstance
import dagger.Subcomponent

@L2TPScope
@Subcomponent
interface L2TPComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit editIface. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance editIface: String = ""
        ): L2TPComponent
    }

    fun inject(fragment: L2TPFragment)
}
