/*
 * Connects NetworkRulesActivity's presenter field to Moxy: one field binder registers the
 * "presenter" property with a null tag, gets new instances from the activity's providePresenter
 * and assigns the result back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NetworkRulesActivity$$PresentersBinder` : moxy.PresenterBinder<NetworkRulesActivity>() {
    inner class PresenterBinder : PresenterField<NetworkRulesActivity>
    ("presenter", null, NetworkRulesPresenter::class.java) {

        override fun bind(activity: NetworkRulesActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter type.
            activity.presenter = presenter as NetworkRulesPresenter
        }

        override fun providePresenter(activity: NetworkRulesActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NetworkRulesActivity>> =
        mutableListOf(PresenterBinder())
}
