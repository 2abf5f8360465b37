package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps DslFragment.onDataChanged as a Function0; the target is cast on every call, so a wrong
 * type fails only when invoked.
 */
internal class RegisterDataChangeFunction3(target: Any?): FunctionReferenceImpl(0, target, DslFragment::class.java,
        "onDataChanged", "onDataChanged()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslFragment).onDataChanged()
    }
}
