/*
 * Connects the activity's presenter field to Moxy. It declares one presenter field under the tag
 * "presenter", asks the activity's providePresenter to create the instance, and writes that
 * instance back into the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ManagementActivity$$PresentersBinder` : PresenterBinder<ManagementActivity>() {

    inner class PresenterBinder :
        PresenterField<ManagementActivity>("presenter", null, ManagementPresenter::class.java) {
        override fun bind(target: ManagementActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ManagementPresenter
        }

        override fun providePresenter(delegateTag: ManagementActivity?): MvpPresenter<*> {
            // The activity must be non-null here; a null tag throws instead of falling back.
            return delegateTag!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ManagementActivity>> {
        val presenters = ArrayList<PresenterField<in ManagementActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
