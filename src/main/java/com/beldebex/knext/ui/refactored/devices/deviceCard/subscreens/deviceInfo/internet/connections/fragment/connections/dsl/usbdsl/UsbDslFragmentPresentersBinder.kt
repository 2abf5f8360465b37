/*
 * Tells the Moxy library how to fill the presenter field of UsbDslFragment. Its single
 * PresenterField, tagged "presenter" with no presenter id, gets the instance from the fragment's
 * own providePresenter and then hands it back through bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UsbDslFragment$$PresentersBinder` : PresenterBinder<UsbDslFragment>() {

    inner class PresenterBinder : PresenterField<UsbDslFragment>(
            "presenter",
            null,
            UsbDslPresenter::class.java) {

        override fun bind(target: UsbDslFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter that is not a
            // UsbDslPresenter.
            target.presenter = presenter as UsbDslPresenter
        }

        override fun providePresenter(delegateTo: UsbDslFragment): MvpPresenter<*> {
            return delegateTo.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UsbDslFragment>> {
        val presenters = mutableListOf<PresenterField<in UsbDslFragment>>()

        // Only one field is registered, and each call builds a fresh list holding one new binder.
        presenters.add(PresenterBinder())

        return presenters
    }
}
