/*
 * Connects the fragment's presenter property to Moxy. Its one presenter field gets its presenter
 * from the fragment's providePresenter, and bind then stores that presenter in the fragment's
 * presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// generated
class `IntelliQoSFragment$$PresentersBinder` : moxy.PresenterBinder<IntelliQoSFragment>() {
    
    inner class PresenterBinder : PresenterField<IntelliQoSFragment>(
        "presenter",
        null,
        IntelliQoSPresenter::class.java
    ) {
        override fun bind(
            fragment: IntelliQoSFragment,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast relies on the field being declared for IntelliQoSPresenter above.
            fragment.presenter = presenter as IntelliQoSPresenter
        }

        override fun providePresenter(fragment: IntelliQoSFragment): MvpPresenter<*> = fragment.providePresenter()
    }
    
    /**
     * A new one-entry list, with a new PresenterBinder, is built on each call.
     */
    override fun getPresenterFields(): List<PresenterField<in IntelliQoSFragment>> =
        mutableListOf<PresenterField<in IntelliQoSFragment>>(PresenterBinder())

}
