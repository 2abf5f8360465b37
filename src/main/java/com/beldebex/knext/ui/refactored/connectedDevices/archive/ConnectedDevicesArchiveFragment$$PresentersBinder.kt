/*
 * Connects the fragment's presenter property to Moxy. getPresenterFields returns one field
 * descriptor: its providePresenter asks the fragment for a new instance, and its bind stores that
 * instance into the fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConnectedDevicesArchiveFragment$$PresentersBinder` : moxy.PresenterBinder<ConnectedDevicesArchiveFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConnectedDevicesArchiveFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ConnectedDevicesArchiveFragment>(
            "presenter", null, ConnectedDevicesArchivePresenter::class.java
    ) {
        override fun bind(target: ConnectedDevicesArchiveFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than a
            // ConnectedDevicesArchivePresenter is passed in.
            target.presenter = presenter as ConnectedDevicesArchivePresenter
        }

        override fun providePresenter(delegateTarget: ConnectedDevicesArchiveFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
