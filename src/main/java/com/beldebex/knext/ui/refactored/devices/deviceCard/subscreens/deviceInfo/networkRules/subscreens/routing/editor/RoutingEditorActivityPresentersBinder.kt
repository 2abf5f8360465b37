/*
 * Tells Moxy that RoutingEditorActivity has one presenter field, named "presenter", of type
 * RoutingEditorPresenter. Moxy takes the tag from provideRepositoryPresenterTag, creates the
 * presenter through the activity's providePresenter when none is stored for that tag, and writes
 * the result into activity.presenter through bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `RoutingEditorActivity$$PresentersBinder` : moxy.PresenterBinder<RoutingEditorActivity>() {
    override fun getPresenterFields(): List<PresenterField<in RoutingEditorActivity>> {
        return mutableListOf<PresenterField<in RoutingEditorActivity>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<RoutingEditorActivity>("presenter", null, RoutingEditorPresenter::class.java) {
        override fun bind(activity: RoutingEditorActivity, presenter: MvpPresenter<*>) {
            // A presenter of any other type would throw ClassCastException at this cast.
            activity.presenter = presenter as RoutingEditorPresenter
        }

        override fun providePresenter(activity: RoutingEditorActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }

        override fun getTag(activity: RoutingEditorActivity): String {
            return activity.provideRepositoryPresenterTag()
        }
    }
}
