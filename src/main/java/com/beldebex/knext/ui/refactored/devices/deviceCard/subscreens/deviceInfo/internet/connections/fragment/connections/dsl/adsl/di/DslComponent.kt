/*
 * Dagger subcomponent with the DslScope scope that injects members into DslFragment. Its factory
 * takes no arguments, so every binding it uses must come from its parent graph.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.DslFragment

import dagger.Subcomponent

@Subcomponent
@DslScope
interface DslComponent {
    fun inject(fragment: DslFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): DslComponent
    }
}
