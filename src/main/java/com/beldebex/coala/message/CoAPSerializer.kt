/*
 * Converts between CoAPMessage and datagram bytes, and reuses the option coder for the sealed
 * inner part of secured messages. toBytes writes the header, token, options and payload; fromBytes
 * reads them back and returns null on any malformed or unknown part. Options are delta-coded: each
 * one stores the distance from the previous option number and its length, using 4-bit nibbles with
 * one or two extension bytes.
 */
package com.beldebex.coala.message

import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/**
 * RFC 7252 §3 wire format: 4-byte header, token, delta-coded options, 0xFF and the payload.
 */
object CoAPSerializer {

    private const val VERSION = 1
    private const val PAYLOAD_MARKER = 0xFF

    fun toBytes(message: CoAPMessage): ByteArray {
        val out = ByteArrayOutputStream()
        val token = message.token
        // The first byte is version (2 bits), type (2 bits) and token length (4 bits); for example
        // CON with a 2-byte token gives 0x40 | 0 | 2 = 0x42.
        out.write((VERSION shl 6) or (message.type.value shl 4) or token.size)
        out.write(message.code.value)
        out.write(message.id shr 8 and 0xFF)
        out.write(message.id and 0xFF)
        out.write(token)
        out.write(encodeOptions(message.options))
        // An empty payload writes no marker, because a marker must be followed by at least one
        // byte.
        message.payload?.content?.takeIf { it.isNotEmpty() }?.let {
            out.write(PAYLOAD_MARKER)
            out.write(it)
        }
        return out.toByteArray()
    }

    /** Null for a datagram that is no CoAP message or carries a code this library does not know. */
    fun fromBytes(data: ByteArray, length: Int, source: InetSocketAddress?): CoAPMessage? {
        if (length < 4 || data[0].toInt() and 0xFF shr 6 != VERSION) return null
        val tokenLength = data[0].toInt() and 0x0F
        // Token lengths 9 to 15 are reserved, and the token must fit inside the datagram.
        if (tokenLength > 8 || 4 + tokenLength > length) return null
        // An unknown code makes the whole datagram unreadable (null), not a message with no code.
        val code = CoAPMessageCode.fromValue(data[1].toInt() and 0xFF) ?: return null
        val message = CoAPMessage(CoAPMessageType.fromValue(data[0].toInt() shr 4 and 3), code, (data[2].toInt() and 0xFF shl 8) or (data[3].toInt() and 0xFF))
        message.setToken(data.copyOfRange(4, 4 + tokenLength))
        message.address = source
        val end = decodeOptions(data, 4 + tokenLength, length, message.options) ?: return null
        // end is below length only when decodeOptions stopped at a marker; the payload starts
        // right after it.
        if (end < length) message.payload = CoAPMessagePayload(data.copyOfRange(end + 1, length))
        return message
    }

    fun encodeOptions(options: List<CoAPMessageOption>): ByteArray {
        val out = ByteArrayOutputStream()
        var previous = 0
        // Deltas must not be negative, so options are sorted by number; the sort is stable, so
        // repeated Uri-Path segments keep their order.
        for (option in options.sortedBy { it.number }) {
            // For example, Uri-Path 11 then Uri-Query 15 gives deltas 11 and 4; COALA_SESSION
            // 65002 as the first option gives delta 65002, which takes nibble 14 and the two
            // extension bytes 64733.
            val delta = option.number - previous
            val length = option.value.size
            out.write(nibble(delta) shl 4 or nibble(length))
            writeExtended(out, delta)
            writeExtended(out, length)
            out.write(option.value)
            previous = option.number
        }
        return out.toByteArray()
    }

    /**
     * Reads options from offset until the payload marker or the end; returns the position reached
     * (that of the marker, or end), or null when the options are malformed.
     */
    fun decodeOptions(data: ByteArray, offset: Int, end: Int, into: MutableList<CoAPMessageOption>): Int? {
        var position = offset
        var number = 0
        while (position < end) {
            val first = data[position].toInt() and 0xFF
            // A marker followed by nothing is malformed (null); otherwise its position is
            // returned.
            if (first == PAYLOAD_MARKER) return if (position + 1 < end) position else null
            position++
            val delta = readExtended(data, first shr 4, position) ?: return null
            position += extendedSize(first shr 4)
            val length = readExtended(data, first and 0x0F, position) ?: return null
            position += extendedSize(first and 0x0F)
            if (position + length > end) return null
            // Option numbers are running sums of the deltas, starting from 0.
            number += delta
            into.add(CoAPMessageOption(number, data.copyOfRange(position, position + length)))
            position += length
        }
        return end
    }

    /**
     * Values up to 12 fit the nibble; 13 means one extension byte holding value - 13, 14 means two
     * bytes holding value - 269.
     */
    private fun nibble(value: Int) = when {
        value < 13 -> value
        value < 269 -> 13
        else -> 14
    }

    private fun writeExtended(out: ByteArrayOutputStream, value: Int) {
        when {
            value < 13 -> Unit
            value < 269 -> out.write(value - 13)
            else -> {
                out.write(value - 269 shr 8)
                out.write(value - 269 and 0xFF)
            }
        }
    }

    private fun extendedSize(nibble: Int) = when (nibble) {
        13 -> 1
        14 -> 2
        else -> 0
    }

    private fun readExtended(data: ByteArray, nibble: Int, position: Int): Int? = when (nibble) {
        13 -> data.getOrNull(position)?.let { (it.toInt() and 0xFF) + 13 }
        14 -> if (position + 1 < data.size) ((data[position].toInt() and 0xFF shl 8) or (data[position + 1].toInt() and 0xFF)) + 269 else null
        15 -> null
        else -> nibble
    }
}
