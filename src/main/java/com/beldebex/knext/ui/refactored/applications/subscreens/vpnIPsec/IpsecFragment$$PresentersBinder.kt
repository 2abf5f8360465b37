/*
 * Lets IpsecFragment's Moxy delegate fill its one presenter field: getPresenterFields lists a
 * single PresenterField, whose providePresenter asks the fragment for an IpsecPresenter and whose
 * bind stores the instance into target.presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIPsec

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy to fill IpsecFragment.presenter with the instance returned by providePresenter.
 */
class `IpsecFragment$$PresentersBinder` : moxy.PresenterBinder<IpsecFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in IpsecFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder: PresenterField<IpsecFragment>(
        "presenter",
        null,
        IpsecPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter below returns an IpsecPresenter.
         */
        override fun bind(target: IpsecFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IpsecPresenter
        }

        override fun providePresenter(delegateView: IpsecFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
