package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callback bound to a DslFragment; each invoke calls that fragment's onDataChanged
 * and returns Unit.
 */
internal class RegisterDataChangeFunction2(target: Any?): FunctionReferenceImpl(0, target, DslFragment::class.java,
        "onDataChanged", "onDataChanged()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslFragment).onDataChanged()
    }
}
