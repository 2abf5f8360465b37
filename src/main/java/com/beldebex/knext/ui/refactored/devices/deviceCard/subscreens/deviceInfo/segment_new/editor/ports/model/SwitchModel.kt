/*
 * Builds a Switch from a given Switch and keeps that original as switch, adding a mutable error
 * flag and usedByInterfaceHumanName.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model

import com.beldebex.knext.models.connectionsInterface.Switch

class SwitchModel(val switch: Switch, error: Boolean = false) : Switch(switch) {
    var error = error
    var usedByInterfaceHumanName: String = ""
}
