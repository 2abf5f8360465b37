/*
 * Tells Moxy how to create and attach the fragment's single presenter. The one field it returns
 * asks the fragment's providePresenter for an instance, and bind then stores that instance in the
 * fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.vpnIkev2

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IKEv2Fragment$$PresentersBinder` : moxy.PresenterBinder<IKEv2Fragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in IKEv2Fragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder: PresenterField<IKEv2Fragment>(
        "presenter",
        null,
        IKEv2Presenter::class.java
    ) {
        override fun bind(target: IKEv2Fragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter passed in is of another type.
            target.presenter = presenter as IKEv2Presenter
        }

        override fun providePresenter(delegateView: IKEv2Fragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
