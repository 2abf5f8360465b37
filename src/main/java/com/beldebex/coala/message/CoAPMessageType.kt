package com.beldebex.coala.message

/**
 * The two-bit message type of RFC 7252 §3: confirmable, non-confirmable, acknowledgement, reset.
 */
enum class CoAPMessageType(val value: Int) {
    CON(0), NON(1), ACK(2), RST(3);

    companion object {
        fun fromValue(value: Int): CoAPMessageType = values().first { it.value == value }
    }
}
