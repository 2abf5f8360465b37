/*
 * Connects DeviceCardActivity to its single DeviceCardPresenter for the Moxy library. The one
 * listed field creates the presenter through the activity's providePresenter method, then casts it
 * and assigns it to the activity's presenter property when binding.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeviceCardActivity$$PresentersBinder` : moxy.PresenterBinder<DeviceCardActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DeviceCardActivity>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<DeviceCardActivity>(
        "presenter", null, DeviceCardPresenter::class.java
    ) {
        override fun bind(target: DeviceCardActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DeviceCardPresenter
        }

        override fun providePresenter(target: DeviceCardActivity): MvpPresenter<*> =
            target.providePresenter()
    }

}
