/*
 * Holds two string key constants in a companion object and has no other members.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

@Deprecated("Remove")
class LegacyInterfaceParam {
    companion object {
        const val EXTRA_ROUTER_INFO_CONTAINER = "EXTRA_ROUTER_INFO_CONTAINER"
        const val EXTRA_PROFILE = "EXTRA_PROFILE"
    }
}
