package com.beldebex.coala.helpers

object Hex {
    @JvmStatic
    fun encodeHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    @JvmStatic
    fun decodeHex(text: String): ByteArray = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
