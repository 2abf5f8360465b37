/*
 * Tells Moxy how TelegramFragment gets its presenter. getPresenterFields returns one
 * PresenterField, which creates the presenter through the fragment's providePresenter and then
 * writes it into the presenter field through bind.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * DO NOT CHANGE THIS CLASS!!!!
 *
 */
class `TelegramFragment$$PresentersBinder`: moxy.PresenterBinder<TelegramFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TelegramFragment>> {
        val presenterBinders = ArrayList<PresenterField<in TelegramFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<TelegramFragment>("presenter", null, TelegramPresenter::class.java) {

        override fun bind(view: TelegramFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if any other presenter type arrives.
            view.presenter = presenter as TelegramPresenter
        }

        override fun providePresenter(delegate: TelegramFragment): MvpPresenter<*> = delegate.providePresenter()
    }

}
