/*
 * Moxy binder for IKEv2Fragment that declares its single local presenter field, assigns the
 * created presenter, and delegates creation to the fragment's Dagger-backed providePresenter.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IKEv2Fragment$$PresentersBinder` : PresenterBinder<IKEv2Fragment>() {
    override fun getPresenterFields() = listOf(
        presenterBinder()
    )
    /**
     * "presenter" must match the fragment's field name; the null argument means no tag is given.
     */
    inner class presenterBinder : PresenterField<IKEv2Fragment>("presenter",
        PresenterType.LOCAL, null, IKEv2Presenter::class.java) {
        override fun bind(fragment: IKEv2Fragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as IKEv2Presenter
        }

        override fun providePresenter(fragment: IKEv2Fragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
