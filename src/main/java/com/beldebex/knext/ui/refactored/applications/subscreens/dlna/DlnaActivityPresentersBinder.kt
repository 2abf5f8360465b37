package com.beldebex.knext.ui.refactored.applications.subscreens.dlna

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated class. Do not modify!

class `DlnaActivity$$PresentersBinder` : moxy.PresenterBinder<DlnaActivity>() {
    /**
     * The activity has a single presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<in DlnaActivity>> =
        listOf(
            PresenterBinder()
        )

    /**
     * Presenter field binder. Binds the presenter field and supplies the presenter instance and its tag.
     */
    inner class PresenterBinder : PresenterField<DlnaActivity>(
        "presenter", null, DlnaPresenter::class.java
    ) {
        override fun bind(target: DlnaActivity, presenter: MvpPresenter<*>) {
            // The cast holds only if the presenter was built by providePresenter below.
            target.presenter = presenter as DlnaPresenter
        }

        override fun providePresenter(delegated: DlnaActivity): MvpPresenter<*> =
            delegated.providePresenter()

        // The tag comes from the activity, so presenter reuse follows
        // provideRepositoryPresenterTag.
        override fun getTag(delegated: DlnaActivity): String =
            delegated.provideRepositoryPresenterTag()

    }


}
