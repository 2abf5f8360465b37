/*
 * Links SegmentsListFragment's presenter field to Moxy. getPresenterFields lists one binder for
 * the field named "presenter"; its providePresenter asks the fragment for the Dagger-backed
 * instance, and its bind writes the presenter back into that field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SegmentsListFragment$$PresentersBinder` : moxy.PresenterBinder<SegmentsListFragment>() {
    override fun getPresenterFields() = arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<SegmentsListFragment>(
        "presenter",
        null,
        SegmentsListPresenter::class.java
    ) {
        override fun bind(target: SegmentsListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SegmentsListPresenter
        }

        override fun providePresenter(target: SegmentsListFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
