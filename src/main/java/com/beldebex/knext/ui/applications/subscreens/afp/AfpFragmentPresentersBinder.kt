/*
 * Registers AfpFragment's one MVP presenter field with the Moxy framework: a LOCAL AfpPresenter
 * stored in the fragment's presenter property and created through the fragment's providePresenter
 * hook.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AfpFragment$$PresentersBinder`: PresenterBinder<AfpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AfpFragment>> {
        val list: ArrayList<PresenterField<AfpFragment>> = ArrayList(1)
        list.add(presenterBinder())
        return list
    }

    /**
     * The field name "presenter" and the AfpPresenter class describe the property that bind
     * assigns.
     */
    inner class presenterBinder: PresenterField<AfpFragment>("presenter", PresenterType.LOCAL, null, AfpPresenter::class.java) {
        override fun bind(host: AfpFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because providePresenter below is the path that builds the
            // AfpPresenter passed in here.
            host.presenter = presenter as AfpPresenter
        }

        override fun providePresenter(host: AfpFragment): MvpPresenter<*> {
            return host.providePresenter()
        }
    }
}
