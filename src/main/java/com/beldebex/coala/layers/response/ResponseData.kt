package com.beldebex.coala.layers.response

/**
 * A successful reply: its body as text and as bytes, and the key the peer showed when it came by
 * the secure scheme.
 */
class ResponseData(val bytePayload: ByteArray, val peerPublicKey: ByteArray?) {
    val payload: String = String(bytePayload, Charsets.UTF_8)
}
