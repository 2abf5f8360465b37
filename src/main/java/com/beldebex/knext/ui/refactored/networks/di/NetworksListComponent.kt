/*
 * Dagger subcomponent for the networks list screen, built from the two networks modules and used
 * to inject the fragment.
 */
package com.beldebex.knext.ui.refactored.networks.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.ui.refactored.networks.NetworksListFragment

import dagger.BindsInstance
import dagger.Subcomponent

@ScreenScope
@Subcomponent(
    modules = [
        NetworksListModule::class,
        NetworksListNavigationModule::class
    ]
)
interface NetworksListComponent {

    fun inject(target: NetworksListFragment)

    @Subcomponent.Factory
    interface Factory {
        // Any unqualified Boolean requested in this graph receives this flag.
        fun create(@BindsInstance isNeedShowProfileAtStart: Boolean) : NetworksListComponent
    }
}
