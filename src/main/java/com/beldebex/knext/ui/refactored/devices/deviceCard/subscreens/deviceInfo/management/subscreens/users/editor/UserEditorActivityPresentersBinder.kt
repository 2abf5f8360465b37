/*
 * Tells Moxy how to fill UserEditorActivity's single presenter field. Creation is delegated to
 * providePresenter, the storage tag comes from provideRepositoryPresenterTag, and the resulting
 * presenter is assigned to target.presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by the "$$PresentersBinder" class name suffix.
class `UserEditorActivity$$PresentersBinder` : moxy.PresenterBinder<UserEditorActivity>() {
    inner class PresenterBinder : PresenterField<UserEditorActivity>(
        "presenter", null, UserEditorPresenter::class.java) {

        override fun bind(target: UserEditorActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field is registered with UserEditorPresenter as its
            // presenter class.
            target.presenter = presenter as UserEditorPresenter
        }

        override fun providePresenter(target: UserEditorActivity): MvpPresenter<*> {
            return target.providePresenter()
        }

        override fun getTag(target: UserEditorActivity): String {
            return target.provideRepositoryPresenterTag()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UserEditorActivity>> {
        // Capacity 1 matches the one presenter field the activity declares.
        val presenters = ArrayList<PresenterField<in UserEditorActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
