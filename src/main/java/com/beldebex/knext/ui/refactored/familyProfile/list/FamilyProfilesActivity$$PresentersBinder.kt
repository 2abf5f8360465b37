/*
 * Lets Moxy create the activity's presenter through the activity's providePresenter method, then
 * stores the instance Moxy keeps into the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FamilyProfilesActivity$$PresentersBinder`: moxy.PresenterBinder<FamilyProfilesActivity>() {
    override fun getPresenterFields() = listOf(PresenterBinder())

    inner class PresenterBinder: PresenterField<FamilyProfilesActivity>(
        "presenter",
        null,
        FamilyProfilesPresenter::class.java
    ) {
        override fun bind(target: FamilyProfilesActivity, presenter: MvpPresenter<*>?) {
            // The cast fails if Moxy passes null or a presenter of another class.
            target.presenter = presenter as FamilyProfilesPresenter
        }

        override fun providePresenter(delegateTarget: FamilyProfilesActivity) =
            delegateTarget.providePresenter()
    }
}
