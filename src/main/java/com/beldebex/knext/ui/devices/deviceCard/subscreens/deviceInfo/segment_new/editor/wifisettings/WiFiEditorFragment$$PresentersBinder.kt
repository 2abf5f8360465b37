/*
 * Registers one presenter field, named presenter, for WiFiEditorFragment: the MVP framework gets a
 * LOCAL-scoped WiFiEditorPresenter from the fragment's providePresenter, then hands it to bind,
 * which stores it in the fragment's presenter property.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WiFiEditorFragment$$PresentersBinder` : PresenterBinder<WiFiEditorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<WiFiEditorFragment>> {
        val presenters = ArrayList<PresenterField<WiFiEditorFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<WiFiEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        WiFiEditorPresenter::class.java
    ) {

        override fun bind(target: WiFiEditorFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework passes any presenter other than
            // a WiFiEditorPresenter.
            target.presenter = presenter as WiFiEditorPresenter
        }

        override fun providePresenter(delegateTarget: WiFiEditorFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
