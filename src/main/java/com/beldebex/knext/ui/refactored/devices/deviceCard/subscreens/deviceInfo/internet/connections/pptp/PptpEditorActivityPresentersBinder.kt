/*
 * Tells Moxy how to fill PptpEditorActivity's presenter field. It declares one PresenterField for
 * the field named "presenter", with a null tag and type PptpEditorPresenter. Moxy obtains the
 * instance through the activity's own providePresenter and then passes it to bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp

import moxy.MvpPresenter

class `PptpEditorActivity$$PresentersBinder` :
    moxy.PresenterBinder<PptpEditorActivity>() {

    inner class PresenterBinder :
        moxy.presenter.PresenterField<PptpEditorActivity>(
            "presenter",
            null,
            PptpEditorPresenter::class.java
        ) {

        override fun bind(view: PptpEditorActivity, presenter: MvpPresenter<*>) {
            // The cast expects the presenter created through providePresenter; any other presenter
            // type throws here.
            view.presenter = presenter as PptpEditorPresenter
        }

        override fun providePresenter(view: PptpEditorActivity): MvpPresenter<*> {
            return view.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in PptpEditorActivity>> {
        val presenters =
            ArrayList<moxy.presenter.PresenterField<in PptpEditorActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
