/*
 * Connects RoamingEditorFragment's presenter field to Moxy. It returns a single PresenterField
 * naming the field and its RoamingEditorPresenter class. Moxy gets the instance through the
 * fragment's providePresenter and then writes it into target.presenter via bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RoamingEditorFragment$$PresentersBinder` : moxy.PresenterBinder<RoamingEditorFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RoamingEditorFragment>> {
        val presenters = ArrayList<PresenterField<in RoamingEditorFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<RoamingEditorFragment>(
        "presenter",
        null,
        RoamingEditorPresenter::class.java
    ) {
        override fun bind(target: RoamingEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a
            // RoamingEditorPresenter.
            target.presenter = presenter as RoamingEditorPresenter
        }

        override fun providePresenter(delegated: RoamingEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
