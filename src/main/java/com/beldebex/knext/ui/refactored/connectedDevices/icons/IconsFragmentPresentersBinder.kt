/*
 * Tells Moxy that IconsFragment has one presenter field, named presenter. The field is LOCAL and
 * untagged. Its presenter is created through the fragment's providePresenter and then assigned
 * into that field.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.icons

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IconsFragment$$PresentersBinder` : PresenterBinder<IconsFragment>() {
    inner class presenterBinder : PresenterField<IconsFragment>("presenter",
            PresenterType.LOCAL, null, IconsPresenter::class.java) {
        override fun bind(fragment: IconsFragment?, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a presenter other than IconsPresenter, and a null
            // fragment throws.
            fragment!!.presenter = presenter as IconsPresenter
        }

        override fun providePresenter(fragment: IconsFragment?): MvpPresenter<*> =
                fragment!!.providePresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<IconsFragment>> =
            arrayListOf(presenterBinder())
}
