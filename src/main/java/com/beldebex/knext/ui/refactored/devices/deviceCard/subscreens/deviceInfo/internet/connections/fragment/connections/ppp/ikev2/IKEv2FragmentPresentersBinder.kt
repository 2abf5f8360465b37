/*
 * Binds IKEv2Fragment.presenter for Moxy. There is one field entry; it takes the presenter from
 * the fragment and stores it back in the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IKEv2Fragment$$PresentersBinder` : moxy.PresenterBinder<IKEv2Fragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in IKEv2Fragment>> {
        // Capacity 1 matches the fragment's single presenter field.
        val presenterBinders = ArrayList<PresenterField<in IKEv2Fragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<IKEv2Fragment>("presenter", null, IKEv2Presenter::class.java) {

        override fun bind(view: IKEv2Fragment, presenter: MvpPresenter<*>?) {
            // The instance is the IKEv2Presenter that providePresenter produced, so the cast
            // holds.
            view.presenter = presenter as IKEv2Presenter
        }

        /**
         * The fragment supplies its own presenter.
         */
        override fun providePresenter(delegate: IKEv2Fragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
