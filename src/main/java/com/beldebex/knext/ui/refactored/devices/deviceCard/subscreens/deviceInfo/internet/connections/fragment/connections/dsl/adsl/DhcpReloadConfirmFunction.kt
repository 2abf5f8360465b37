/*
 * Parameterless callback that runs onReloadDhcpConfirm on the bound DslPresenter; arity 0 and
 * signature ()V in the super call match that method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DhcpReloadConfirmFunction(target: Any?): FunctionReferenceImpl(0, target, DslPresenter::class.java,
        "onReloadDhcpConfirm", "onReloadDhcpConfirm()V", 0), Function0<Any?> {
    override fun invoke() {
        (receiver as DslPresenter).onReloadDhcpConfirm()
    }
}
