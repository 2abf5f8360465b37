/*
 * Tells moxy how to fill IpoeEditorActivity's presenter field. getPresenterFields returns a single
 * PresenterField, which gets its presenter from the activity's own providePresenter and then
 * stores the instance moxy hands back in bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IpoeEditorActivity$$PresentersBinder` : moxy.PresenterBinder<IpoeEditorActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in IpoeEditorActivity>> {
        val list = ArrayList<PresenterField<in IpoeEditorActivity>>(1)
        list.add(PresenterBinder())
        return list

    }

    /**
     * Moxy is told that the field has the tag "presenter", a null presenter id and the class
     * IpoeEditorPresenter.
     */
    inner class PresenterBinder : PresenterField<IpoeEditorActivity>("presenter", null, IpoeEditorPresenter::class.java) {

        override fun bind(target: IpoeEditorActivity, presenter: MvpPresenter<*>?) {
            // Casting to the non-null IpoeEditorPresenter type throws if moxy passes null or some
            // other presenter type.
            target.presenter = presenter as IpoeEditorPresenter
        }

        override fun providePresenter(target: IpoeEditorActivity): MvpPresenter<*> {
            return target.providePresenter()
        }

    }
}
