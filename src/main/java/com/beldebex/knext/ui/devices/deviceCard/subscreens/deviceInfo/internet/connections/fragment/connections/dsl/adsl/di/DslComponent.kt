/*
 * Dagger subcomponent tied to DslScope. A parent component creates it through the nested Factory,
 * and inject fills the injected members of a DslFragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di

import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment

import dagger.Subcomponent

@DslScope
@Subcomponent
interface DslComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): DslComponent
    }

    fun inject(fragment: DslFragment)

}
