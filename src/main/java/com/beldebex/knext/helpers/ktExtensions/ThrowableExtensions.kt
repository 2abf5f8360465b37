/*
 * Lets callers add context to an exception's message after it was created; the change is made on
 * the same Throwable object instead of wrapping it in a new one.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.coala.helpers.logging.LogHelper

// Rewrites the private "detailMessage" field via reflection, appending the extra text
fun Throwable.appendMessage(extra: String) {
    try {
        val field = Throwable::class.java.getDeclaredField("detailMessage")
        field.isAccessible = true
        val currentMessage = field.get(this) as? String
        val message = StringBuilder()
            .also { builder ->
                if (!currentMessage.isNullOrEmpty()) {
                    builder
                        .append(currentMessage)
                        .append(" | ")
                }
            }
            .append(extra)
            .toString()
        field.set(this, message)
    } catch (e: Exception) {
        LogHelper.e("Throwable.appendMessage error: $e")
        e.printStackTrace()
    }
}
