/*
 * Links Moxy to IKEv1Fragment's single presenter field. getPresenterFields returns a one-entry
 * list whose field gets the presenter from the fragment's providePresenter and then writes it into
 * the fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IKEv1Fragment$$PresentersBinder` : moxy.PresenterBinder<IKEv1Fragment>() {

    override fun getPresenterFields(): List<PresenterField<in IKEv1Fragment>> {
        val list = ArrayList<PresenterField<in IKEv1Fragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<IKEv1Fragment>(
        "presenter",
        null,
        IKEv1Presenter::class.java
    ) {

        /**
         * The cast throws ClassCastException if Moxy passes any type other than IKEv1Presenter.
         */
        override fun bind(target: IKEv1Fragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IKEv1Presenter
        }

        override fun providePresenter(target: IKEv1Fragment): MvpPresenter<*>? {
            return target.providePresenter()
        }

    }
}
