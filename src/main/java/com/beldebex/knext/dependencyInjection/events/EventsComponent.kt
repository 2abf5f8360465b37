/*
 * Declares a Dagger subcomponent in EventsScope that injects EventListFragment; its factory binds
 * the given string into the graph.
 */
package com.beldebex.knext.dependencyInjection.events

import com.beldebex.knext.ui.events.eventslist.EventListFragment

import dagger.BindsInstance
import dagger.Subcomponent

@EventsScope
@Subcomponent
interface EventsComponent {

    fun inject(fragment: EventListFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance segmentId: String
        ): EventsComponent
    }
}
