/*
 * Lets Moxy bind DnsServersFragment's presenter. Moxy gets a one-element list describing the field
 * named "presenter", creates the instance through the fragment's providePresenter, and writes it
 * back into the field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DnsServersFragment$$PresentersBinder` : moxy.PresenterBinder<DnsServersFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DnsServersFragment>> {
        return java.util.ArrayList<PresenterField<in DnsServersFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    /**
     * The field is described by its name "presenter", a null tag and the DnsServersPresenter
     * class.
     */
    inner class PresenterBinder : PresenterField<DnsServersFragment>("presenter", null, DnsServersPresenter::class.java) {
        override fun bind(target: DnsServersFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies any other presenter type.
            target.presenter = presenter as DnsServersPresenter
        }

        override fun providePresenter(target: DnsServersFragment) = target.providePresenter()
    }
}
