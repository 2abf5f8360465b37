/*
 * Connects the fragment's presenter field to Moxy. One PresenterField, named "presenter" and keyed
 * by the presenter class, gets its instance from the fragment's providePresenter, which uses the
 * Dagger lazy. bind then casts that instance and stores it in the fragment's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SegmentRestrictionEditorFragment$$PresentersBinder` : moxy.PresenterBinder<SegmentRestrictionEditorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SegmentRestrictionEditorFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<SegmentRestrictionEditorFragment>(
        "presenter",
        null,
        SegmentRestrictionEditorPresenter::class.java
    ) {
        override fun bind(target: SegmentRestrictionEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a
            // SegmentRestrictionEditorPresenter.
            target.presenter = presenter as SegmentRestrictionEditorPresenter
        }

        override fun providePresenter(delegateTarget: SegmentRestrictionEditorFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
