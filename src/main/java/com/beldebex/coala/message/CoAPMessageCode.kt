package com.beldebex.coala.message

/**
 * Method and response codes; value is the raw code byte (class << 5 | detail), so 4.00 is 128.
 */
enum class CoAPMessageCode(val value: Int) {
    CoapCodeEmpty(0),
    GET(1),
    POST(2),
    PUT(3),
    DELETE(4),
    CoapCodeCreated(65),
    CoapCodeDeleted(66),
    CoapCodeChanged(68),
    CoapCodeContent(69),
    CoapCodeContinue(95),
    CoapCodeBadRequest(128),
    CoapCodeUnauthorized(129),
    CoapCodeForbidden(131),
    CoapCodeNotFound(132),
    CoapCodeMethodNotAllowed(133),
    CoapCodeRequestEntityIncomplete(136),
    CoapCodeInternalServerError(160);

    val isRequest: Boolean get() = value in 1..31

    val isError: Boolean get() = value >= 128

    override fun toString() = "${value shr 5}.${"%02d".format(value and 31)} $name"

    companion object {
        /** Codes this library does not name are answered as unknown (null). */
        fun fromValue(value: Int): CoAPMessageCode? = values().firstOrNull { it.value == value }
    }
}
