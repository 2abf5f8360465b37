/*
 * Tells the presenter library how to fill FireWallEditorActivity.presenter. It declares one global
 * field named presenter of type FireWallEditorPresenter. The instance comes from the activity's
 * providePresenter and its storage tag from provideRepositoryPresenterTag. bind casts the instance
 * and assigns it back to the activity, and getPresenterFields hands the library this single field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FireWallEditorActivity$$PresentersBinder`: PresenterBinder<FireWallEditorActivity>() {
    inner class presenterBinder : PresenterField<FireWallEditorActivity>("presenter", PresenterType.GLOBAL, null, FireWallEditorPresenter::class.java) {
        override fun bind(target: FireWallEditorActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as FireWallEditorPresenter
        }

        override fun providePresenter(delegated: FireWallEditorActivity): MvpPresenter<*> = delegated.providePresenter()

        override fun getTag(delegated: FireWallEditorActivity): String = delegated.provideRepositoryPresenterTag()
    }

    override fun getPresenterFields(): MutableList<PresenterField<FireWallEditorActivity>> = ArrayList<PresenterField<FireWallEditorActivity>>(1).apply { add(presenterBinder()) }
}
