/*
 * Lets Moxy create and attach the presenter of WiFiGeneralEditorFragment: it builds the presenter
 * through the fragment's providePresenter and assigns it to the fragment's lateinit presenter
 * field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WiFiGeneralEditorFragment$$PresentersBinder` :
    moxy.PresenterBinder<WiFiGeneralEditorFragment>() {

    inner class PresenterBinder :
        PresenterField<WiFiGeneralEditorFragment>(
            "presenter",
            null,
            WiFiGeneralEditorPresenter::class.java
        ) {

        /**
         * The cast relies on WiFiGeneralEditorPresenter being the class passed to PresenterField
         * above.
         */
        override fun bind(target: WiFiGeneralEditorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WiFiGeneralEditorPresenter
        }

        override fun providePresenter(delegateTag: WiFiGeneralEditorFragment): MvpPresenter<*> =
            delegateTag.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WiFiGeneralEditorFragment>> = mutableListOf(
                PresenterBinder()
    )

}
