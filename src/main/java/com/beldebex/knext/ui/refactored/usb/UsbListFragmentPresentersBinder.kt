/*
 * Links UsbListFragment to Moxy with a single untagged presenter field named "presenter". It gets
 * the instance from the fragment's providePresenter and assigns it back to the fragment's
 * presenter property when binding.
 */
package com.beldebex.knext.ui.refactored.usb

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UsbListFragment$$PresentersBinder` : PresenterBinder<UsbListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UsbListFragment>> = mutableListOf(
        object: PresenterField<UsbListFragment>("presenter", null, UsbListPresenter::class.java) {
            override fun bind(target: UsbListFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as UsbListPresenter
            }
            override fun providePresenter(delegateTag: UsbListFragment): MvpPresenter<*> = delegateTag.providePresenter()
        }
    )
}
