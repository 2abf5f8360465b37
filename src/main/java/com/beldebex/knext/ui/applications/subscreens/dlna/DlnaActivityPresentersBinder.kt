/*
 * Connects DlnaActivity to the presenter library. It declares one GLOBAL DlnaPresenter field named
 * "presenter", and it creates and tags that presenter through the activity's own methods. It then
 * writes the instance back into that field.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DlnaActivity$$PresentersBinder` : PresenterBinder<DlnaActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<DlnaActivity>> {
        val list = ArrayList<PresenterField<DlnaActivity>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<DlnaActivity>("presenter", PresenterType.GLOBAL, null, DlnaPresenter::class.java) {
        override fun bind(view: DlnaActivity, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over a presenter of another class.
            view.presenter = presenter as DlnaPresenter
        }

        override fun providePresenter(delegate: DlnaActivity): DlnaPresenter = delegate.providePresenter()
        override fun getTag(delegate: DlnaActivity): String = delegate.provideRepositoryPresenterTag()
    }
}
