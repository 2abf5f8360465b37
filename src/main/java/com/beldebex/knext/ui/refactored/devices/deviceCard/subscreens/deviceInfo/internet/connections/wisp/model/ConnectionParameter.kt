/*
 * Describes one connection parameter, either as a single named text value or as a named progress
 * amount out of a maximum.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model

sealed class ConnectionParameter {
    data class OneValue(val name: String, val value: String) : ConnectionParameter()
    data class Progress(val name: String, val progress: Int, val maxProgress: Int) : ConnectionParameter()
}
