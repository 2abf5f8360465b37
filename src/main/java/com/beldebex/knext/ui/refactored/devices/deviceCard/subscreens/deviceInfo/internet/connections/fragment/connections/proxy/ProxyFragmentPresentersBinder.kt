/*
 * Links ProxyFragment's presenter property to Moxy. It declares one PresenterField named
 * "presenter" with a null tag, creates the presenter through the fragment's providePresenter, and
 * writes it back into the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProxyFragment$$PresentersBinder` : moxy.PresenterBinder<ProxyFragment>() {

    inner class PresenterBinder:
            PresenterField<ProxyFragment>(
                "presenter",
                null,
                ProxyPresenter::class.java
            ) {

        override fun bind(target: ProxyFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type.
            target.presenter = presenter as ProxyPresenter
        }

        override fun providePresenter(delegateTarget: ProxyFragment) =
            delegateTarget.providePresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProxyFragment>> {
        return mutableListOf<PresenterField<in ProxyFragment>>(
            PresenterBinder()
        )
    }
}
