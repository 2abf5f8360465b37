/*
 * Connects InternetSafetyActivity's presenter field to Moxy. The single PresenterField named
 * "presenter" writes the supplied instance into the activity in bind. Creation and tag lookup are
 * handed back to the activity's providePresenter and provideRepositoryPresenterTag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InternetSafetyActivity$$PresentersBinder` : moxy.PresenterBinder<InternetSafetyActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InternetSafetyActivity>> {
        // Capacity 1 matches the one presenter field the activity declares.
        val result = ArrayList<PresenterField<in InternetSafetyActivity>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<InternetSafetyActivity>(
        "presenter",
        null,
        InternetSafetyPresenter::class.java
    ) {
        override fun bind(target: InternetSafetyActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field is registered for InternetSafetyPresenter::class.
            target.presenter = presenter as InternetSafetyPresenter
        }

        override fun providePresenter(delegateActivity: InternetSafetyActivity): MvpPresenter<*> {
            return delegateActivity.providePresenter()
        }

        override fun getTag(delegateActivity: InternetSafetyActivity): String {
            return delegateActivity.provideRepositoryPresenterTag().toString()
        }

    }

}
