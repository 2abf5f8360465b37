/*
 * Tells Moxy that StartScreenActivity has exactly one presenter field, named "presenter", with no
 * tag. Its presenter is created through the activity's providePresenter, and bind writes it into
 * the activity's lateinit property.
 */
package com.beldebex.knext.ui.refactored.startScreen

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StartScreenActivity$$PresentersBinder` : moxy.PresenterBinder<StartScreenActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StartScreenActivity>> {
        val list = ArrayList<PresenterField<in StartScreenActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<StartScreenActivity>("presenter", null, StartScreenPresenter::class.java) {
        override fun bind(target: StartScreenActivity, presenter: MvpPresenter<*>) {
            // The cast expects the StartScreenPresenter that providePresenter produced. Any other
            // presenter type throws ClassCastException.
            target.presenter = presenter as StartScreenPresenter
        }

        override fun providePresenter(delegateTarget: StartScreenActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
