/*
 * Holds a connection's display name and optional status color, defaulting to empty.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

data class DeviceConnectionDetails(
    val connectionName: String = "",
    val connectionStatusColor: Int? = null
)
