/*
 * Tells the MVP library about the fragment's one presenter field. It is registered as a LOCAL
 * presenter named "presenter" with a null tag. The library creates it through the fragment's
 * providePresenter and assigns it back through bind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.igmp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SegmentIgmpEditorFragment$$PresentersBinder` :
	PresenterBinder<SegmentIgmpEditorFragment>() {

	override fun getPresenterFields(): List<PresenterField<SegmentIgmpEditorFragment>> {
		val presenters = arrayListOf<PresenterField<SegmentIgmpEditorFragment>>()
		presenters.add(presenterBinder())
		return presenters
	}

	inner class presenterBinder : PresenterField<SegmentIgmpEditorFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		SegmentIgmpEditorPresenter::class.java
	) {

		override fun bind(fragment: SegmentIgmpEditorFragment, presenter: MvpPresenter<*>) {
			// The cast relies on the library passing the presenter produced for the
			// SegmentIgmpEditorPresenter class declared above.
			fragment.apply { this.presenter = presenter as SegmentIgmpEditorPresenter }
		}

		override fun providePresenter(fragment: SegmentIgmpEditorFragment): MvpPresenter<*> =
			fragment.providePresenter()

	}
}
