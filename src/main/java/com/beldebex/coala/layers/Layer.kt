package com.beldebex.coala.layers

import com.beldebex.coala.message.CoAPMessage

/**
 * One step a message passes on its way out or in. A step returns false when it has taken the
 * message over (answered it, held it back, or dropped it): the steps after it do not see it.
 */
interface Layer {
    fun onSend(message: CoAPMessage): Boolean = true

    fun onReceive(message: CoAPMessage): Boolean = true
}
