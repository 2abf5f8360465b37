package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Int callback for the DslPresenter passed as target; each invoke forwards its argument to
 * onDslModeChange and returns Unit.
 */
internal class DslModeChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onDslModeChange", "onDslModeChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onDslModeChange(p1)
    }
}
