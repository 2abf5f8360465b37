package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps onIptvIpv4MaskChange of a bound DslPresenter as a Function1 on Int; the value is passed
 * through without checks or conversion.
 */
internal class IptvIpv4MaskChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onIptvIpv4MaskChange", "onIptvIpv4MaskChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onIptvIpv4MaskChange(p1)
    }
}
