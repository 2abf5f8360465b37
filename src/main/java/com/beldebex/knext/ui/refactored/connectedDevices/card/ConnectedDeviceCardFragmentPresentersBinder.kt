/*
 * Lets Moxy fill ConnectedDeviceCardFragment.presenter. The single field entry names the field,
 * asks the fragment itself to build the presenter, and then assigns the result back to the
 * fragment.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConnectedDeviceCardFragment$$PresentersBinder` : moxy.PresenterBinder<ConnectedDeviceCardFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConnectedDeviceCardFragment>> {
        // Capacity 1 because the fragment has exactly one presenter field.
        val presenterBinders = ArrayList<PresenterField<in ConnectedDeviceCardFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<ConnectedDeviceCardFragment>("presenter", null, ConnectedDeviceCardPresenter::class.java) {

        override fun bind(view: ConnectedDeviceCardFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because the presenter stored for this field comes from
            // providePresenter below.
            view.presenter = presenter as ConnectedDeviceCardPresenter
        }

        /**
         * Delegates to the fragment so that its own injected setup decides how the presenter is
         * built.
         */
        override fun providePresenter(delegate: ConnectedDeviceCardFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
