/*
 * Holds the retry timeout exactly as typed, as unparsed text.
 */
package com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model

data class StandbyModeData(
    val retryTimeoutInSec: String
)
