/*
 * Binds Moxy to UdpProxyFragment's single presenter field, named "presenter". Moxy gets the
 * instance from the fragment's providePresenter and assigns it back into that field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UdpProxyFragment$$PresentersBinder` : moxy.PresenterBinder<UdpProxyFragment>() {
    inner class PresenterBinder : PresenterField<UdpProxyFragment>(
            "presenter",
            null,
            UdpProxyPresenter::class.java)
    {
        override fun providePresenter(delegateObject: UdpProxyFragment): UdpProxyPresenter {
            return delegateObject.providePresenter()
        }

        override fun bind(delegateObject: UdpProxyFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only UdpProxyPresenter.
            delegateObject.presenter = presenter as UdpProxyPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UdpProxyFragment>> {
        val presenters = ArrayList<PresenterField<in UdpProxyFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
