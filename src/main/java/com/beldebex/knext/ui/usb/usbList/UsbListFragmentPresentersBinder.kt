/*
 * Binds the fragment's presenter for Moxy. The single field "presenter" is declared LOCAL with no
 * tag. Its instance comes from the fragment's Dagger-backed providePresenter.
 */
package com.beldebex.knext.ui.usb.usbList

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy locates the binder by this exact class name.
class `UsbListFragment$$PresentersBinder` : PresenterBinder<UsbListFragment>() {

    override fun getPresenterFields() = listOf(
            presenterBinder()
    )

    inner class presenterBinder : PresenterField<UsbListFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            UsbListPresenter::class.java
    ) {

        override fun bind(target: UsbListFragment, presenter: MvpPresenter<*>) {
            // The cast throws unless Moxy hands over a UsbListPresenter.
            target.presenter = presenter as UsbListPresenter
        }

        override fun providePresenter(target: UsbListFragment) = target.providePresenter()
    }
}
