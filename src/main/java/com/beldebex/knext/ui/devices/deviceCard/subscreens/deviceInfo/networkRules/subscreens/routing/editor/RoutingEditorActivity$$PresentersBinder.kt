/*
 * Tells Moxy how to fill the activity's one GLOBAL presenter field named "presenter" with a
 * RoutingEditorPresenter. New presenters come from the activity's providePresenter, and the tag
 * that keys the shared presenter comes from provideRepositoryPresenterTag.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy looks this binder up by its generated class name
class `RoutingEditorActivity$$PresentersBinder` : PresenterBinder<RoutingEditorActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<RoutingEditorActivity>> {
        // A capacity of one matches the single presenter field this activity declares.
        val presenters = ArrayList<PresenterField<RoutingEditorActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<RoutingEditorActivity>("presenter", PresenterType.GLOBAL, null, RoutingEditorPresenter::class.java) {
        override fun bind(target: RoutingEditorActivity, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if any other presenter type is passed
            // in.
            target.presenter = presenter as RoutingEditorPresenter
        }

        override fun providePresenter(delegated: RoutingEditorActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        /**
         * GLOBAL presenters with equal tags are shared, so this tag decides whether an existing
         * presenter is reused.
         */
        override fun getTag(delegated: RoutingEditorActivity): String? {
            return delegated.provideRepositoryPresenterTag()
        }

    }
}
