/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns one entry: its
 * providePresenter delegates to the fragment's own providePresenter, and its bind stores the
 * instance in the presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("ktlint:standard:class-naming")
class `DslDiagnosticsFragment$$PresentersBinder` : moxy.PresenterBinder<DslDiagnosticsFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in DslDiagnosticsFragment>> {
		val presenterFields = ArrayList<PresenterField<in DslDiagnosticsFragment>>(1)
		presenterFields.add(
			`PresenterBinder`(),
		)
		return presenterFields
	}

	inner class `PresenterBinder` : PresenterField<DslDiagnosticsFragment>(
		"presenter",
		null,
		DslDiagnosticsPresenter::class.java,
	) {
		override fun bind(
			view: DslDiagnosticsFragment,
			presenter: MvpPresenter<*>,
		) {
			// The cast throws if Moxy hands over a presenter of any other type.
			view.presenter = presenter as DslDiagnosticsPresenter
		}

		override fun providePresenter(view: DslDiagnosticsFragment): MvpPresenter<*> = view.providePresenter()
	}
}
