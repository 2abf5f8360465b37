/*
 * Error UI events: one carries a message string, the other is a singleton with no data.
 */
package com.beldebex.knext.core.arch.mvi

sealed interface ErrorEvent: MVIUIEvent {

    data class ErrorMessageEvent(
        val message: String
    ): ErrorEvent

    object SomethingWrongEvent: ErrorEvent
}
