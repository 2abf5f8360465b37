/*
 * Links the fragment's presenter field to Moxy: it reports one field named "presenter" with a null
 * tag, gets the instance from the fragment's providePresenter, and writes the instance Moxy
 * returns into that field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IpEditorAdditionalModeFragment$$PresentersBinder` :
    moxy.PresenterBinder<IpEditorAdditionalModeFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in IpEditorAdditionalModeFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder :
        PresenterField<IpEditorAdditionalModeFragment>(
            "presenter",
            null,
            IpEditorAdditionalModePresenter::class.java
        ) {

        /**
         * The cast works because the field is declared with IpEditorAdditionalModePresenter as its
         * type.
         */
        override fun bind(target: IpEditorAdditionalModeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IpEditorAdditionalModePresenter
        }

        override fun providePresenter(delegateTag: IpEditorAdditionalModeFragment) =
            delegateTag.providePresenter()
    }
}
