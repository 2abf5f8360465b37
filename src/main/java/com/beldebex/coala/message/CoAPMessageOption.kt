package com.beldebex.coala.message

/**
 * One option of a message: its RFC 7252 number and raw value. Unsigned values are kept in the
 * shortest big-endian form.
 */
class CoAPMessageOption(val number: Int, val value: ByteArray) {

    constructor(number: Int, text: String) : this(number, text.toByteArray(Charsets.UTF_8))

    constructor(number: Int, uint: Int) : this(number, uintBytes(uint))

    val stringValue: String get() = String(value, Charsets.UTF_8)

    val intValue: Int get() = value.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }

    companion object {
        const val URI_HOST = 3
        const val OBSERVE = 6
        const val URI_PORT = 7
        const val URI_PATH = 11
        const val CONTENT_FORMAT = 12
        const val URI_QUERY = 15
        const val BLOCK2 = 23
        const val BLOCK1 = 27
        const val SIZE2 = 28
        const val PROXY_URI = 35
        const val SIZE1 = 60

        // Options of this library's secure scheme (experimental range, RFC 7252 §12.2).
        /** Handshake step: 1 = client hello, 2 = server hello. */
        const val COALA_HANDSHAKE = 65000
        /** Id of the secured session whose keys sealed this message. */
        const val COALA_SESSION = 65002
        /** The receiver knows no session with the id it was sent. */
        const val COALA_SESSION_NOT_FOUND = 65004

        fun uintBytes(value: Int): ByteArray {
            var size = 0
            while (size < 4 && (value ushr (size * 8)) != 0) size++
            return ByteArray(size) { (value ushr ((size - 1 - it) * 8)).toByte() }
        }
    }
}
