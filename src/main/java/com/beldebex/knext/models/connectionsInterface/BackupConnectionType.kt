/*
 * Backup connection modes, each paired with the string resource for its label.
 */
package com.beldebex.knext.models.connectionsInterface

import com.beldebex.knext.R

enum class BackupConnectionType(val resId: Int) {
    ALWAYS_ON(R.string.connection_type_state_alwaysOn),
    ON_DEMAND(R.string.connection_type_state_onDemand)
}
