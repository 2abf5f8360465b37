/*
 * Tells the Moxy library what presenter field SegmentPortsEditorFragment has and how to fill it.
 * It declares one field, "presenter", of type LOCAL with no tag. The library calls
 * providePresenter to get an instance from the fragment, which comes from the Dagger Lazy. It then
 * calls bind to assign that instance back to the field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `SegmentPortsEditorFragment$$PresentersBinder` :
    PresenterBinder<SegmentPortsEditorFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SegmentPortsEditorFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenterFields = ArrayList<PresenterField<in SegmentPortsEditorFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<SegmentPortsEditorFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SegmentPortsEditorPresenter::class.java,
        ) {

        override fun bind(target: SegmentPortsEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a SegmentPortsEditorPresenter.
            target.presenter = presenter as SegmentPortsEditorPresenter
        }

        override fun providePresenter(
            target: SegmentPortsEditorFragment
        ): MvpPresenter<*> = target.providePresenter()
    }
}
