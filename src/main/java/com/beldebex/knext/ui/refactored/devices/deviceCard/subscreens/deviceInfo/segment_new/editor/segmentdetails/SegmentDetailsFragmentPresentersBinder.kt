/*
 * Tells Moxy that SegmentDetailsFragment holds one presenter field, named presenter and typed
 * SegmentDetailsPresenter, and how to create it and assign it to the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SegmentDetailsFragment$$PresentersBinder`: PresenterBinder<SegmentDetailsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SegmentDetailsFragment>> {
        return listOf(
            presenter
        )
    }

    private val presenter = object :
        PresenterField<SegmentDetailsFragment>(
            "presenter",
            null,
            SegmentDetailsPresenter::class.java
        ) {

        override fun bind(target: SegmentDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares SegmentDetailsPresenter as its presenter
            // class.
            target.presenter = presenter as SegmentDetailsPresenter
        }

        // Creation is handed to the fragment's own providePresenter, so the Dagger-built instance
        // is used.
        override fun providePresenter(delegateTag: SegmentDetailsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

}
