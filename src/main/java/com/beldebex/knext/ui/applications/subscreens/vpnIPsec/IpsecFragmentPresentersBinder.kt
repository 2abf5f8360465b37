/*
 * Moxy binder for IpsecFragment that declares one LOCAL presenter field named "presenter". Its
 * instance comes from the fragment's providePresenter, and bind assigns it back into
 * fragment.presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIPsec

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IpsecFragment$$PresentersBinder` : PresenterBinder<IpsecFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IpsecFragment>> {
        // Capacity 1 matches the single presenter field declared below.
        val presenters: MutableList<PresenterField<IpsecFragment>> = ArrayList(1)
        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder :
        PresenterField<IpsecFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            IpsecPresenter::class.java,
        ) {
        override fun bind(
            fragment: IpsecFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast holds because providePresenter always returns an IpsecPresenter.
            fragment.presenter = presenter as IpsecPresenter
        }

        override fun providePresenter(fragment: IpsecFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
