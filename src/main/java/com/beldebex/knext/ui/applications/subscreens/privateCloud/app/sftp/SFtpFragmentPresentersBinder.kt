/*
 * Connects SFtpFragment to the MVP framework. It reports exactly one presenter field, "presenter",
 * of local type. The presenter is created through the fragment's providePresenter, and bind writes
 * the instance back into that field.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SFtpFragment$$PresentersBinder` : PresenterBinder<SFtpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SFtpFragment>> =
        ArrayList<PresenterField<SFtpFragment>>(1).apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<SFtpFragment>("presenter", PresenterType.LOCAL, null, SFtpPresenter::class.java) {

        override fun bind(fragment: SFtpFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework hands over any presenter that is
            // not an SFtpPresenter.
            fragment.presenter = presenter as SFtpPresenter
        }

        override fun providePresenter(fragment: SFtpFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
