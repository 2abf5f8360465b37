/*
 * Callback that receives the list of checkable switches once a selection is made.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.selectSwitch

interface OnSelectSwitchListener {
    fun onSelect(checkableSwitches: List<CheckableSwitch>)
}
