package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callback bound to a DslPresenter; invoke calls onDataChange, the presenter method,
 * not the fragment's onDataChanged.
 */
internal class SetFragmentsDataChangeFunction1(target: Any?): FunctionReferenceImpl(0, target, DslPresenter::class.java,
        "onDataChange", "onDataChange()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslPresenter).onDataChange()
    }
}
