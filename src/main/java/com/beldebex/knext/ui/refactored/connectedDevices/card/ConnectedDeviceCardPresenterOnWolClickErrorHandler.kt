/*
 * Turns a ConnectedDeviceCardPresenter into a Function1 that forwards each Throwable it receives
 * to the presenter's keeneticErrorHandler.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor together declare a bound method that takes one Throwable and returns
 * void.
 */
internal class ConnectedDeviceCardPresenterOnWolClickErrorHandler(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
