/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one field
 * descriptor, whose providePresenter uses the fragment's Dagger-backed factory and whose bind
 * stores the result in the fragment.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TechnicalSupportFragment$$PresentersBinder` : moxy.PresenterBinder<TechnicalSupportFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in TechnicalSupportFragment>> =
		mutableListOf(PresenterBinder())

	inner class PresenterBinder : PresenterField<TechnicalSupportFragment>(
		"presenter",
		null,
		TechnicalSupportPresenter::class.java
	) {
		override fun bind(target: TechnicalSupportFragment, presenter: MvpPresenter<*>) {
			// The cast throws if a presenter of another type arrives.
			target.presenter = presenter as TechnicalSupportPresenter
		}

		override fun providePresenter(delegateTarget: TechnicalSupportFragment): MvpPresenter<*> =
			delegateTarget.providePresenter()
	}

}
