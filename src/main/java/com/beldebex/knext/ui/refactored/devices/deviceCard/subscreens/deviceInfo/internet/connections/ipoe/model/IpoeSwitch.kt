/*
 * Describes one port row on the IPoE connection screen, with a mutable name and PortType, and a
 * tint resource that defaults to -1.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model

data class IpoeSwitch(
    val portText: String,
    val isAggregatePort: Boolean,
    val port: String,
    var name: String,
    val isEditable: Boolean,
    var type: PortType,
    var typeIconTintColorResId: Int = -1
)
