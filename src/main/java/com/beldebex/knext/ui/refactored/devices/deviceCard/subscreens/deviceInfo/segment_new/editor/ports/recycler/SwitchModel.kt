/*
 * Pairs a Switch, also passed to the Switch superclass constructor, with a mutable error flag.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import com.beldebex.knext.models.connectionsInterface.Switch

data class SwitchModel(
    val switch: Switch,
    var error: Boolean = false) : Switch(switch)
