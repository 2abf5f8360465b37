/*
 * Connects Moxy to OpenVpnActivity through one field entry named "presenter". The entry leaves
 * presenter creation to the activity's providePresenter and assigns the created instance into the
 * activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OpenVpnActivity$$PresentersBinder` : moxy.PresenterBinder<OpenVpnActivity>() {

    inner class PresenterBinder : PresenterField<OpenVpnActivity>("presenter", null, OpenVpnPresenter::class.java) {

        override fun bind(target: OpenVpnActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field entry is declared with the OpenVpnPresenter class.
            target.presenter = presenter as OpenVpnPresenter
        }

        override fun providePresenter(delegateTarget: OpenVpnActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OpenVpnActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
