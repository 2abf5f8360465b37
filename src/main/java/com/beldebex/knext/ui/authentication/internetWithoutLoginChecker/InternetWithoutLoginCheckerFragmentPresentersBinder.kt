/*
 * Connects the fragment's presenter field to Moxy. Moxy reads the one field descriptor from
 * getPresenterFields, gets the instance through providePresenter and assigns it back with bind.
 */
package com.beldebex.knext.ui.authentication.internetWithoutLoginChecker

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InternetWithoutLoginCheckerFragment$$PresentersBinder` : moxy.PresenterBinder<InternetWithoutLoginCheckerFragment>() {
    inner class PresenterBinder:
        PresenterField<InternetWithoutLoginCheckerFragment>(
            "presenter", null, InternetWithoutLoginCheckerPresenter::class.java) {

        override fun bind(target: InternetWithoutLoginCheckerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as InternetWithoutLoginCheckerPresenter
        }

        override fun providePresenter(delegateTag: InternetWithoutLoginCheckerFragment): MvpPresenter<*> {
            // Defers to the fragment's providePresenter, so the instance comes from Dagger rather
            // than a default constructor.
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in InternetWithoutLoginCheckerFragment>> {
        val presenters = ArrayList<PresenterField<in InternetWithoutLoginCheckerFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
