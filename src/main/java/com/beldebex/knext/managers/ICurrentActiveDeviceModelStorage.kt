/*
 * Gives read access to the active device model, or null.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.models.userAccount.device.DeviceModel

interface ICurrentActiveDeviceModelStorage {
    val currentActiveDeviceModel: DeviceModel?
}
