/*
 * Pairs each port role in the port-type dialog with its label and icon resources, and converts
 * roles to and from Switch.TYPE.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model

import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.Switch

enum class PortType(val humanNameTextResId: Int, val iconResId: Int) {
    DEFAULT(R.string.activity_manual_settings_ethernet_change_port_dialog_type_default,
        R.drawable.ic_lan_empty),
    PROVIDER(R.string.activity_manual_settings_ethernet_change_port_dialog_type_provider,
        R.drawable.ic_lan_ethernet),
    IPTV(R.string.activity_manual_settings_ethernet_change_port_dialog_type_iptv,
        R.drawable.ic_lan_tv),
    VOIP(R.string.activity_manual_settings_ethernet_change_port_dialog_type_voip,
        R.drawable.ic_lan_phone);

    /**
     * Only DEFAULT reaches the else branch, so DEFAULT becomes LAN.
     */
    fun toSwitchType() =
        when (this) {
            PROVIDER -> Switch.TYPE.WAN
            VOIP -> Switch.TYPE.VOIP
            IPTV -> Switch.TYPE.IPTV
            else -> Switch.TYPE.LAN
        }

    companion object {
        /**
         * LAN, null and any other unmatched type all give DEFAULT, so DEFAULT → LAN → DEFAULT
         * round-trips.
         */
        fun getFromPortType(type: Switch.TYPE?) =
            when (type) {
                Switch.TYPE.WAN -> PROVIDER
                Switch.TYPE.VOIP -> VOIP
                Switch.TYPE.IPTV -> IPTV
                else -> DEFAULT
            }
    }
}
