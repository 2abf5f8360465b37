/*
 * Connects RoutingActivity to Moxy. Its single PresenterField targets the field named "presenter"
 * with a null tag, creates the instance through the activity's providePresenter, and bind casts
 * the result and assigns it back into that field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RoutingActivity$$PresentersBinder` : moxy.PresenterBinder<RoutingActivity>() {
    inner class PresenterBinder : PresenterField<RoutingActivity>(
        "presenter",
        null,
        RoutingPresenter::class.java) {

        override fun bind(screen: RoutingActivity, presenter: MvpPresenter<*>) {
            screen.presenter = presenter as RoutingPresenter
        }

        override fun providePresenter(screen: RoutingActivity): MvpPresenter<*> {
            return screen.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RoutingActivity>> {
        return listOf(PresenterBinder())
    }
}
