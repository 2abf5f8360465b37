/*
 * Tells Moxy how to fill the presenter property of FireWallEditorActivity. One PresenterField
 * creates the presenter through the activity's providePresenter and stores it under the activity's
 * tag method, and bind casts it back into the activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FireWallEditorActivity$$PresentersBinder` : moxy.PresenterBinder<FireWallEditorActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FireWallEditorActivity>> {
        val presenters = ArrayList<PresenterField<in FireWallEditorActivity>>(1)

        // Exactly one field is registered, which matches the list capacity of 1.
        PresenterBinder().let { presenters.add(it) }

        return presenters
    }

    inner class PresenterBinder : PresenterField<FireWallEditorActivity>(
        "presenter",
        null,
        FireWallEditorPresenter::class.java
    ) {
        override fun bind(target: FireWallEditorActivity, presenter: MvpPresenter<*>) {
            // If the presenter stored under this tag has any other type, the cast throws
            // ClassCastException.
            target.presenter = presenter as FireWallEditorPresenter
        }

        override fun providePresenter(delegateTag: FireWallEditorActivity): MvpPresenter<*>? {
            return delegateTag.providePresenter()
        }

        override fun getTag(delegateTag: FireWallEditorActivity): String {
            return delegateTag.provideRepositoryPresenterTag()
        }
    }
}
