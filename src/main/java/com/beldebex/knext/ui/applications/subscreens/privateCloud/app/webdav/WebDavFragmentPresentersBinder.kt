/*
 * Wires WebDavFragment's presenter property into Moxy by declaring one local presenter field. Moxy
 * gets the instance by delegating to the fragment's providePresenter and then writes it back into
 * the fragment's presenter property.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WebDavFragment$$PresentersBinder` : PresenterBinder<WebDavFragment>() {
    override fun getPresenterFields(): List<PresenterField<WebDavFragment>> {
        val presenters = ArrayList<PresenterField<WebDavFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<WebDavFragment>("presenter", PresenterType.LOCAL, null, WebDavPresenter::class.java) {
        override fun bind(target: WebDavFragment, presenter: MvpPresenter<*>)  {
            // The cast holds because the fragment's providePresenter always returns a
            // WebDavPresenter.
            target.presenter = presenter as WebDavPresenter
        }

        override fun providePresenter(delegateToProvidePresenter: WebDavFragment): MvpPresenter<*> =
            delegateToProvidePresenter.providePresenter()
    }
}
