/*
 * Links SstpFragment's presenter field to the MVP library. It declares one local presenter field,
 * obtains the instance through the fragment's providePresenter, and so through the Dagger lazy,
 * then assigns it back to SstpFragment.presenter. getPresenterFields builds a new single-entry
 * list on each call.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SstpFragment$$PresentersBinder` : PresenterBinder<SstpFragment>() {

    inner class presenterBinder : PresenterField<SstpFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SstpPresenter::class.java
    ) {
        override fun bind(target: SstpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SstpPresenter
        }

        override fun providePresenter(target: SstpFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SstpFragment>> {
        val presenterFields = ArrayList<PresenterField<SstpFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

}
