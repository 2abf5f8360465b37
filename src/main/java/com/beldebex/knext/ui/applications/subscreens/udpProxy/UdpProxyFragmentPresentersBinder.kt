/*
 * Tells Moxy how to fill UdpProxyFragment's presenter field. It declares one local PresenterField
 * for UdpProxyPresenter. bind assigns the instance, and providePresenter hands creation to the
 * fragment's own method, so the Dagger-built presenter is the one used.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Binds the Moxy presenter field of UdpProxyFragment; Moxy looks this class up by name.
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RedundantVisibilityModifier", "PrivatePropertyName", "LocalVariableName", "RemoveRedundantQualifierName", "unused")
public class `UdpProxyFragment$$PresentersBinder` : PresenterBinder<UdpProxyFragment>() {
    override fun getPresenterFields(): List<PresenterField<UdpProxyFragment>> = ArrayList<PresenterField<UdpProxyFragment>>(1).apply {
        add(presenterBinder())
    }

    public inner class presenterBinder : PresenterField<UdpProxyFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        UdpProxyPresenter::class.java,
    ) {
        override fun bind(target: UdpProxyFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter built for this field; any other type throws
            // ClassCastException.
            target.presenter = presenter as UdpProxyPresenter
        }

        override fun providePresenter(delegateTarget: UdpProxyFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
