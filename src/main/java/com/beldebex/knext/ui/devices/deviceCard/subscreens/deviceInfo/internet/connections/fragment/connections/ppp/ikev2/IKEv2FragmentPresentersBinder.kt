/*
 * Lets the MVP library fill IKEv2Fragment's presenter field: it reports one field and asks the
 * fragment's providePresenter for the instance. Then bind stores that instance in the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IKEv2Fragment$$PresentersBinder` : PresenterBinder<IKEv2Fragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IKEv2Fragment>> {
        val presenterFields = ArrayList<PresenterField<IKEv2Fragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<IKEv2Fragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IKEv2Presenter::class.java
    ) {
        override fun bind(target: IKEv2Fragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is delivered.
            target.presenter = presenter as IKEv2Presenter
        }

        override fun providePresenter(delegateTarget: IKEv2Fragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
