/*
 * Tells Moxy that SSTPFragment has one presenter field, named presenter, of type SSTPPresenter and
 * with a null tag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SSTPFragment$$PresentersBinder` : moxy.PresenterBinder<SSTPFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SSTPFragment>> {
        return mutableListOf<PresenterField<in SSTPFragment>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SSTPFragment>(
        "presenter",
        null,
        SSTPPresenter::class.java
    ) {

        override fun bind(target: SSTPFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the instance that providePresenter created.
            target.presenter = presenter as SSTPPresenter
        }

        override fun providePresenter(delegateView: SSTPFragment): MvpPresenter<*> {
            // Delegates to the fragment, so creation goes through its Dagger Lazy.
            return delegateView.providePresenter()
        }
    }
}
