/*
 * Tells Moxy about the one presenter field of AuthMainFragment: the field is named presenter and
 * has the class AuthMainPresenter. Moxy creates the presenter through the fragment's
 * providePresenter and writes it back into that field.
 */
package com.beldebex.knext.ui.authentication.authmain

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthMainFragment$$PresentersBinder` : moxy.PresenterBinder<AuthMainFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AuthMainFragment>> =
        ArrayList<PresenterField<in AuthMainFragment>>(1).apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<AuthMainFragment>("presenter", null, AuthMainPresenter::class.java) {

        override fun bind(target: AuthMainFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with AuthMainPresenter as its
            // presenter class.
            target.presenter = presenter as AuthMainPresenter
        }

        override fun providePresenter(delegateTag: AuthMainFragment) = delegateTag.providePresenter()
    }

}
