/*
 * Lets Moxy bind UnregDevicesSettingsFragment.presenter. It registers one field entry, which gets
 * the presenter from the fragment and writes it into the fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnregDevicesSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<UnregDevicesSettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in UnregDevicesSettingsFragment>> {
        // Sized for the one presenter field the fragment declares.
        val presenterBinders = ArrayList<PresenterField<in UnregDevicesSettingsFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<UnregDevicesSettingsFragment>("presenter", null, UnregDevicesSettingsPresenter::class.java) {

        override fun bind(view: UnregDevicesSettingsFragment, presenter: MvpPresenter<*>?) {
            // Safe to cast, since the instance bound here is the one providePresenter returned for
            // this field.
            view.presenter = presenter as UnregDevicesSettingsPresenter
        }

        /**
         * The fragment builds its own presenter, so this binder needs no dependencies of its own.
         */
        override fun providePresenter(delegate: UnregDevicesSettingsFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
