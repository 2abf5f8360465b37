/*
 * Lets Moxy fill EventListFragment's presenter field. It declares one field, named presenter and
 * typed EventListPresenter, creates the instance through the fragment's providePresenter, and
 * assigns it back into the lateinit field.
 */
package com.beldebex.knext.ui.refactored.events

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `EventListFragment$$PresentersBinder` : moxy.PresenterBinder<EventListFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in EventListFragment>> {
		val list = ArrayList<PresenterField<in EventListFragment>>(1)
		list.add(PresenterBinder())
		return list
	}

	inner class PresenterBinder : PresenterField<EventListFragment>(
		"presenter",
		null,
		EventListPresenter::class.java
	) {
		override fun bind(target: EventListFragment, presenter: MvpPresenter<*>) {
			// The cast assumes Moxy passes the instance created for this field.
			target.presenter = presenter as EventListPresenter
		}

		override fun providePresenter(delegateTarget: EventListFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}
}
