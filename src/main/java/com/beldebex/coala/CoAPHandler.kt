package com.beldebex.coala

import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage

/**
 * Told of the reply to a message sent with it, or of why none will come.
 */
interface CoAPHandler {
    fun onMessage(message: CoAPMessage)

    fun onError(error: Throwable)

    /** No acknowledgement came after all resends, or no reply within the waiting time. */
    class AckError : BaseCoalaThrowable("raiseAckError")
}
