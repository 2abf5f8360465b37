/*
 * Builds a Switch from an existing one and adds two mutable fields for the selection list: a
 * checked flag seeded from isUsed and a display name taken from port.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.selectSwitch

import com.beldebex.knext.models.connectionsInterface.Switch

class CheckableSwitch(sw: Switch) : Switch(sw) {

    var isChecked = sw.isUsed
    var switchName = sw.port

    override fun toString(): String {
        return "CheckableSwitch(" +
            "isChecked=$isChecked, " +
            "switchName='$switchName', " +
            "sw={${super.toString()}}" +
            ")"
    }
}
