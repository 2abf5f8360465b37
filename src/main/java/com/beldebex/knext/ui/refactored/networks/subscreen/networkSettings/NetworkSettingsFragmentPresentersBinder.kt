/*
 * Tells Moxy how NetworkSettingsFragment gets its presenter: the binder lists one PresenterField
 * named presenter of type NetworkSettingsPresenter, which is created by the fragment's own
 * providePresenter and written back to view.presenter by bind.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NetworkSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<NetworkSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NetworkSettingsFragment>> {
        val presenterBinders = ArrayList<PresenterField<in NetworkSettingsFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<NetworkSettingsFragment>("presenter", null, NetworkSettingsPresenter::class.java) {

        override fun bind(view: NetworkSettingsFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            view.presenter = presenter as NetworkSettingsPresenter
        }

        override fun providePresenter(delegate: NetworkSettingsFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
