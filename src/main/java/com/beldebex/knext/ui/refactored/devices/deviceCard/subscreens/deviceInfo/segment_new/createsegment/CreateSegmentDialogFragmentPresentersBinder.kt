/*
 * Declares the single presenter field of CreateSegmentDialogFragment to the MVP library. The
 * library creates the presenter through the fragment's providePresenter and then writes it into
 * the fragment's presenter field through bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.createsegment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `CreateSegmentDialogFragment$$PresentersBinder` : PresenterBinder<CreateSegmentDialogFragment>() {
    
    override fun getPresenterFields(): List<PresenterField<CreateSegmentDialogFragment>> {
        val arrayList = ArrayList<PresenterField<CreateSegmentDialogFragment>>(1)
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * The field name "presenter" and the presenter class tell the library which field to fill, and
     * LOCAL with a null tag selects how the presenter is stored.
     */
    inner class presenterBinder : PresenterField<CreateSegmentDialogFragment>("presenter", PresenterType.LOCAL, null, CreateSegmentDialogPresenter::class.java) {
        
        override fun bind(target: CreateSegmentDialogFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing the same instance that providePresenter
            // returned.
            target.presenter = presenter as CreateSegmentDialogPresenter
        }

        override fun providePresenter(delegated: CreateSegmentDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
