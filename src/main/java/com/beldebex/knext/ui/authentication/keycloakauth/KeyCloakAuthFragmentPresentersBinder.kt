/*
 * Lets the presenter library fill the fragment's presenter field: a single field entry, named
 * presenter, LOCAL with no tag, obtains its instance from the fragment's providePresenter and
 * writes it back through bind.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `KeyCloakAuthFragment$$PresentersBinder`: PresenterBinder<KeyCloakAuthFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<KeyCloakAuthFragment>> {
        val list = ArrayList<PresenterField<KeyCloakAuthFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder: PresenterField<KeyCloakAuthFragment>("presenter",
            PresenterType.LOCAL, null, KeyCloakAuthPresenter::class.java) {
        override fun bind(target: KeyCloakAuthFragment?, presenter: MvpPresenter<*>?) {
            target?.presenter = presenter as KeyCloakAuthPresenter
        }

        override fun providePresenter(delegateTarget: KeyCloakAuthFragment?): MvpPresenter<*>
                = delegateTarget!!.providePresenter()
    }
}
