/*
 * Binds CifsFragment's presenter for Moxy. It declares one presenter field named "presenter" with
 * no tag, obtains the instance from the fragment's providePresenter, and assigns it back into that
 * field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `CifsFragment$$PresentersBinder` : moxy.PresenterBinder<CifsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CifsFragment>> {
        val presenters = ArrayList<PresenterField<in CifsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<CifsFragment>("presenter", null, CifsPresenter::class.java) {
        override fun bind(fragment: CifsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the field being declared with CifsPresenter::class.java, so Moxy
            // hands back only that type.
            fragment.presenter = presenter as CifsPresenter
        }

        override fun providePresenter(fragment: CifsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
