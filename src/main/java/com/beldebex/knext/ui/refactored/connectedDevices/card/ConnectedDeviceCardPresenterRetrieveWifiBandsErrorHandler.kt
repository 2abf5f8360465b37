/*
 * Lets an error callback accept a Throwable and delegate it to keeneticErrorHandler on the
 * ConnectedDeviceCardPresenter bound at construction.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectedDeviceCardPresenterRetrieveWifiBandsErrorHandler(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver, ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    /**
     * Nothing is caught here, so an exception thrown by keeneticErrorHandler reaches the caller.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
