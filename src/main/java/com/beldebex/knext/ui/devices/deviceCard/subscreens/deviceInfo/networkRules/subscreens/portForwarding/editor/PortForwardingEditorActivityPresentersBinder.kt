/*
 * Tells the MVP library how to fill the single presenter field of PortForwardingEditorActivity,
 * declared as a global PortForwardingEditorPresenter, routing creation, tag and assignment back to
 * the activity's methods.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `PortForwardingEditorActivity$$PresentersBinder` : PresenterBinder<PortForwardingEditorActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<PortForwardingEditorActivity>> {
        val presenters = ArrayList<PresenterField<PortForwardingEditorActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Creation and tag both come from the activity, so editors with equal tags share one
     * presenter; bind casts it and writes the activity's field.
     */
    inner class presenterBinder : PresenterField<PortForwardingEditorActivity>("presenter", com.arellomobile.mvp.presenter.PresenterType.GLOBAL, null, PortForwardingEditorPresenter::class.java) {
        override fun bind(target: PortForwardingEditorActivity, presenter: com.arellomobile.mvp.MvpPresenter<*>) {
            target.presenter = presenter as PortForwardingEditorPresenter
        }

        override fun providePresenter(delegated: PortForwardingEditorActivity): com.arellomobile.mvp.MvpPresenter<*> = delegated.providePresenter()
        override fun getTag(delegated: PortForwardingEditorActivity): String = delegated.provideRepositoryPresenterTag()


    }
}
