/*
 * Connects DslDiagnosticsFragment's single presenter field to the Moxy library. getPresenterFields
 * returns one PresenterField for the "presenter" field, marked LOCAL and with a null tag. Its
 * providePresenter asks the fragment to build the instance, and its bind writes the instance back
 * into fragment.presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

// generated
class `DslDiagnosticsFragment$$PresentersBinder`: PresenterBinder<DslDiagnosticsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DslDiagnosticsFragment>> {
        val presenters = ArrayList<PresenterField<DslDiagnosticsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder: PresenterField<DslDiagnosticsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DslDiagnosticsPresenter::class.java
    ) {
        /**
         * The cast assumes the presenter came from providePresenter below, which always yields a
         * DslDiagnosticsPresenter.
         */
        override fun bind(fragment: DslDiagnosticsFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as DslDiagnosticsPresenter
        }

        override fun providePresenter(fragment: DslDiagnosticsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
