/*
 * Tells the MVP library how to fill the fragment's presenter field. It declares one LOCAL
 * presenter field named "presenter" with no tag. The library gets an instance from the fragment's
 * providePresenter, which uses the Dagger Lazy, and bind then assigns it to the field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.restricitions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SegmentRestrictionEditorFragment$$PresentersBinder` : PresenterBinder<SegmentRestrictionEditorFragment>() {

    inner class presenterBinder() : PresenterField<SegmentRestrictionEditorFragment>("presenter", PresenterType.LOCAL, null, SegmentRestrictionEditorPresenter::class.java) {
        override fun bind(target: SegmentRestrictionEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns this presenter type.
            target.presenter = presenter as SegmentRestrictionEditorPresenter
        }

        override fun providePresenter(delegated: SegmentRestrictionEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * The list has exactly one entry because the fragment has only one presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SegmentRestrictionEditorFragment>> {
        val list = ArrayList<PresenterField<SegmentRestrictionEditorFragment>>(1)
        list.add(presenterBinder())

        return list
    }
}
