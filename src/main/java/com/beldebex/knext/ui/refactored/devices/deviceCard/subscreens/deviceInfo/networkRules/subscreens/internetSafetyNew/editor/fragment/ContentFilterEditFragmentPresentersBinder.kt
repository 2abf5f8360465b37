/*
 * Tells Moxy that ContentFilterEditFragment has one presenter field, named presenter, of type
 * ContentFilterEditPresenter, with a null tag. Moxy builds the presenter through the fragment's
 * providePresenter and assigns it through bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContentFilterEditFragment$$PresentersBinder` :
	moxy.PresenterBinder<ContentFilterEditFragment>() {

	override fun getPresenterFields(): List<PresenterField<in ContentFilterEditFragment>> {
		val presenterBinders =
			ArrayList<PresenterField<in ContentFilterEditFragment>>(1)
		presenterBinders += PresenterBinder()
		return presenterBinders
	}

	inner class PresenterBinder : PresenterField<ContentFilterEditFragment>(
		"presenter",
		null,
		ContentFilterEditPresenter::class.java,
	) {

		override fun bind(
			target: ContentFilterEditFragment,
			presenter: MvpPresenter<*>,
		) {
			// The cast relies on Moxy passing the presenter created for this field.
			target.presenter = presenter as ContentFilterEditPresenter
		}

		override fun providePresenter(delegateTarget: ContentFilterEditFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}
}
