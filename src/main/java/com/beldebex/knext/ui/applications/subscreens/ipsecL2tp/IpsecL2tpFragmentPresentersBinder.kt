/*
 * Describes to Moxy the fragment's single presenter field: a LOCAL presenter with no tag, of class
 * IpsecL2tpPresenter. Moxy gets the instance from the fragment's own providePresenter.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IpsecL2tpFragment$$PresentersBinder` : PresenterBinder<IpsecL2tpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IpsecL2tpFragment>> {
        return mutableListOf<PresenterField<IpsecL2tpFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<IpsecL2tpFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IpsecL2tpPresenter::class.java
    ) {
        override fun bind(target: IpsecL2tpFragment, presenter: MvpPresenter<*>?) {
            // Writes the created presenter back into the fragment's lateinit presenter field.
            target.presenter = presenter as IpsecL2tpPresenter
        }

        override fun providePresenter(delegateTag: IpsecL2tpFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }

    }
}
