/*
 * Connects the fragment's presenter property to the MVP delegate. The delegate gets its fields
 * from getPresenterFields and obtains a presenter through providePresenter, which defers to the
 * fragment's own factory method. It then hands the presenter back through bind, which stores it in
 * the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.segmentdetails

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SegmentDetailsFragment$$PresentersBinder` : PresenterBinder<SegmentDetailsFragment>() {

    inner class presenterBinder: PresenterField<SegmentDetailsFragment>("presenter", PresenterType.LOCAL, null, SegmentDetailsPresenter::class.java) {
        override fun bind(target: SegmentDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is not a
            // SegmentDetailsPresenter.
            target.presenter = presenter as SegmentDetailsPresenter
        }

        override fun providePresenter(delegateTarget: SegmentDetailsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SegmentDetailsFragment>> {
        val presenterBinders = ArrayList<PresenterField<SegmentDetailsFragment>>(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }
}
