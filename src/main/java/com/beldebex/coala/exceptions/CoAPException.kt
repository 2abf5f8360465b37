package com.beldebex.coala.exceptions

import com.beldebex.coala.message.CoAPMessageCode
import com.google.gson.JsonParser

/**
 * The peer answered with an error code (4.xx or 5.xx). The message is the reply's text; a reply
 * that is a JSON object with a numeric "code" gives payloadErrorCode and payloadError.
 */
class CoAPException(
    val code: CoAPMessageCode,
    message: String?,
    val additionalInfo: String? = null
) : BaseCoalaThrowable(message) {

    val payloadErrorCode: Int? = message?.let { text ->
        try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject?.get("code")?.asInt
        } catch (e: RuntimeException) {
            null
        }
    }

    val payloadError: PayloadError = PayloadError.fromCode(payloadErrorCode)

    override fun toString() = "CoAPException(code=$code, message=$message)"
}
