/*
 * Tells Moxy that AfpFragment has one presenter field, named presenter, with a null tag and of
 * type AfpPresenter. Creating the presenter is left to the fragment's providePresenter, and
 * binding casts the result and assigns it to that field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AfpFragment$$PresentersBinder` : moxy.PresenterBinder<AfpFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in AfpFragment>> =
        arrayListOf<PresenterField<in AfpFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<AfpFragment>(
        "presenter",
        null,
        AfpPresenter::class.java
    )
	{
        override fun bind(fragment: AfpFragment, presenter: MvpPresenter<*>) {
	        fragment.presenter = presenter as AfpPresenter
        }

        override fun providePresenter(fragment: AfpFragment): MvpPresenter<*> =
	        fragment.providePresenter()
	}
}
