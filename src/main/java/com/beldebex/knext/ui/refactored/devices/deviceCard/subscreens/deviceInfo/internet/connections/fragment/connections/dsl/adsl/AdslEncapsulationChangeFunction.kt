/*
 * Wraps a DslPresenter as a one-argument callback: an Int passed to invoke goes straight to
 * onAdslEncapsulationChange on the bound receiver.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdslEncapsulationChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onAdslEncapsulationChange", "onAdslEncapsulationChange(I)V", 0), Function1<Int, Any?> {
    /**
     * Fails with ClassCastException if the target was not a DslPresenter.
     */
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onAdslEncapsulationChange(p1)
    }
}
