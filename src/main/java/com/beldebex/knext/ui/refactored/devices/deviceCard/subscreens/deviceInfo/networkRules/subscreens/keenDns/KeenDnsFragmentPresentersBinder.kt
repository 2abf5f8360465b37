/*
 * Tells Moxy about the fragment's single presenter field: getPresenterFields returns one
 * PresenterField named "presenter" with no tag, which gets new instances from the fragment's
 * Dagger-backed providePresenter and writes them back into the field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// generated
class `KeenDnsFragment$$PresentersBinder` : moxy.PresenterBinder<KeenDnsFragment>() {
    
    inner class PresenterBinder : PresenterField<KeenDnsFragment>(
        "presenter",
        null,
        KeenDnsPresenter::class.java
    ) {
        override fun bind(
            fragment: KeenDnsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter only returns KeenDnsPresenter.
            fragment.presenter = presenter as KeenDnsPresenter
        }

        override fun providePresenter(fragment: KeenDnsFragment): MvpPresenter<*> = fragment.providePresenter()
    }
    
    override fun getPresenterFields(): List<PresenterField<in KeenDnsFragment>> =
        mutableListOf<PresenterField<in KeenDnsFragment>>(PresenterBinder())

}
