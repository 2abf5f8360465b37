/*
 * Holds one component group; list diffing treats two title rows as the same item when their group
 * names match.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model

import com.beldebex.knext.models.firmware.ComponentInfo

class GroupItem(
    val group: ComponentInfo.Group
)
