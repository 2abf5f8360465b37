package com.beldebex.coala

import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessagePayload

/**
 * A resource's answer: the reply's code, body and content format.
 */
class CoAPResourceOutput(
    val payload: CoAPMessagePayload?,
    val code: CoAPMessageCode,
    val mediaType: CoAPMessage.MediaType
)
