/*
 * Connects the activity's single `presenter` field to Moxy: getPresenterFields returns one
 * PresenterField. That field's providePresenter delegates to the activity's providePresenter, and
 * bind stores the created instance into the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl

import moxy.MvpPresenter
import moxy.presenter.PresenterField

//moxy
class `WirelessAccessControlActivity$$PresentersBinder` : moxy.PresenterBinder<WirelessAccessControlActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WirelessAccessControlActivity>> {
        return mutableListOf<PresenterField<in WirelessAccessControlActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<WirelessAccessControlActivity>(
        "presenter", null, WirelessAccessControlPresenter::class.java) {

        override fun bind(target: WirelessAccessControlActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a
            // WirelessAccessControlPresenter.
            target.presenter = presenter as WirelessAccessControlPresenter
        }

        override fun providePresenter(target: WirelessAccessControlActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
