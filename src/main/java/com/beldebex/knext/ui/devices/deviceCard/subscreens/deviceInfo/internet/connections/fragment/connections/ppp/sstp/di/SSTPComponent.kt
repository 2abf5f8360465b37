/*
 * Dagger subcomponent that sets the injected members of an SSTPFragment. The interface name is
 * bound when the component is created.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment

import dagger.BindsInstance
import dagger.Subcomponent

@SSTPScope
@Subcomponent
interface SSTPComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Kotlin callers may omit editIface. The String passed in becomes this graph's unqualified
         * String binding.
         */
        fun create(
            @BindsInstance editIface: String = ""
        ): SSTPComponent
    }

    fun inject(fragment: SSTPFragment)
}
