/*
 * Connects moxy to PptpFragment's presenter property. getPresenterFields returns a single
 * descriptor whose providePresenter asks the fragment to supply a presenter and whose bind stores
 * it in the fragment.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PptpFragment$$PresentersBinder` : moxy.PresenterBinder<PptpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PptpFragment>> {
        val presenterFields: MutableList<PresenterField<in PptpFragment>> = mutableListOf()

        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<PptpFragment>("presenter", null, PptpPresenter::class.java) {

        override fun bind(target: PptpFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if moxy passes a presenter of any other type.
            target.presenter = presenter as PptpPresenter
        }

        override fun providePresenter(delegateTarget: PptpFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }

}
