/*
 * Connects L2TPFragment's presenter property to Moxy. getPresenterFields lists its single LOCAL
 * L2TPPresenter field, whose instance Moxy obtains from providePresenter and then hands to bind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy finds this binder by its class name
class `L2TPFragment$$PresentersBinder` : PresenterBinder<L2TPFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<L2TPFragment>> =
        mutableListOf(
            presenterBinder()
        )


    inner class presenterBinder : PresenterField<L2TPFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        L2TPPresenter::class.java
    ) {
        override fun bind(fragment: L2TPFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances made by providePresenter, which returns an
            // L2TPPresenter.
            fragment.presenter = presenter as L2TPPresenter
        }

        override fun providePresenter(fragment: L2TPFragment): MvpPresenter<*> =
            fragment.providePresenter()

    }

}
