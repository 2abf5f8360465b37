/*
 * Bound callback taking an Int and forwarding it unchanged to onAdslModeChange of the DslPresenter
 * given as target.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AdslModeChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onAdslModeChange", "onAdslModeChange(I)V", 0), Function1<Int, Any?> {
    /**
     * Returns Unit after the presenter call; the receiver cast throws for any other target type.
     */
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onAdslModeChange(p1)
    }
}
