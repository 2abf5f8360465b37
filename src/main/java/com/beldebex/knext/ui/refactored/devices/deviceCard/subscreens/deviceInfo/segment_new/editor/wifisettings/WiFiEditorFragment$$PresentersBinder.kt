/*
 * Binds WiFiEditorFragment's presenter field for Moxy: a single PresenterField named "presenter",
 * with no tag, builds WiFiEditorPresenter through the fragment's providePresenter() and writes the
 * instance into the fragment's lateinit presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WiFiEditorFragment$$PresentersBinder` : moxy.PresenterBinder<WiFiEditorFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WiFiEditorFragment>> = listOf(
        PresenterBinder()
    )
    inner class PresenterBinder : PresenterField<WiFiEditorFragment>(
        "presenter", null, WiFiEditorPresenter::class.java
    ) {
        override fun bind(target: WiFiEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares WiFiEditorPresenter as its presenter
            // class.
            target.presenter = (presenter as WiFiEditorPresenter)
        }

        override fun providePresenter(delegateTag: WiFiEditorFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
