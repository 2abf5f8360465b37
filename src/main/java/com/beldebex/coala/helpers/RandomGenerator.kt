package com.beldebex.coala.helpers

import java.security.SecureRandom

object RandomGenerator {
    private val random = SecureRandom()

    @JvmStatic
    fun getRandom(size: Int): ByteArray = ByteArray(size).also { random.nextBytes(it) }
}
