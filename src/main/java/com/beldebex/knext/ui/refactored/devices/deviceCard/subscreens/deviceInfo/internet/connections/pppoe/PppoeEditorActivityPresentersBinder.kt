/*
 * Connects PppoeEditorActivity's one presenter property to Moxy. getPresenterFields returns a
 * single field named "presenter". That field's providePresenter defers to the activity's own
 * providePresenter, and its bind casts the instance to PppoeEditorPresenter and stores it in the
 * activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PppoeEditorActivity$$PresentersBinder` : moxy.PresenterBinder<PppoeEditorActivity>() {
    inner class PresenterBinder : PresenterField<PppoeEditorActivity>(
        "presenter", null, PppoeEditorPresenter::class.java
    ) {
        override fun bind(target: PppoeEditorActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PppoeEditorPresenter
        }

        override fun providePresenter(delegateView: PppoeEditorActivity): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in PppoeEditorActivity>> {
        return ArrayList<PresenterField<in PppoeEditorActivity>>(1).apply {
            add(PresenterBinder())
        }
    }
}
