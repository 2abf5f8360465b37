/*
 * Models the rows of an internet connections list as a sealed hierarchy of headers, a
 * no-connections placeholder, spacing rows, connection rows and IPsec site-to-site rows.
 * Connection rows hand their state, switchability and address queries to interface extension
 * helpers. The companion maps every subclass to a fixed integer code.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation

import com.beldebex.knext.helpers.ktExtensions.interfaceExt.canChangeUp
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getInterfaceState
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv4AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getIpv6AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.hasIpv4AddressStat
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.hasIpv6AddressStat
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.schedule.ShowScheduleModel

sealed class InternetItem {
    data object NoConnectionsItem: InternetItem()
    data class HeaderItem(
        val title: String,
        val isAllowAdding: Boolean,
        val type: InternetHeaderType
    ): InternetItem()
    data class ExtraHeight(val heightInPixel: Int = 0): InternetItem()
    /**
     * isEnabled starts as true only when the interface's up is exactly true. Because isEnabled and
     * inetIface are vars in a data class, changing them also changes the item's equals and
     * hashCode.
     */
    data class ConnectionItem(
        val oneInterface: OneInterface,
        val viaIFace: OneInterface? = null,
        var isEnabled: Boolean = oneInterface.up == true,
        var inetIface: OneInterface? = null,
    ): InternetItem() {
        fun canStatusChange() = oneInterface.canChangeUp()
        fun getIFaceState(showScheduleMap: Map<String, ShowScheduleModel>) =
            oneInterface.getInterfaceState(showScheduleMap, viaIFace)
        fun hasIpv4Address() = oneInterface.hasIpv4AddressStat()
        fun hasIpv6Address() = oneInterface.hasIpv6AddressStat()
        private fun getIpv4Address() = oneInterface.getIpv4AddressStat()
        private fun getIpv6Address() = oneInterface.getIpv6AddressStat()
        fun getAddresses() =
            listOf(getIpv4Address(), getIpv6Address())
                .filter { it.isNotEmpty() }
                .joinToString(", ")
    }

    data class IPSecSiteToSite(
        val name: String,
        val enabled: Boolean,
        val status: OneInterfaceStatus
    ): InternetItem()

    companion object {
        /**
         * The when is exhaustive over the sealed class, so adding a subclass without a branch here
         * fails to compile.
         */
        fun getItemType(item: InternetItem) = when(item) {
            is HeaderItem -> Type.HEADER.type
            is ConnectionItem -> Type.CONNECTION.type
            is NoConnectionsItem -> Type.NO_CONNECTIONS.type
            is ExtraHeight -> Type.EXTRA_HEIGHT.type
            is IPSecSiteToSite -> Type.IPSEC_SITE_TO_SITE.type
        }

        enum class Type(val type: Int) {
            HEADER(0), CONNECTION(1), NO_CONNECTIONS(2), EXTRA_HEIGHT(3), IPSEC_SITE_TO_SITE(4)
        }
    }
}
