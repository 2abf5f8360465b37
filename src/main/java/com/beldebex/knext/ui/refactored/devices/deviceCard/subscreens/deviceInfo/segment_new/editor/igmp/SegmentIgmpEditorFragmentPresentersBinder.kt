/*
 * Lets Moxy create and assign the presenter field of SegmentIgmpEditorFragment. It lists one
 * PresenterField, which asks the fragment for a presenter and writes it back into the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name
class `SegmentIgmpEditorFragment$$PresentersBinder` : moxy.PresenterBinder<SegmentIgmpEditorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SegmentIgmpEditorFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SegmentIgmpEditorFragment>(
        "presenter",
        null,
        SegmentIgmpEditorPresenter::class.java
    ) {
        override fun bind(target: SegmentIgmpEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with SegmentIgmpEditorPresenter's
            // class.
            target.presenter = (presenter as SegmentIgmpEditorPresenter)
        }

        override fun providePresenter(delegateTag: SegmentIgmpEditorFragment): MvpPresenter<*> {
            // Delegating to the fragment's @ProvidePresenter method means Moxy uses the presenter
            // built by Dagger.
            return delegateTag.providePresenter()
        }

    }
}
