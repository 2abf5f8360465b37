/*
 * Builds a "standby" command whose enable flag is true for every mode except ALWAYS_ON. A nested
 * timeout is added only when timeouts are supported.
 */
package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode

class StandbyCommand(
        standbyMode: StandbyMode,
        standbyTimeoutSupport: Boolean,
        retryTimeoutInSec: String? = null
    ) : CommandBuilder("standby") {

    init {
        addParam("enable", (standbyMode != StandbyMode.ALWAYS_ON))
        if (standbyTimeoutSupport) {
            addCommand(CommandBuilder("timeout").apply {
                if (!retryTimeoutInSec.isNullOrEmpty()) {
                    // A non-numeric value such as "abc" falls back to 600 seconds and "30" is sent
                    // as 30.
                    addParam("seconds", retryTimeoutInSec.toIntOrNull() ?: 600)
                } else {
                    addNoTrueParam()
                }
            })
        }
    }
}
