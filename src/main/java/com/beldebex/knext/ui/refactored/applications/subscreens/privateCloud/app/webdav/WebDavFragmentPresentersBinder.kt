/*
 * Tells the presenter library how to create WebDavFragment's presenter and attach it. The one
 * field binder, named "presenter", gets the instance from providePresenter and stores it in the
 * fragment's field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WebDavFragment$$PresentersBinder` : moxy.PresenterBinder<WebDavFragment>() {
    class PresenterBinder : PresenterField<WebDavFragment>(
        "presenter",
        null,
        WebDavPresenter::class.java
    ) {
        override fun bind(target: WebDavFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because this binder only ever receives a WebDavPresenter instance.
            target.presenter = presenter as WebDavPresenter
        }

        override fun providePresenter(target: WebDavFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in WebDavFragment>> {
        val presenters = mutableListOf<PresenterField<in WebDavFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }
}
