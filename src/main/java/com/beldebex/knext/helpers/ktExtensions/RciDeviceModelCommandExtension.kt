/*
 * Chooses "sc" as the request part when isHigherOrEr("4.2") holds for the device, and "rc"
 * otherwise.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.models.userAccount.device.DeviceModel

fun DeviceModel.getScOrRcRequestPartByDeviceVersion() = if(isHigherOrEr("4.2")) "sc" else "rc"
