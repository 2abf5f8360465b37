/*
 * Tells Moxy that L2TPFragment has one presenter field, "presenter", of type L2TPPresenter,
 * declared with a null tag. Moxy gets the instance from the fragment's providePresenter and stores
 * it through bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds the binder by its class name
class `L2TPFragment$$PresentersBinder` : PresenterBinder<L2TPFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in L2TPFragment>> {
        return mutableListOf(
            object :
                PresenterField<L2TPFragment>("presenter", null, L2TPPresenter::class.java) {
                override fun bind(
                    target: L2TPFragment,
                    presenter: MvpPresenter<*>
                ) {
                    // The field was declared with L2TPPresenter::class.java, so the instance Moxy
                    // hands back is expected to be of that type.
                    target.presenter = presenter as L2TPPresenter
                }

                // Delegates to the fragment, which takes the presenter from its Dagger Lazy.
                override fun providePresenter(target: L2TPFragment): MvpPresenter<*> {
                    return target.providePresenter()
                }
            }
        )
    }
}
