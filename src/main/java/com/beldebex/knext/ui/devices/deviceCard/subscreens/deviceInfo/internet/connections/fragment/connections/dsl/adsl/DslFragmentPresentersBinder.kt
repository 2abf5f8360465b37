/*
 * Tells the Moxy binder how to fill DslFragment's presenter field. It declares a single local
 * presenter field: providePresenter asks the fragment for an instance, and bind stores that
 * instance back into the fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DslFragment$$PresentersBinder` : PresenterBinder<DslFragment>()
{
    override fun getPresenterFields(): List<PresenterField<DslFragment>> = arrayListOf<PresenterField<DslFragment>>(
        presenterBinder()
    )

    
    /**
     * The field is tagged "presenter" with LOCAL type, a null third argument and DslPresenter as
     * its class.
     */
    inner class presenterBinder : PresenterField<DslFragment>("presenter", PresenterType.LOCAL, null, DslPresenter::class.java)
    {
        override fun bind(target: DslFragment, presenter: MvpPresenter<*>)
        {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as DslPresenter
        }

        override fun providePresenter(delegateTarget: DslFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
	
}
