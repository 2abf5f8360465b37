/*
 * Connects the fragment's presenter field to Moxy. It declares one local presenter field named
 * presenter with no tag, obtains the instance from the fragment's providePresenter and assigns it
 * back to the fragment.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UnregDevicesSettingsFragment$$PresentersBinder` : PresenterBinder<UnregDevicesSettingsFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in UnregDevicesSettingsFragment>>(
            presenterBinder()
    )

    inner class presenterBinder : PresenterField<UnregDevicesSettingsFragment>("presenter", PresenterType.LOCAL, null, UnregDevicesSettingsPresenter::class.java) {

        override fun bind(fragment: UnregDevicesSettingsFragment, presenter: MvpPresenter<*>) {
            // providePresenter returns UnregDevicesSettingsPresenter, so the instance handed back
            // here is expected to be that type.
            fragment.presenter = presenter as UnregDevicesSettingsPresenter
        }

        override fun providePresenter(fragment: UnregDevicesSettingsFragment) = fragment.providePresenter()
    }

}
