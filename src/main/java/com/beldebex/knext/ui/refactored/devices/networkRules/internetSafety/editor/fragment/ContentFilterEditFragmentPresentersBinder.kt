/*
 * Connects ContentFilterEditFragment to its Moxy presenter. It declares one LOCAL presenter field
 * named "presenter" with no tag, creates the presenter by calling the fragment's providePresenter,
 * and assigns it back to the fragment's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContentFilterEditFragment$$PresentersBinder` : PresenterBinder<ContentFilterEditFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<ContentFilterEditFragment>> {
		// The capacity of 1 matches the single presenter field.
		val presenterFields = ArrayList<PresenterField<ContentFilterEditFragment>>(1)
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	inner class presenterBinder : PresenterField<ContentFilterEditFragment>(
		    "presenter",
		    PresenterType.LOCAL,
		    null,
		    ContentFilterEditPresenter::class.java) {

		override fun bind(fragment: ContentFilterEditFragment, presenter: MvpPresenter<*>) {
			// Any presenter that is not a ContentFilterEditPresenter makes this cast throw
			// ClassCastException.
			fragment.presenter = presenter as ContentFilterEditPresenter
		}

		override fun providePresenter(fragment: ContentFilterEditFragment): MvpPresenter<*> {
			return fragment.providePresenter()
		}
	}
}
