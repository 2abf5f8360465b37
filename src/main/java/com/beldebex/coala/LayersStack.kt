/*
 * Runs the layers in list order and stops at the first one that returns false, and the stack then
 * answers false. On receive, a RuntimeException from any layer is logged and counts as false.
 */
package com.beldebex.coala

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.Layer
import com.beldebex.coala.message.CoAPMessage

/**
 * The layers a message passes, in order, in one direction.
 */
class LayersStack(private val layers: List<Layer>) {

    fun onSend(message: CoAPMessage): Boolean = layers.all { it.onSend(message) }

    fun onReceive(message: CoAPMessage): Boolean = try {
        layers.all { it.onReceive(message) }
    } catch (e: RuntimeException) {
        LogHelper.e("Coala: failed to handle $message: $e")
        false
    }
}
