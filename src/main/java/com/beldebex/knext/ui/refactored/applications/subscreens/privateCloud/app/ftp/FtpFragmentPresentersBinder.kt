/*
 * Moxy presenter binder for FtpFragment. It registers a single field named presenter with a null
 * tag and FtpPresenter type. It obtains the instance from the fragment's providePresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FtpFragment$$PresentersBinder` : moxy.PresenterBinder<FtpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FtpFragment>> {
        return mutableListOf<PresenterField<in FtpFragment>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<FtpFragment>(
        "presenter",
        null,
        FtpPresenter::class.java
    ) {
        override fun bind(
            target: FtpFragment,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast relies on Moxy passing back the FtpPresenter that
            // providePresenter created.
            target.presenter = presenter as FtpPresenter
        }

        override fun providePresenter(delegateObject: FtpFragment): MvpPresenter<*> {
            return delegateObject.providePresenter()
        }
    }
}
