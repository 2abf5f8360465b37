/*
 * Tells Moxy how to fill SelectCountryFragment's presenter field. getPresenterFields returns a
 * single PresenterField: a LOCAL SelectCountryPresenter stored in the field named presenter. To
 * get an instance, Moxy calls providePresenter here, which passes the call to the fragment's
 * Dagger-backed providePresenter. bind then assigns the result to the field.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectCountryFragment$$PresentersBinder` : PresenterBinder<SelectCountryFragment>() {
    override fun getPresenterFields(): List<PresenterField<SelectCountryFragment>> {
        val presenters: MutableList<PresenterField<SelectCountryFragment>> = ArrayList(1)
        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<SelectCountryFragment>(
            "presenter", PresenterType.LOCAL, null, SelectCountryPresenter::class.java) {
        override fun bind(delegated: SelectCountryFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SelectCountryPresenter
        }

        override fun providePresenter(delegated: SelectCountryFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
