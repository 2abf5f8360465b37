/*
 * Adapts DslPresenter.onAnnexChange to a Function1 taking an Int, so the bound presenter can be
 * passed wherever such a callback is expected.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnnexChangeFunction(target: Any?): FunctionReferenceImpl(1, target, DslPresenter::class.java,
        "onAnnexChange", "onAnnexChange(I)V", 0), Function1<Int, Any?> {
    override fun invoke(p1: Int) {
        (receiver as DslPresenter).onAnnexChange(p1)
    }
}
