/*
 * Connects CifsFragment's presenter field to the MVP framework. The framework gets a CifsPresenter
 * from the fragment's providePresenter and passes the instance back through bind, which stores it
 * in fragment.presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.smb

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CifsFragment$$PresentersBinder` : PresenterBinder<CifsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CifsFragment>> {
        val fields: MutableList<PresenterField<CifsFragment>> = ArrayList(1)
        fields.add(presenterBinder())
        return fields
    }

    /**
     * Describes the field named "presenter" as LOCAL, with no tag. bind casts without checking, so
     * any presenter other than a CifsPresenter throws ClassCastException.
     */
    inner class presenterBinder : PresenterField<CifsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CifsPresenter::class.java
    ) {
        public override fun bind(fragment: CifsFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter = presenter as CifsPresenter
        }

        public override fun providePresenter(fragment: CifsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
