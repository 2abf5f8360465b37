/*
 * Tells the MVP library how to fill FtpFragment's presenter: it reports one local field named
 * "presenter" of type FtpPresenter, has the fragment's providePresenter create the instance and
 * then assigns it back into the fragment.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class FtpFragmentPresentersBinder : PresenterBinder<FtpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FtpFragment>> {
        val presenters = ArrayList<PresenterField<in FtpFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FtpFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            FtpPresenter::class.java) {

        override fun bind(fragment: FtpFragment?, presenter: MvpPresenter<*>?) {
            // A null fragment or a presenter of another type throws here.
            fragment!!.presenter = presenter as FtpPresenter
        }

        override fun providePresenter(fragment: FtpFragment?): MvpPresenter<*> {
            return fragment!!.providePresenter()
        }
    }
}
