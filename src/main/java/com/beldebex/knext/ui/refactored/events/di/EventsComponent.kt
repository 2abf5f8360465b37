package com.beldebex.knext.ui.refactored.events.di

import com.beldebex.knext.ui.refactored.events.EventListFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Компонент DI для работы с событиями устройств
 */
@EventsScope
@Subcomponent
interface EventsComponent {

    /**
     * Inject fragment events
     * @param fragment - EventListFragment
     */
    fun inject(fragment: EventListFragment)

    @Subcomponent.Factory
    interface Factory {
        // networkUid is bound into the graph, so each component instance serves a single network.
        fun create(@BindsInstance networkUid: String): EventsComponent
    }
}
