/*
 * Tells Moxy how to fill the activity's one presenter field: the provider asks the activity to
 * create the presenter, and the bind step stores the result in the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name
class `FindRemoteDeviceActivity$$PresentersBinder` : moxy.PresenterBinder<FindRemoteDeviceActivity>() {
    override fun getPresenterFields(): List<PresenterField<in FindRemoteDeviceActivity>> {
        val target = ArrayList<PresenterField<in FindRemoteDeviceActivity>>(1)
        target.add(PresenterBinder())
        return target
    }

    inner class PresenterBinder : PresenterField<FindRemoteDeviceActivity>("presenter", null, FindRemoteDevicePresenter::class.java) {
        override fun bind(`view`: FindRemoteDeviceActivity, presenter: MvpPresenter<*>) {
            // The cast throws a ClassCastException if Moxy hands over a presenter of any other
            // type.
            `view`.presenter = presenter as FindRemoteDevicePresenter
        }

        override fun providePresenter(view: FindRemoteDeviceActivity): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
