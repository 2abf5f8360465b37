package com.beldebex.knext.ui.refactored.applications.subscreens.sstp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Lets Moxy fill the fragment's one presenter field: providePresenter gets the instance from the
 * fragment's Dagger-backed provider, and bind stores it in the fragment.
 */
class `SstpFragment$$PresentersBinder` : moxy.PresenterBinder<SstpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SstpFragment>> =
        ArrayList<PresenterField<in SstpFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<SstpFragment>(
        "presenter",
        null,
        SstpPresenter::class.java
    ) {
        override fun bind(fragment: SstpFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter made by providePresenter.
            fragment.presenter = presenter as SstpPresenter
        }

        override fun providePresenter(fragment: SstpFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
