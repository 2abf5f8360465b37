/*
 * Adds a settable disable flag and a derived enabled state to a firmware dependency record.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model

import com.beldebex.knext.models.firmware.FirmwareDepsInfo

class ComponentItem(
    firmwareDepsInfo: FirmwareDepsInfo
) : FirmwareDepsInfo(firmwareDepsInfo) {
    var isDisable = false

    /**
     * Any queued child, required or high-priority info, or the disable flag makes this false.
     */
    val isEnabled: Boolean
        get() = !hasQueuedChildren() && !componentInfo.required!! && !componentInfo.isHighPriority && !isDisable
}
