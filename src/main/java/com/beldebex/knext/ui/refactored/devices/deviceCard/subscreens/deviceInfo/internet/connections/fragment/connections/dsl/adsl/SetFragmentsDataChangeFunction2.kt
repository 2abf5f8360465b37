package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Parameterless callback that casts its target to DslPresenter and runs onDataChange; a target of
 * any other type throws on invoke.
 */
internal class SetFragmentsDataChangeFunction2(target: Any?): FunctionReferenceImpl(0, target, DslPresenter::class.java,
        "onDataChange", "onDataChange()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslPresenter).onDataChange()
    }
}
