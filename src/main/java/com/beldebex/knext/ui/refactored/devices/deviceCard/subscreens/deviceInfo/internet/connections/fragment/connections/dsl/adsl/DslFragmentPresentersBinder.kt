/*
 * Supplies Moxy with the one presenter field of DslFragment, so the framework can create the
 * presenter through the fragment and then inject it back.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Binds DslFragment.presenter to the presenter provided by the fragment.
class `DslFragment$$PresentersBinder`: PresenterBinder<DslFragment>() {

    /**
     * Moxy takes a new instance from providePresenter, then passes it to bind; the tag "presenter"
     * names this field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in DslFragment>> = mutableListOf<PresenterField<in DslFragment>>(
        object : PresenterField<DslFragment>("presenter", null, DslPresenter::class.java) {
            override fun bind(fragment: DslFragment, presenter: MvpPresenter<*>) {
                // Throws ClassCastException if Moxy supplies a presenter of another type.
                fragment.presenter = presenter as DslPresenter
            }

            override fun providePresenter(fragment: DslFragment): MvpPresenter<*> = fragment.providePresenter()
        }
    )
}
