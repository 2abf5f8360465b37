package com.beldebex.coala

import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessage
import io.reactivex.Observable

interface CoAPClient {
    /** A null handler sends without waiting for anything (replies, acknowledgements). */
    fun send(msg: CoAPMessage, handler: CoAPHandler?)

    /** A multicast send keeps its handler for every reply until it is cancelled. */
    fun send(msg: CoAPMessage, handler: CoAPHandler?, isMulticast: Boolean)

    /** The reply message, whatever its code. */
    fun send(msg: CoAPMessage): Observable<CoAPMessage>

    /** Exactly one ResponseData, or the error the reply or its absence stands for. */
    fun sendRequest(msg: CoAPMessage): Observable<ResponseData>

    fun cancel(msg: CoAPMessage)
}
