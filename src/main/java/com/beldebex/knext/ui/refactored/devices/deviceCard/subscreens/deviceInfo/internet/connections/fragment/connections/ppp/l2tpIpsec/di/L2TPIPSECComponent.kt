/*
 * Dagger subcomponent that injects an L2TPIPSECFragment. Its factory binds the editIface string
 * into the graph, so code inside the subcomponent can inject it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec.L2TPIPSECFragment

import dagger.BindsInstance
import dagger.Subcomponent

@L2TPIPSECScope
@Subcomponent
interface L2TPIPSECComponent {

    /**
     * Fills the fragment's injected members from this subcomponent's graph.
     */
    fun inject(fragment: L2TPIPSECFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance editIface: String = ""
        ): L2TPIPSECComponent
    }
}
