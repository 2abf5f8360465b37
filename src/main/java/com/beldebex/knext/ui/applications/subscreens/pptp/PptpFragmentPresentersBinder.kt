/*
 * Connects PptpFragment to Moxy's presenter handling. It declares a single local presenter field
 * named "presenter" of type PptpPresenter with no tag. It obtains the instance through the
 * fragment's providePresenter, and bind writes the supplied presenter back into the fragment's
 * presenter property.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PptpFragment$$PresentersBinder` : PresenterBinder<PptpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PptpFragment>> {
        return arrayListOf<PresenterField<PptpFragment>>().apply {
            this.add(presenterBinder())
        }
    }
    inner class presenterBinder : PresenterField<PptpFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PptpPresenter::class.java
    ) {
        override fun bind(view: PptpFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if a presenter of any other type is passed in.
            view.presenter = presenter as PptpPresenter
        }

        override fun providePresenter(delegateTagObject: PptpFragment): MvpPresenter<*> {
            return delegateTagObject.providePresenter()
        }
    }
}
