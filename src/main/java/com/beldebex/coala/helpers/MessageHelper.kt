package com.beldebex.coala.helpers

import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import java.util.concurrent.atomic.AtomicInteger

object MessageHelper {
    /** Message ids count up from a random start, as RFC 7252 §4.4 suggests. */
    private val lastId = AtomicInteger(RandomGenerator.getRandom(2).let { (it[0].toInt() and 0xFF shl 8) or (it[1].toInt() and 0xFF) })

    @JvmStatic
    fun generateId(): Int = lastId.incrementAndGet() and 0xFFFF

    @JvmStatic
    fun generateToken(): ByteArray = RandomGenerator.getRandom(8)

    @JvmStatic
    fun tokenString(token: ByteArray): String = Hex.encodeHexString(token)

    /**
     * The reply to a request: piggy-backed on the ACK of a confirmable one, else a NON of its
     * own; same token, back to where the request came from, by the same scheme and session.
     */
    @JvmStatic
    fun createResponse(request: CoAPMessage, code: CoAPMessageCode): CoAPMessage {
        val confirmable = request.type == CoAPMessageType.CON
        return CoAPMessage(if (confirmable) CoAPMessageType.ACK else CoAPMessageType.NON, code)
            .setId(if (confirmable) request.id else generateId())
            .setToken(request.token)
            .setAddress(request.address)
            .setURIScheme(request.uriScheme)
            .also { it.sessionId = request.sessionId }
    }
}
