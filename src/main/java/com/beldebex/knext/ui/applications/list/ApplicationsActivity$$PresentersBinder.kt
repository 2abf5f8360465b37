/*
 * Tells Moxy how to fill the presenter field of ApplicationsActivity: one local-scope presenter
 * with no tag, created by the activity's own providePresenter, then cast and assigned back to the
 * field.
 */
package com.beldebex.knext.ui.applications.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ApplicationsActivity$$PresentersBinder` : PresenterBinder<ApplicationsActivity>() {

     inner class presenterBinder : PresenterField<ApplicationsActivity>(
        "presenter", PresenterType.LOCAL, null, ApplicationsPresenter::class.java) {

        override fun bind(target: ApplicationsActivity, presenter: MvpPresenter<*>) {
            // The cast throws if the supplied presenter is not an ApplicationsPresenter.
            target.presenter = presenter as ApplicationsPresenter
        }

        override fun providePresenter(delegateTarget: ApplicationsActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<ApplicationsActivity>> {
        // Capacity 1 matches the single presenter field added here.
        return ArrayList<PresenterField<ApplicationsActivity>>(1).apply {
            this.add(presenterBinder())
        }
    }
}
