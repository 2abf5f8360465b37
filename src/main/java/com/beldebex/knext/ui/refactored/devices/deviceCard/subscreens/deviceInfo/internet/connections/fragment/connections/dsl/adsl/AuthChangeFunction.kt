/*
 * Int callback bound to one DslPresenter; invoke hands the value to onAuthChange, and the super
 * call records that method's name and signature (I)V.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AuthChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onAuthChange", "onAuthChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onAuthChange(p1)
    }
}
