/*
 * Dagger subcomponent that injects L2TPFragment, built through its Factory with an interface
 * string bound into its graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp.L2TPFragment

import dagger.BindsInstance
import dagger.Subcomponent

@L2TPScope
@Subcomponent
interface L2TPComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * The string is bound as a String so scoped objects can inject it; Kotlin callers may omit
         * it.
         */
        fun create(@BindsInstance editIface: String = ""): L2TPComponent
    }

    fun inject(fragment: L2TPFragment)
}
