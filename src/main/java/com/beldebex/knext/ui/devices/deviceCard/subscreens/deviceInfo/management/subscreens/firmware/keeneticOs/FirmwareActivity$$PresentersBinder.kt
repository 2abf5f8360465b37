/*
 * Binds FirmwareActivity's single injected presenter field for the MVP library. getPresenterFields
 * returns a one-element list whose entry stores the presenter in target.presenter. It creates the
 * presenter through the activity's providePresenter and keys it with
 * provideRepositoryPresenterTag.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FirmwareActivity$$PresentersBinder` : PresenterBinder<FirmwareActivity>() {
    /**
     * Returns the bindings of the presenter fields
     */
    override fun getPresenterFields(): MutableList<PresenterField<FirmwareActivity>> {
        val presenters: MutableList<PresenterField<FirmwareActivity>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Model for binding @[com.arellomobile.mvp.presenter.InjectPresenter] field
     */
    inner class presenterBinder : PresenterField<FirmwareActivity>(
        "presenter", PresenterType.LOCAL,
        null, FirmwarePresenter::class.java
    ) {
        override fun bind(target: FirmwareActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes in a presenter of any other
            // class.
            target.presenter = presenter as FirmwarePresenter
        }

        override fun providePresenter(delegated: FirmwareActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun getTag(delegated: FirmwareActivity): String {
            // The tag comes from the activity's intent hash, so it stays the same while the
            // activity keeps the same intent.
            return delegated.provideRepositoryPresenterTag()
        }
    }
}
