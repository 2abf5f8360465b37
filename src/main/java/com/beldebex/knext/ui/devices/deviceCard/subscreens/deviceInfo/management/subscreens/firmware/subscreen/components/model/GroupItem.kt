package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.model

import com.beldebex.knext.models.firmware.ComponentInfo

/**
 * Обертка над ComponentInfo.Group
 */
class GroupItem(val group: ComponentInfo.Group)
