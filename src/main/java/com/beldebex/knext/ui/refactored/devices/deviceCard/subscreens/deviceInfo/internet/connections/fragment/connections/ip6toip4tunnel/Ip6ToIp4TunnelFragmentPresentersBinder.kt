/*
 * Lets Moxy fill Ip6ToIp4TunnelFragment.presenter. It registers one field, gets the presenter from
 * the fragment's own factory method, and assigns it back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `Ip6ToIp4TunnelFragment$$PresentersBinder` : moxy.PresenterBinder<Ip6ToIp4TunnelFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in Ip6ToIp4TunnelFragment>> {
        // One slot, because the fragment has one presenter field.
        val presenterBinders = ArrayList<PresenterField<in Ip6ToIp4TunnelFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<Ip6ToIp4TunnelFragment>("presenter", null, Ip6ToIp4TunnelPresenter::class.java) {

        override fun bind(view: Ip6ToIp4TunnelFragment, presenter: MvpPresenter<*>?) {
            // The cast is valid because this field's presenter was created by providePresenter
            // below.
            view.presenter = presenter as Ip6ToIp4TunnelPresenter
        }

        /**
         * Creation stays with the fragment, which owns the injected provider.
         */
        override fun providePresenter(delegate: Ip6ToIp4TunnelFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
