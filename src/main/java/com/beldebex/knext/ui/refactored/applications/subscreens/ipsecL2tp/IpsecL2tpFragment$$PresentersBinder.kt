/*
 * Tells Moxy how to fill the presenter field of IpsecL2tpFragment: the fragment's own
 * providePresenter creates the presenter, and bind casts it and stores it back into that field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.ipsecL2tp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IpsecL2tpFragment$$PresentersBinder` : moxy.PresenterBinder<IpsecL2tpFragment>() {

    inner class PresenterBinder : PresenterField<IpsecL2tpFragment>(
        "presenter",
        null,
        IpsecL2tpPresenter::class.java
    ) {

        override fun bind(target: IpsecL2tpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IpsecL2tpPresenter
        }

        override fun providePresenter(target: IpsecL2tpFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    /**
     * A single presenter field is registered, named presenter and with a null tag.
     */
    override fun getPresenterFields(): List<PresenterField<in IpsecL2tpFragment>>
            = listOf<PresenterField<in IpsecL2tpFragment>>(PresenterBinder())
}
