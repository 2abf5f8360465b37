/*
 * Tells Moxy how to fill the presenter fields of RenameSegmentDialogFragment. There is a single
 * field, "presenter", with local type and no tag. Its instance is created by delegating to the
 * fragment's providePresenter and then written back into the field by bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.renamesegment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `RenameSegmentDialogFragment$$PresentersBinder` : PresenterBinder<RenameSegmentDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RenameSegmentDialogFragment>> {
        // The capacity is 1 because exactly one presenter field is registered.
        val presenters = ArrayList<PresenterField<RenameSegmentDialogFragment>>(1)

        presenters.add(presenterBinder())

        return presenters
    }


    // Binds the fragment's @InjectPresenter field to a locally scoped presenter
    open inner class presenterBinder : PresenterField<RenameSegmentDialogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        RenameSegmentDialogPresenter::class.java
    ) {
        override fun bind(target: RenameSegmentDialogFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the instance came from providePresenter; any other presenter type
            // would fail with ClassCastException.
            target.presenter = (presenter as RenameSegmentDialogPresenter)
        }

        override fun providePresenter(delegated: RenameSegmentDialogFragment): MvpPresenter<*> {
            // Creation is delegated to the fragment so the Dagger-built instance is used.
            return delegated.providePresenter()
        }
    }
}
