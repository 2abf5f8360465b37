/*
 * Declares a single Moxy presenter field on UsersListActivity. Moxy gets a new presenter from the
 * activity's own providePresenter, then bind writes that instance into the activity's presenter
 * property.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import moxy.MvpPresenter

// Moxy finds this binder by its class name and uses it to fill UsersListActivity.presenter
class `UsersListActivity$$PresentersBinder` : moxy.PresenterBinder<UsersListActivity>() {

    class PresenterBinder : moxy.presenter.PresenterField<UsersListActivity>(
        "presenter",
        null,
        UsersListPresenter::class.java
    ) {

        override fun bind(
            rcv: UsersListActivity,
            presenter: moxy.MvpPresenter<*>
        ) {
            // The cast throws if Moxy supplies a presenter of another class.
            rcv.presenter = presenter as UsersListPresenter
        }

        override fun providePresenter(delegateView: UsersListActivity): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in UsersListActivity>> {
        val result = ArrayList<moxy.presenter.PresenterField<in UsersListActivity>>(1)
        // The list holds exactly one field, matching the single @InjectPresenter property.
        result.add(PresenterBinder())
        return result
    }
}
