/*
 * Singleton UI event with no data; every use is the same instance.
 */
package com.beldebex.knext.core.arch.mvi

object HideKeyboardEvent: MVIUIEvent
