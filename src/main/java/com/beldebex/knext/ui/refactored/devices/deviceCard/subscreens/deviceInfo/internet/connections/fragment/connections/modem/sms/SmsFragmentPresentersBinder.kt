/*
 * Tells Moxy which field of SmsFragment holds a presenter and how to create and assign it,
 * exposing a single presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its generated class name
class `SmsFragment$$PresentersBinder`: moxy.PresenterBinder<SmsFragment>() {
    /**
     * Describes the field named presenter, with a null tag, typed as SmsPresenter.
     */
    class PresenterBinder: PresenterField<SmsFragment>(
            "presenter",
            null,
            SmsPresenter::class.java) {

        override fun bind(target: SmsFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as SmsPresenter
        }

        /**
         * Creation is delegated to the fragment's providePresenter, so the Dagger-built instance
         * is used; a null fragment raises NullPointerException.
         */
        override fun providePresenter(delegateTagClass: SmsFragment?): MvpPresenter<*> {
            return delegateTagClass?.providePresenter() ?: throw NullPointerException()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SmsFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }
}
