package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callback that casts its bound receiver to DslFragment and calls onDataChanged on
 * it.
 */
internal class RegisterDataChangeFunction6(target: Any?): FunctionReferenceImpl(0, target, DslFragment::class.java,
        "onDataChanged", "onDataChanged()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslFragment).onDataChanged()
    }
}
