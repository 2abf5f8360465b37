/*
 * Adapts a bound ConnectedDeviceCardPresenter into a Function1 whose invoke passes the received
 * Throwable on to the presenter's keeneticErrorHandler.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectedDeviceCardPresenterSetSpeedLimitErrorHandlerFirst(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver,
        ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    /**
     * Returns Unit, so callers expecting Any? get no value from the presenter's handler.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
