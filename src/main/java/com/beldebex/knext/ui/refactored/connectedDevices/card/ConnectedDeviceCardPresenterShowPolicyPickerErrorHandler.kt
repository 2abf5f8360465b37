/*
 * Presents keeneticErrorHandler of a bound ConnectedDeviceCardPresenter as a one-argument
 * function, so an error callback can pass its Throwable on.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectedDeviceCardPresenterShowPolicyPickerErrorHandler(receiver: Any) :
    FunctionReferenceImpl(1,
        receiver,
        ConnectedDeviceCardPresenter::class.java,
        "keeneticErrorHandler",
        "keeneticErrorHandler(Ljava/lang/Throwable;)V",
        0
    ),
    Function1<Throwable, Any?> {
    /**
     * A receiver that is not a ConnectedDeviceCardPresenter makes this cast throw
     * ClassCastException when invoked.
     */
    override fun invoke(p1: Throwable) {
        (this.receiver as ConnectedDeviceCardPresenter).keeneticErrorHandler(p1)
    }
}
