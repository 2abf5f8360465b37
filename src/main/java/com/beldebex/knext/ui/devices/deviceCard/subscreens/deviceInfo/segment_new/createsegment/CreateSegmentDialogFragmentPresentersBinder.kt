/*
 * Tells the MVP library how to fill CreateSegmentDialogFragment's presenter field. There is one
 * LOCAL field named "presenter", with no tag, of type CreateSegmentDialogPresenter. New instances
 * come from the fragment's providePresenter, so the library uses the Dagger-built presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `CreateSegmentDialogFragment$$PresentersBinder` : PresenterBinder<CreateSegmentDialogFragment>() {

    inner class presenterBinder : PresenterField<CreateSegmentDialogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CreateSegmentDialogPresenter::class.java) {

        override fun bind(target: CreateSegmentDialogFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with CreateSegmentDialogPresenter as
            // its type.
            target.presenter = presenter as CreateSegmentDialogPresenter
        }

        override fun providePresenter(delegated: CreateSegmentDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CreateSegmentDialogFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenterFields = ArrayList<PresenterField<CreateSegmentDialogFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
