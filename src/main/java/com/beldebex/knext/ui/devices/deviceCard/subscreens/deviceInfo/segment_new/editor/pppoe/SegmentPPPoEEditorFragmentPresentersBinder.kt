/*
 * Lets Moxy manage the fragment's presenter field. getPresenterFields returns one PresenterField
 * named "presenter", LOCAL and with no tag. Through it the library gets an instance via the
 * fragment's providePresenter and assigns it back with bind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.pppoe

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SegmentPPPoEEditorFragment$$PresentersBinder` : PresenterBinder<SegmentPPPoEEditorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SegmentPPPoEEditorFragment>> =
        ArrayList<PresenterField<SegmentPPPoEEditorFragment>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder :
        PresenterField<SegmentPPPoEEditorFragment>("presenter", PresenterType.LOCAL, null, SegmentPPPoEEditorPresenter::class.java) {
        override fun bind(target: SegmentPPPoEEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with SegmentPPPoEEditorPresenter as
            // its class.
            target.presenter = presenter as SegmentPPPoEEditorPresenter
        }

        override fun providePresenter(delegateTarget: SegmentPPPoEEditorFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
