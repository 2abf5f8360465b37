package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Int callback bound to a DslPresenter; invoke casts the receiver and passes the value unchanged
 * to onIptvIpv4ModeChange.
 */
internal class IptvIpv4ModeChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onIptvIpv4ModeChange", "onIptvIpv4ModeChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onIptvIpv4ModeChange(p1)
    }
}
