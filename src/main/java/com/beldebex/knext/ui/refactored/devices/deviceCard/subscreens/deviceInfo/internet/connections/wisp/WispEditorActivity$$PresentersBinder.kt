/*
 * Moxy presenter binder for WispEditorActivity. It lists one presenter field, which gets its
 * WispEditorPresenter from the activity's providePresenter and then writes the instance Moxy hands
 * back into the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WispEditorActivity$$PresentersBinder` : moxy.PresenterBinder<WispEditorActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WispEditorActivity>> {
        val presenters: MutableList<PresenterField<in WispEditorActivity>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<WispEditorActivity>("presenter", null, WispEditorPresenter::class.java) {

        override fun bind(target: WispEditorActivity, presenter: MvpPresenter<*>) {
            // The unchecked cast relies on Moxy passing back the presenter built for this field, a
            // WispEditorPresenter.
            target.presenter = presenter as WispEditorPresenter
        }

        override fun providePresenter(target: WispEditorActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
