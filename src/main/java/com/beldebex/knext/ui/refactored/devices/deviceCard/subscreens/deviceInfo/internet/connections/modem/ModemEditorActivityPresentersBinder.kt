/*
 * Links the activity to Moxy: its single presenter field, named "presenter" with no tag, gets new
 * instances from the activity's providePresenter and is written back into the activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ModemEditorActivity$$PresentersBinder` : moxy.PresenterBinder<ModemEditorActivity>() {
    inner class PresenterBinder : PresenterField<ModemEditorActivity>("presenter", null, ModemEditorPresenter::class.java) {
        /**
         * Casts to the concrete presenter type that the field holds.
         */
        override fun bind(target: ModemEditorActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ModemEditorPresenter
        }

        override fun providePresenter(delegateTarget: ModemEditorActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ModemEditorActivity>> {
        val presenterFields = ArrayList<PresenterField<in ModemEditorActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
