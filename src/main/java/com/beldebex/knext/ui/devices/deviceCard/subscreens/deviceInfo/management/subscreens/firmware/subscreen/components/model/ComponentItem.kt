/*
 * Wraps a firmware dependency entry with a UI-only disable flag and decides whether the user may
 * toggle that component.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model

import com.beldebex.knext.models.firmware.FirmwareDepsInfo

/**
 * Обёртка над FirmwareDepsInfo.
 */
class ComponentItem(firmwareDepsInfo: FirmwareDepsInfo) : FirmwareDepsInfo(firmwareDepsInfo) {
    var isDisable: Boolean = false

    /**
     * True only when all parents are queued, no children are queued, and the component is neither
     * required, high priority nor disabled.
     */
    fun isEnabled(): Boolean {
        return this.isAllParentsQueued() && !this.hasQueuedChildren()
                && !this.componentInfo.required!!
                && !this.componentInfo.isHighPriority
                && !this.isDisable
    }
}
