/*
 * Tells the presenter library how to create and assign the fragment's single presenter. One field
 * descriptor marks the presenter field as locally scoped with no tag, builds the instance through
 * the fragment's provider method and writes it back into the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `RenameSegmentDialogFragment$$PresentersBinder` : PresenterBinder<RenameSegmentDialogFragment>() {

    inner class presenterBinder : PresenterField<RenameSegmentDialogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RenameSegmentDialogPresenter::class.java
    ) {

        override fun bind(fragment: RenameSegmentDialogFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the descriptor declares RenameSegmentDialogPresenter as the
            // presenter class.
            fragment.presenter = presenter as RenameSegmentDialogPresenter
        }

        override fun providePresenter(fragment: RenameSegmentDialogFragment): MvpPresenter<*> {
            // Delegating to the fragment routes creation through the injected lazy.
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<RenameSegmentDialogFragment>> {
        val presenters: MutableList<PresenterField<RenameSegmentDialogFragment>> =
            ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }
}
