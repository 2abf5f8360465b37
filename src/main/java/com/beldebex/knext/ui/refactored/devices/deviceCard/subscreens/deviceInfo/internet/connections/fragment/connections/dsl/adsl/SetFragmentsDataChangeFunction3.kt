package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps DslPresenter.onDataChange as a Function0; arity 0 and signature ()V in the super call
 * match that presenter method.
 */
internal class SetFragmentsDataChangeFunction3(target: Any?): FunctionReferenceImpl(0, target, DslPresenter::class.java,
        "onDataChange", "onDataChange()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslPresenter).onDataChange()
    }
}
