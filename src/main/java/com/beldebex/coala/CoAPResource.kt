package com.beldebex.coala

import com.beldebex.coala.message.CoAPRequestMethod

/**
 * A path (without leading "/") and method, and the handler answering requests for them.
 */
class CoAPResource(val method: CoAPRequestMethod, val path: String, val handler: CoAPResourceHandler) {

    fun interface CoAPResourceHandler {
        fun onReceive(inputData: CoAPResourceInput): CoAPResourceOutput
    }
}
