/*
 * Tells Moxy how to fill SegmentsListFragment's presenter field. getPresenterFields returns one
 * PresenterField that describes the field "presenter" as LOCAL, with no tag. Creation is delegated
 * to the fragment's providePresenter, and bind assigns the result back into the field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SegmentsListFragment$$PresentersBinder`: PresenterBinder<SegmentsListFragment>() {



    override fun getPresenterFields(): MutableList<PresenterField<SegmentsListFragment>> {
        val presenters = ArrayList<PresenterField<SegmentsListFragment>>(1)

        presenters.add(presenterBinder())
        return presenters

    }

    inner class presenterBinder(): PresenterField<SegmentsListFragment>("presenter", PresenterType.LOCAL, null,
        SegmentsListPresenter::class.java) {
        override fun bind(target: SegmentsListFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this binder only being handed the presenter that providePresenter
            // returns.
            target.presenter = presenter as SegmentsListPresenter
        }

        override fun providePresenter(delegateView: SegmentsListFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
