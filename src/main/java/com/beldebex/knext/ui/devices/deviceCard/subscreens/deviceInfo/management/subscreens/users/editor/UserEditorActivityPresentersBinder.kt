/*
 * Connects UserEditorActivity's presenter field to Moxy. It declares a single GLOBAL presenter
 * field named "presenter". Creating the presenter and choosing its tag are both handed back to the
 * activity.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UserEditorActivity$$PresentersBinder` : PresenterBinder<UserEditorActivity>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<UserEditorActivity>>(
            presenterBinder()
    )


    inner class presenterBinder : PresenterField<UserEditorActivity>(
            "presenter",
            PresenterType.GLOBAL,
            null,
            UserEditorPresenter::class.java
    ) {
        override fun bind(target: UserEditorActivity, presenter: MvpPresenter<in Nothing>) {
            // The cast holds because this field is declared with UserEditorPresenter as its class.
            target.presenter = presenter as UserEditorPresenter
        }

        override fun providePresenter(delegated: UserEditorActivity): MvpPresenter<in Nothing> {
            return delegated.providePresenter()
        }

        override fun getTag(delegated: UserEditorActivity): String {
            // The activity's tag depends on its intent, so activities launched with different
            // intents get separate global presenters.
            return delegated.provideRepositoryPresenterTag()
        }
    }
}
