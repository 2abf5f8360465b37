/*
 * Binds a ConnectedDeviceCardPresenter and presents its keeneticErrorHandler as a Function1, so an
 * error callback can pass its Throwable to it.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor must match keeneticErrorHandler's real signature, a Throwable parameter with a
 * void result.
 */
internal class ConnectedDeviceCardPresenterSetIpFixedErrorHandler(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver,
        ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
