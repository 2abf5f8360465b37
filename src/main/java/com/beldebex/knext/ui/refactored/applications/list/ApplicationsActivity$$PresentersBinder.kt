/*
 * Registers the single presenter of ApplicationsActivity with Moxy: getPresenterFields returns one
 * PresenterBinder, whose providePresenter asks the activity to build the ApplicationsPresenter and
 * whose bind writes the presenter Moxy hands back into the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.applications.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ApplicationsActivity$$PresentersBinder` :
    moxy.PresenterBinder<ApplicationsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ApplicationsActivity>> {
        return mutableListOf<PresenterField<in ApplicationsActivity>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ApplicationsActivity>("presenter", null,
        ApplicationsPresenter::class.java) {
        override fun providePresenter(delegateActivity: ApplicationsActivity): ApplicationsPresenter {
            return delegateActivity.providePresenter()
        }

        override fun bind(
            delegateActivity: ApplicationsActivity,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws ClassCastException if Moxy passes anything other than an
            // ApplicationsPresenter.
            delegateActivity.presenter = presenter as ApplicationsPresenter
        }
    }
}
