/*
 * Connects FamilyProfileActivity to Moxy. getPresenterFields reports one field identified as
 * "presenter" of type FamilyProfilePresenter. Its PresenterBinder obtains the instance from the
 * activity's providePresenter and writes it into the activity's presenter property.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import moxy.presenter.PresenterField

// Шаблонный код для Moxy-MvpActivity
// Не рекомендуется изменять
class `FamilyProfileActivity$$PresentersBinder` constructor() :
    moxy.PresenterBinder<FamilyProfileActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FamilyProfileActivity>> {
        val presenters = ArrayList<PresenterField<in FamilyProfileActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        moxy.presenter.PresenterField<FamilyProfileActivity>("presenter", null, FamilyProfilePresenter::class.java) {
        override fun bind(target: FamilyProfileActivity, presenter: moxy.MvpPresenter<*>) {
            // The cast holds because providePresenter only returns FamilyProfilePresenter.
            target.presenter = presenter as FamilyProfilePresenter
        }

        override fun providePresenter(delegateProvider: FamilyProfileActivity): moxy.MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
