/*
 * Singleton UI event with no data; every emission is the same object.
 */
package com.beldebex.knext.core.arch.mvi

object ShowRateAppDialogEvent: MVIUIEvent
