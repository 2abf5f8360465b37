package com.beldebex.coala.layers.response

import com.beldebex.coala.AckHandlersPool
import com.beldebex.coala.CoAPClient
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.Layer
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode

/**
 * Last on the way in: hands a reply to the exchange its token belongs to.
 */
class ResponseLayer(
    @Suppress("UNUSED_PARAMETER") client: CoAPClient,
    private val ackHandlersPool: AckHandlersPool
) : Layer {

    override fun onReceive(message: CoAPMessage): Boolean {
        if (message.isResponse && !ackHandlersPool.deliver(message)) {
            LogHelper.v("Coala: reply for no waiting request: $message")
        }
        return false
    }

    companion object {
        /** What a reply means to the one who asked: data for 2.xx, an error for 4.xx and 5.xx. */
        fun toResult(reply: CoAPMessage, request: CoAPMessage): Result<ResponseData> {
            val text = reply.stringPayload
            val error: BaseCoalaThrowable? = when {
                !reply.code.isError -> null
                reply.code == CoAPMessageCode.CoapCodeForbidden -> WrongAuthDataException(text)
                else -> CoAPException(reply.code, text, "${request.uri} answered ${reply.code}")
            }
            return if (error == null) Result.success(ResponseData(reply.payload?.content ?: ByteArray(0), reply.peerPublicKey))
            else Result.failure(error)
        }
    }
}
