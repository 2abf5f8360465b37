/*
 * Tells the MVP library how to fill the fragment's one presenter field: it declares a local field
 * named "presenter", builds it through the fragment's providePresenter, and writes the instance
 * back into the fragment with a cast.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RoamingEditorFragment$$PresentersBinder` : PresenterBinder<RoamingEditorFragment>() {
    inner class presenterBinder : PresenterField<RoamingEditorFragment>("presenter", PresenterType.LOCAL, null, RoamingEditorPresenter::class.java) {
        override fun bind(target: RoamingEditorFragment, presenter: MvpPresenter<*>?) { target.presenter = presenter as RoamingEditorPresenter }

        override fun providePresenter(delegated: RoamingEditorFragment): MvpPresenter<*> { return delegated.providePresenter() }
    }

    override fun getPresenterFields(): MutableList<PresenterField<RoamingEditorFragment>> {
        // Capacity 1 matches the single presenter field added below.
        val presenters: MutableList<PresenterField<RoamingEditorFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
