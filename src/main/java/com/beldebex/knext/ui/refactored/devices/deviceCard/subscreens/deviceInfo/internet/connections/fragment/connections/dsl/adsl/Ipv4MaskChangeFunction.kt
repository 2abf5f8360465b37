package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps onIpv4MaskChange of a bound DslPresenter as a one-argument callback; its Int argument
 * reaches the presenter unchanged.
 */
internal class Ipv4MaskChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onIpv4MaskChange", "onIpv4MaskChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onIpv4MaskChange(p1)
    }
}
