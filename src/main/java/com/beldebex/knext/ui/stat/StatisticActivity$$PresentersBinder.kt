/*
 * Tells the Moxy MVP library how StatisticActivity gets its presenter. It declares a single LOCAL
 * field named "presenter", builds it through the activity's own providePresenter, and writes the
 * result back into the activity's presenter property.
 */
package com.beldebex.knext.ui.stat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StatisticActivity$$PresentersBinder` : PresenterBinder<StatisticActivity>() {
    override fun getPresenterFields(): List<PresenterField<StatisticActivity>> =
            listOf(presenterBinder())

    inner class presenterBinder : PresenterField<StatisticActivity>("presenter", PresenterType.LOCAL, null, StatisticPresenter::class.java) {
        override fun bind(target: StatisticActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as StatisticPresenter
        }

        override fun providePresenter(target: StatisticActivity): MvpPresenter<*>? = target.providePresenter()
    }
}
