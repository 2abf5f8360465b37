package com.beldebex.coala.layers

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage

/**
 * Writes each message as it goes on the wire and as it comes off it.
 */
class LogLayer : Layer {
    override fun onSend(message: CoAPMessage): Boolean {
        LogHelper.v("Coala send: $message")
        return true
    }

    override fun onReceive(message: CoAPMessage): Boolean {
        LogHelper.v("Coala receive: $message")
        return true
    }
}
