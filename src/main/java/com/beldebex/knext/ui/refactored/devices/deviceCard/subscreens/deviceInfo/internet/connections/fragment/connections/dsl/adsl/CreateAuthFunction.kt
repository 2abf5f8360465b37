/*
 * Callback bound to a DslPresenter that passes its Int argument to onCreateAuth; arity 1 in the
 * super call matches that single parameter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateAuthFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onCreateAuth", "onCreateAuth(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onCreateAuth(p1)
    }
}
