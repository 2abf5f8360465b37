/*
 * Connects NotificationsActivity to Moxy through one presenter field, named "presenter" with no
 * tag. The presenter instance comes from the activity's providePresenter, and bind writes it back
 * into that field.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsActivity$$PresentersBinder`: moxy.PresenterBinder<NotificationsActivity>() {

    inner class PresenterBinder: PresenterField<NotificationsActivity>(
            "presenter",
            null,
            NotificationsPresenter::class.java
    ) {
        override fun bind(target: NotificationsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns NotificationsPresenter.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(activity: NotificationsActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NotificationsActivity>> =
            listOf(PresenterBinder())
}
