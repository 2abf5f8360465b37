/*
 * Binds the editor activity's presenter field for Moxy. It names the field, gets the presenter and
 * its tag through the activity's own methods, and writes the presenter Moxy returns back into that
 * field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PortForwardingEditorActivity$$PresentersBinder` :
    moxy.PresenterBinder<PortForwardingEditorActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PortForwardingEditorActivity>> {
        return mutableListOf<PresenterField<in PortForwardingEditorActivity>>(PresenterBinder())
    }
    inner class PresenterBinder : PresenterField<PortForwardingEditorActivity>(
        "presenter",
        null,
        PortForwardingEditorPresenter::class.java
    ) {
        override fun bind(target: PortForwardingEditorActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PortForwardingEditorPresenter
        }

        /**
         * Creation is delegated to the activity, so the presenter receives the launching intent's
         * data before Moxy uses it.
         */
        override fun providePresenter(delegated: PortForwardingEditorActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun getTag(delegated: PortForwardingEditorActivity): String {
            return delegated.provideRepositoryPresenterTag()
        }
    }
}
