/*
 * Connects Moxy to IpEditorFragment's presenter field through a single PresenterField named
 * "presenter". The fragment's providePresenter supplies a new instance, and bind stores that
 * instance back into the field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `IpEditorFragment$$PresentersBinder` : moxy.PresenterBinder<IpEditorFragment>() {
    inner class PresenterBinder :
        PresenterField<IpEditorFragment>("presenter", null, IpEditorPresenter::class.java) {
        override fun bind(target: IpEditorFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing back the instance that providePresenter returned.
            target.presenter = presenter as IpEditorPresenter
        }

        override fun providePresenter(target: IpEditorFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in IpEditorFragment>> =
        mutableListOf<PresenterField<in IpEditorFragment>>().also {
            it.add(PresenterBinder())
        }
}
