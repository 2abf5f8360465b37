/*
 * Connects NetworkSettingsFragment's presenter property to Moxy. getPresenterFields reports one
 * local, untagged field. Moxy obtains the presenter through the fragment's providePresenter and
 * then assigns it with bind.
 */
package com.beldebex.knext.ui.refactored.networkSettings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NetworkSettingsFragment$$PresentersBinder` : PresenterBinder<com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment>>().apply {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NetworkSettingsPresenter::class.java
    ) {

        override fun bind(target: com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field was registered with the NetworkSettingsPresenter
            // class.
            target.presenter = presenter as NetworkSettingsPresenter
        }

        override fun providePresenter(delegateProvider: com.beldebex.knext.ui.refactored.networkSettings.NetworkSettingsFragment): MvpPresenter<*> {
            // Delegates to the fragment, which takes the instance from its injected Lazy.
            return delegateProvider.providePresenter()
        }
    }
}
