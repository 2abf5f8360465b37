/*
 * Binds InternetActivity's single presenter field for Moxy. It creates the presenter through the
 * activity's providePresenter and writes it back to target.presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name
class `InternetActivity$$PresentersBinder` : moxy.PresenterBinder<InternetActivity>() {
    /**
     * The field name "presenter" and the presenter class identify the field, and its tag is null.
     */
    inner class PresenterBinder : PresenterField<InternetActivity>("presenter",null,InternetPresenter::class.java) {
        override fun bind(target: InternetActivity, presenter: MvpPresenter<*>) {
            target.presenter=(presenter as InternetPresenter)
        }

        override fun providePresenter(delegateTarget: InternetActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<InternetActivity>> {
        // The list holds exactly one field binder, matching the activity's one @InjectPresenter
        // field.
        var presenters = arrayListOf<PresenterField<InternetActivity>>()

        presenters.add(PresenterBinder())
        return presenters
    }

}
