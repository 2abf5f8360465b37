/*
 * Hand-written Moxy binder for UsersListActivity that declares its single presenter field, creates
 * it and assigns it. The binder both creates and assigns the presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy finds the binder by this exact class name
class `UsersListActivity$$PresentersBinder` : PresenterBinder<UsersListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<UsersListActivity>> {
        return arrayListOf(presenterBinder())
    }

    /**
     * The field is named "presenter", is LOCAL and has a null tag; each new instance comes from
     * the activity's providePresenter.
     */
    inner class presenterBinder : PresenterField<UsersListActivity>(
            "presenter",
            PresenterType.LOCAL,
            null,
            UsersListPresenter::class.java) {

        override fun bind(objectTarget: UsersListActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any presenter other than a UsersListPresenter.
            objectTarget.presenter = presenter as UsersListPresenter
        }

        override fun providePresenter(objectTarget: UsersListActivity): MvpPresenter<*> =
            objectTarget.providePresenter()
    }
}
