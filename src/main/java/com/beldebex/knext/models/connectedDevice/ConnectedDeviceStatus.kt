/*
 * Maps each combination of registered access and on or off state to the color resource used for
 * the device icon.
 */
package com.beldebex.knext.models.connectedDevice

import com.beldebex.knext.R

enum class ConnectedDeviceStatus(val colorResId: Int) {
    REGISTERED_ON(
        R.color.cd_icon_on
    ),
    REGISTERED_OFF(
        R.color.cd_icon_off
    ),
    REGISTERED_NO_ACCESS_ON(
        R.color.cd_icon_blocked_on
    ),
    REGISTERED_NO_ACCESS_OFF(
        R.color.cd_icon_blocked_off
    )
}
