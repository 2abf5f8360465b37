/*
 * Tells Moxy how to create and attach this fragment's single presenter. The one LOCAL field binder
 * asks the fragment to build the presenter and then stores the result in the fragment's presenter
 * property.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `L2TPIPSECFragment$$PresentersBinder` : PresenterBinder<L2TPIPSECFragment>() {
    override fun getPresenterFields(): List<PresenterField<L2TPIPSECFragment>> {
        val presenters = ArrayList<PresenterField<L2TPIPSECFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder :
        PresenterField<L2TPIPSECFragment>("presenter", PresenterType.LOCAL, null, L2TPIPSECPresenter::class.java) {
        override fun bind(fragment: L2TPIPSECFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as L2TPIPSECPresenter
        }

        override fun providePresenter(fragment: L2TPIPSECFragment): MvpPresenter<*> {
            // Creation is handed to the fragment, which reads its dagger Lazy, so the fragment
            // must already be injected when Moxy asks for a presenter.
            return fragment.providePresenter()
        }
    }
}
