/*
 * Registers StatisticActivity's single presenter field, "presenter", with moxy. providePresenter
 * gets the instance from the activity's own providePresenter, and bind writes it back into that
 * field.
 */
package com.beldebex.knext.ui.refactored.stat

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StatisticActivity$$PresentersBinder` : moxy.PresenterBinder<StatisticActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StatisticActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<StatisticActivity>("presenter", null, StatisticPresenter::class.java) {
        override fun bind(target: StatisticActivity?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as StatisticPresenter
        }

        override fun providePresenter(delegateProvider: StatisticActivity?): MvpPresenter<*> {
            return delegateProvider!!.providePresenter()
        }

    }
}
