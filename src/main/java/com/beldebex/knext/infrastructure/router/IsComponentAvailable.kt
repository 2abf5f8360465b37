/*
 * Contract for availability checks: whether a named component is blocked for a device type, and
 * whether a device has internet safety.
 */
package com.beldebex.knext.infrastructure.router

import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType

interface IsComponentAvailable {
    fun isComponentNotBlocked(deviceType: DeviceType, component: String): Boolean
    fun haveInternetSafety(deviceModel: DeviceModel): Boolean
}
