/*
 * Ties IpEditorFragment into the MVP framework's presenter handling. It declares one LOCAL
 * presenter field named "presenter", of type IpEditorPresenter and with no tag. The framework
 * obtains the instance through the fragment's providePresenter, then writes it into the fragment's
 * field through bind.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.router

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IpEditorFragment$$PresentersBinder` : PresenterBinder<IpEditorFragment>() {




    override fun getPresenterFields() : MutableList<PresenterField<IpEditorFragment>> {
        val presenters = ArrayList<PresenterField<IpEditorFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<IpEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IpEditorPresenter::class.java
    ) {


        override fun bind(target: IpEditorFragment,
                          presenter: MvpPresenter<*>) {
            // The cast assumes the framework passes the IpEditorPresenter created through
            // providePresenter below.
            target.presenter = presenter as IpEditorPresenter
        }

        override fun providePresenter(delegateTarget: IpEditorFragment
        ): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
