package com.beldebex.coala.message

/**
 * The body of a message; toString gives it as UTF-8 text.
 */
class CoAPMessagePayload(val content: ByteArray) {

    constructor(text: String) : this(text.toByteArray(Charsets.UTF_8))

    override fun toString() = String(content, Charsets.UTF_8)
}
