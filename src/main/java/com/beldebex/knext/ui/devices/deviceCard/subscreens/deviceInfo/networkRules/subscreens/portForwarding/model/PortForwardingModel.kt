/*
 * Converts one IpStaticModel forwarding rule into display strings for a list row, all computed
 * once in the init block. Interface names are resolved through InterfacesList and
 * DisplayStringHelper. The target is replaced with a known host's name by joining the hotspot host
 * list to the ARP table by MAC. This writes each host's ip into the passed ipHotspotHostList, so
 * the caller's host objects change.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel

class PortForwardingModel(
    src: IpStaticModel,
    override val isUpnp: Boolean,
    stringManager: AndroidStringManager,
    iList: InterfacesList,
    displayStringHelper: DisplayStringHelper,
    ipHotspotHostList: ArrayList<IpHotspotHost>,
    ipArpList: ArrayList<IpArp>
) : IPortForwardingModel {

    /**
     * False for both a null and an empty schedule; haveSchedule() returns this cached value.
     */
    private val haveSchedule: Boolean = !src.schedule.isNullOrEmpty()

    /**
     * UPnP rules take the description, other rules take the comment; null becomes an empty string
     * in init.
     */
    override var description: String? = if (isUpnp) src.description else src.comment

    override val isDisable = src.isDisable

    override val from: String

    override var to: String? = null

    override var toIp: String? = null

    override lateinit var ports: String

    init {
        description = description ?: ""

        if (src.protocol != null) {
            ports = "${src.protocol}/"
            ports += src.port ?: "*"
            if (src.endPort != null)
                ports += " - ${src.endPort}"
            else if (src.toPort != null)
                ports += " → ${src.toPort}"
        } else {
            ports = stringManager.getString(R.string.activity_port_forwarding_allProtocols)
        }

        // An interface name wins over the address; the interface is looked up by name twice, once
        // for each helper call.
        from = if (src.`interface` != null)
            displayStringHelper.getInterfaceNameForShow(
                    iList.getInterfaceByName(src.`interface`!!),
                    false, null,
                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList.getInterfaceByName(src.`interface`!!)), false
            )
        else
            "${src.address}/${NetHelper.convertNetmaskToCIDR(src.mask)}"

        // The target is chosen from toHost first, then toAddress, then toInterface, else empty.
        to = if (src.toHost != null)
            src.toHost
        else if (src.toAddress != null)
            src.toAddress
        else if (src.toInterface != null) {
            displayStringHelper.getInterfaceNameForShow(
                    iList.getInterfaceByName(src.toInterface!!), false, null,
                    !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList.getInterfaceByName(src.toInterface!!)), false
            )
        } else
            ""

        // Fill host IPs from the ARP table by MAC
        for (host in ipHotspotHostList) {
            // Each host's ip is reset first, then set from the last ARP entry with the same
            // non-null MAC; unmatched hosts keep an empty ip.
            host.ip = ""
            for (arpItem in ipArpList)
                if (host.mac != null && host.mac == arpItem.mac)
                    host.ip = arpItem.ip
        }

        // Replace the target with the matching host's display name, the last match wins
        var newTo = ""
        for (host in ipHotspotHostList) {
            // Destructuring is positional, so it depends on the component order of IpHotspotHost.
            val (mac, name, hostname, ip) = host
            // The empty-ip guard keeps hosts without an ARP match from matching an empty target.
            val equalsIp = !ip.isNullOrEmpty() && ip == to
            val equalsMac = mac != null && mac == to

            if (equalsIp || equalsMac) {
                if (ip != null)
                    toIp = ip
                // Falls back from name to hostname to MAC; if all are null, newTo stays empty and
                // the original target is kept.
                newTo = name ?: hostname ?: mac ?: ""
            }
        }

        if (newTo.isNotEmpty())
            to = newTo

        // Runs after the host replacement, so only a target still equal to the loopback address is
        // shown as this router.
        if ("127.0.0.1" == to)
            to = stringManager.getString(R.string.activity_routing_item_thisRouter)
    }

    override fun haveSchedule(): Boolean = haveSchedule

    override fun toString(): String {
        return "PortForwardingModel{" +
                "isUpnp=" + isUpnp +
                ", ports='" + ports + '\''.toString() +
                ", haveSchedule=" + haveSchedule +
                ", from='" + from + '\''.toString() +
                ", to='" + to + '\''.toString() +
                ", toIp='" + toIp + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", isDisable=" + isDisable +
                '}'.toString()
    }
}
