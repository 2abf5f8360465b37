/*
 * Returns "/sc" when isHigherOrEr("4.2") holds, otherwise "/rc".
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.models.userAccount.device.DeviceModel

fun DeviceModel.getScOrRcRequestPartByDeviceVersion(): String =
        if (this.isHigherOrEr("4.2"))
            "/sc"
        else
            "/rc"
