package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Parameterless callback whose invoke calls onDataChanged on the DslFragment it was built with.
 */
internal class RegisterDataChangeFunction8(target: Any?): FunctionReferenceImpl(0, target, DslFragment::class.java,
        "onDataChanged", "onDataChanged()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslFragment).onDataChanged()
    }
}
