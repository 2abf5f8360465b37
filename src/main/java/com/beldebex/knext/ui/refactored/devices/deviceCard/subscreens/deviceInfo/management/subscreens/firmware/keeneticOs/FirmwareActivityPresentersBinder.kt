/*
 * Gives Moxy one presenter field, named "presenter", on FirmwareActivity and routes its creation,
 * tagging and assignment to the activity's own methods.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `FirmwareActivity$$PresentersBinder`: moxy.PresenterBinder<FirmwareActivity>() {
    override fun getPresenterFields() = listOf(
        PresenterBinder()
    )

    inner class PresenterBinder: PresenterField<FirmwareActivity>(
        FIELD_NAME, null, FirmwarePresenter::class.java
    ) {
        override fun bind(activity: FirmwareActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy delivers a presenter of any other type.
            activity.presenter = presenter as FirmwarePresenter
        }

        // Delegating keeps the injected provider and the intent-hash tag as the single source.
        override fun providePresenter(activity: FirmwareActivity) = activity.providePresenter()
        override fun getTag(activity: FirmwareActivity) = activity.provideRepositoryPresenterTag()
    }

    companion object {
        private const val FIELD_NAME = "presenter"
    }
}
