/*
 * Wraps a bound ConnectedDeviceCardPresenter as a one-argument function, so an error callback can
 * pass its Throwable straight to that presenter's keeneticErrorHandler.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectedDeviceCardPresenterOnWifiNodeRestrictionUpdatedErrorHandler(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver, ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    /**
     * The cast throws ClassCastException unless the constructor was given a
     * ConnectedDeviceCardPresenter.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
