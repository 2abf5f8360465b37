/*
 * Connects SSTPFragment's presenter property to Moxy. Its single LOCAL field creates the presenter
 * through the fragment's providePresenter. When bound, the field stores that presenter in
 * fragment.presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SSTPFragment$$PresentersBinder` : PresenterBinder<SSTPFragment>() {

    inner class presenterBinder : PresenterField<SSTPFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SSTPPresenter::class.java
    ) {
        override fun bind(
            fragment: SSTPFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            fragment.presenter = presenter as SSTPPresenter
        }

        override fun providePresenter(
            fragment: SSTPFragment
        ): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SSTPFragment>> {
        // Capacity 1 matches the one presenter field this fragment declares.
        val presenters = ArrayList<PresenterField<SSTPFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
