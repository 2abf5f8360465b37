/*
 * Connects Moxy to OpenConnectFragment's single presenter field. It declares one PresenterField
 * named "presenter" with a null tag. Creation is delegated to the fragment's Dagger-backed
 * providePresenter, and bind writes the resulting instance back into the fragment's lateinit
 * field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OpenConnectFragment$$PresentersBinder`: moxy.PresenterBinder<OpenConnectFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OpenConnectFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<OpenConnectFragment>(
        "presenter",
        null,
        OpenConnectPresenter::class.java
    ) {
        override fun bind(fragment: OpenConnectFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy returns the OpenConnectPresenter created for this field.
            fragment.presenter = presenter as OpenConnectPresenter
        }

        override fun providePresenter(fragment: OpenConnectFragment): OpenConnectPresenter {
            return fragment.providePresenter()
        }
    }


}
