/*
 * Connects SFtpFragment's presenter field to Moxy by declaring one presenter field, creating the
 * presenter through the fragment's providePresenter, and assigning it back with a cast.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SFtpFragment$$PresentersBinder` : moxy.PresenterBinder<SFtpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SFtpFragment>> {
        return mutableListOf(PresenterBinder())
    }


    inner class PresenterBinder : PresenterField<SFtpFragment>("presenter", null, SFtpPresenter::class.java) {
        override fun bind(target: SFtpFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as SFtpPresenter
        }

        override fun providePresenter(target: SFtpFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
