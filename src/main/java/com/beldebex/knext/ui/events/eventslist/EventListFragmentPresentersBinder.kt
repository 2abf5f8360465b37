/*
 * Tells Moxy how to create and assign the fragment's presenter. It declares one LOCAL presenter
 * field named "presenter" with no tag. That field is created through the fragment's
 * providePresenter and written back into the fragment's presenter property.
 */
package com.beldebex.knext.ui.events.eventslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EventListFragment$$PresentersBinder` : PresenterBinder<EventListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EventListFragment>> {
        val presenterFields = mutableListOf<PresenterField<in EventListFragment>>()

        (presenterFields as MutableList<PresenterField<EventListFragment>>).add(this.presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<EventListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EventListPresenter::class.java
    ) {

        override fun bind(target: EventListFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter that providePresenter created for this
            // field.
            target.presenter = presenter as EventListPresenter
        }

        override fun providePresenter(delegated: EventListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
