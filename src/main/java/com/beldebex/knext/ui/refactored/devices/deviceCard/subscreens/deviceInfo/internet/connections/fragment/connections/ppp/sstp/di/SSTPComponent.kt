/*
 * Dagger subcomponent that injects SSTPFragment; SSTPScope bindings live as long as one built
 * instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp.SSTPFragment

import dagger.BindsInstance
import dagger.Subcomponent

@SSTPScope
@Subcomponent
interface SSTPComponent {
    fun inject(fragment: SSTPFragment)

    @Subcomponent.Factory
    interface Factory {
        // Binds editIface as an unqualified String, and omitting the argument binds the empty
        // string.
        fun create(@BindsInstance editIface: String = ""): SSTPComponent
    }
}
