package com.beldebex.coala.helpers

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
}
