/*
 * Binds WireguardFragment.presenter for Moxy. A single field entry obtains the presenter through
 * the fragment and assigns it to the fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WireguardFragment$$PresentersBinder` : moxy.PresenterBinder<WireguardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WireguardFragment>> {
        // Sized for the fragment's one presenter field.
        val presenterBinders = ArrayList<PresenterField<in WireguardFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<WireguardFragment>("presenter", null, WireguardPresenter::class.java) {

        override fun bind(view: WireguardFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because this field's presenter comes from providePresenter below.
            view.presenter = presenter as WireguardPresenter
        }

        /**
         * Building the presenter is left to the fragment's own provider method.
         */
        override fun providePresenter(delegate: WireguardFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
