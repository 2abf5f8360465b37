/*
 * Connects ComponentsFragment's single presenter field to the MVP library. It declares "presenter"
 * as a local ComponentsPresenter, creates it through the fragment's providePresenter, and assigns
 * the instance back to the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code
class `ComponentsFragment$$PresentersBinder` : PresenterBinder<ComponentsFragment>() {
    inner class presenterBinder : PresenterField<ComponentsFragment>("presenter", PresenterType.LOCAL, null, ComponentsPresenter::class.java) {
        override fun bind(target: ComponentsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ComponentsPresenter
        }

        override fun providePresenter(delegated: ComponentsFragment) = delegated.providePresenter()
    }

    /**
     * Returns a new one-element list on each call.
     */
    override fun getPresenterFields(): List<PresenterField<ComponentsFragment>> = mutableListOf(presenterBinder())
}
