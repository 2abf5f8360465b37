/*
 * Wraps a ConnectedDeviceCardPresenter so any Throwable given to this function is handed to the
 * presenter's keeneticErrorHandler.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver passed here is kept as the bound target that invoke casts back to the presenter
 * type.
 */
internal class ConnectedDeviceCardPresenterSetSpeedLimitErrorHandlerSecond(receiver: Any) :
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
