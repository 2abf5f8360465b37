/*
 * Connects OpenConnectFragment to Moxy. getPresenterFields returns one descriptor for the property
 * "presenter" with a null tag, whose providePresenter defers to the fragment's own
 * providePresenter. Its bind assigns the instance, and a presenter of another type fails the cast
 * with ClassCastException.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect

import moxy.MvpPresenter

class `OpenConnectFragment$$PresentersBinder` :
    moxy.PresenterBinder<OpenConnectFragment>() {
    inner class PresenterBinder :
        moxy.presenter.PresenterField<OpenConnectFragment>("presenter", null, OpenConnectPresenter::class.java) {
        override fun bind(target: OpenConnectFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OpenConnectPresenter
        }
        override fun providePresenter(target: OpenConnectFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields() : MutableList<moxy.presenter.PresenterField<in OpenConnectFragment>> {
        // The list is sized for its single entry.
        val presenterBinders = java.util.ArrayList<moxy.presenter.PresenterField<in OpenConnectFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }
}
