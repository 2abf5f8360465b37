/*
 * Tells the Moxy library which field of DeviceLogsActivity holds its presenter and how to create
 * it. The single PresenterField entry points at the presenter field, delegates creation to the
 * activity's own providePresenter, and bind stores the instance it receives into the activity's
 * lateinit field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import moxy.presenter.PresenterField

class `DeviceLogsActivity$$PresentersBinder` : moxy.PresenterBinder<DeviceLogsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DeviceLogsActivity>> {
        return mutableListOf<PresenterField<in DeviceLogsActivity>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<DeviceLogsActivity>(
        "presenter",
        null,
        DeviceLogsPresenter::class.java
    ) {
        override fun bind(target: DeviceLogsActivity, presenter: moxy.MvpPresenter<*>?) {
            target.presenter = presenter as DeviceLogsPresenter
        }

        override fun providePresenter(target: DeviceLogsActivity): moxy.MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
