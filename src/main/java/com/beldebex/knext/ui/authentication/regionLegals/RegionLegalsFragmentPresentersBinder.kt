/*
 * Connects RegionLegalsFragment's presenter field to Moxy: it reports one presenter field, obtains
 * the instance through the fragment's providePresenter and assigns it back into fragment.presenter
 * with a cast.
 */
package com.beldebex.knext.ui.authentication.regionLegals

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegionLegalsFragment$$PresentersBinder` : moxy.PresenterBinder<RegionLegalsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RegionLegalsFragment>> {
        val list = ArrayList<PresenterField<in RegionLegalsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<RegionLegalsFragment>(
        "presenter",
        null,
        RegionLegalsPresenter::class.java
    ) {
        override fun bind(fragment: RegionLegalsFragment, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy hands over any type other than RegionLegalsPresenter.
            fragment.presenter = presenter as RegionLegalsPresenter
        }

        override fun providePresenter(fragment: RegionLegalsFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
