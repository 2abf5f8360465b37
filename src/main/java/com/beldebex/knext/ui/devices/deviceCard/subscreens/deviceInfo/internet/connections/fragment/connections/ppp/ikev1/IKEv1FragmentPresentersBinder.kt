/*
 * Binds Moxy to the fragment's presenter field. It declares one field named "presenter" as a local
 * presenter with no tag, creates it through the fragment's providePresenter, and assigns it back
 * with a cast.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IKEv1Fragment$$PresentersBinder` : PresenterBinder<IKEv1Fragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<IKEv1Fragment>> {
        // Capacity 1 matches the single presenter field the fragment has.
        val presenterFields = ArrayList<PresenterField<IKEv1Fragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder  :
        PresenterField<IKEv1Fragment>(
            "presenter",
            PresenterType.LOCAL, null,
            IKEv1Presenter::class.java
        ) {

        override fun bind(fragment: IKEv1Fragment, presenter: MvpPresenter<*>) {
            // The cast is safe only while providePresenter returns an IKEv1Presenter.
            fragment.presenter = presenter as IKEv1Presenter
        }

        override fun providePresenter(fragment: IKEv1Fragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
