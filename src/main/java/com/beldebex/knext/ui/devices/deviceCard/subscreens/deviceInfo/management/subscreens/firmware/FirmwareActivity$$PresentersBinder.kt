/*
 * Connects FirmwareActivity to the Moxy presenter machinery. The single field descriptor it
 * returns tells Moxy three things: store the presenter globally under the activity's tag, create
 * it through the activity's providePresenter, and write it back into the activity's presenter
 * field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FirmwareActivity$$PresentersBinder` : PresenterBinder<FirmwareActivity>() {
    inner class presenterBinder : PresenterField<FirmwareActivity>("presenter", PresenterType.GLOBAL, null, FirmwarePresenter::class.java) {
        override fun bind(target: FirmwareActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as FirmwarePresenter
        }

        override fun providePresenter(delegated: FirmwareActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun getTag(delegated: FirmwareActivity): String {
            return delegated.provideRepositoryPresenterTag()
        }

    }

    override fun getPresenterFields(): List<PresenterField<FirmwareActivity>> {
        // Capacity 1 matches the one presenter field this activity declares.
        val list = ArrayList<PresenterField<FirmwareActivity>>(1)
        list.add(presenterBinder())
        return list
    }
}
