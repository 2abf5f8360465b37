package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callback bound to a DslPresenter that forwards an Int to onIptvIpv6ConfigurationChange; the name
 * and (I)V signature given to the super call describe that target method.
 */
internal class IptvIpv6ConfigurationChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java, "onIptvIpv6ConfigurationChange",
        "onIptvIpv6ConfigurationChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onIptvIpv6ConfigurationChange(p1)
    }
}
