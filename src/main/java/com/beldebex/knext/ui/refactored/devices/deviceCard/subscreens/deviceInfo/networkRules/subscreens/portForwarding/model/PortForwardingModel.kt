/*
 * Turns one IpStaticModel rule into display strings once, inside the constructor, and exposes them
 * through IPortForwardingModel. The init block builds the ports label, then the source text, then
 * the target text. The target may then be replaced by data from a matching hotspot host. As a side
 * effect, it writes an ip into every IpHotspotHost of the passed list, found by matching MAC in
 * the ARP list, so the caller's host objects change. Only the var properties can change after
 * construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpStaticModel

class PortForwardingModel(src: IpStaticModel,
                          isUpnp: Boolean,
                          stringManager: AndroidStringManager,
                          iList: InterfacesList,
                          displayStringHelper: DisplayStringHelper,
                          ipHotspotHostList: ArrayList<IpHotspotHost>,
                          ipArpList: ArrayList<IpArp>) : IPortForwardingModel{

    /**
     * It is lateinit, but both branches of the protocol check assign it in init.
     */
    override lateinit var ports: String
    override val from: String
    override var to: String? = null
    override var toIp: String? = null
    override var description: String? = null
    private val isUpnp: Boolean
    override val isDisable: Boolean
    private val haveSchedule: Boolean


    init{
        // A null schedule and an empty one both count as no schedule.
        haveSchedule = src.schedule?.isNotEmpty() ?: false

        this.isUpnp = isUpnp

        // UPnP rules take their text from description and other rules from comment. A null result
        // becomes an empty string, so description is never null after init.
        description = if(isUpnp) src.description else src.comment
        description = description ?: ""

        isDisable = src.isDisable

        if(src.protocol != null){
            ports = src.protocol + "/"
            ports += src.port ?: "*"
            if (src.endPort != null){
                ports +=  " - " + src.endPort
            } else if(src.toPort != null){
                ports += " → "+ src.toPort
            }
        }else {
            ports = stringManager.getString(R.string.activity_port_forwarding_allProtocols)
        }

        // An inbound interface takes priority. Otherwise the text is the address, then "/", then
        // the prefix from NetHelper.convertNetmaskToCIDR.
        from = if(src.`interface` != null){
            displayStringHelper.getInterfaceNameForShow(iList.getInterfaceByName(src.`interface`!!),
                    false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList.getInterfaceByName(src.`interface`!!)), false)
        }else src.address + "/" + NetHelper.convertNetmaskToCIDR(src.mask)

        // The target is the first non-null of toHost, toAddress and toInterface, in that order, or
        // empty if all are null.
        to = when {
            src.toHost != null -> src.toHost
            src.toAddress != null -> src.toAddress
            src.toInterface != null -> displayStringHelper.getInterfaceNameForShow(iList.getInterfaceByName(src.toInterface!!),
                    false, null, !displayStringHelper.isInterfaceHasDefaultTranslateDescription(iList.getInterfaceByName(src.toInterface!!)), false)
            else -> ""
        }

        // добавляем IP для HOST'ов
        ipHotspotHostList.forEach { host ->
            var ip = ""
            // The last ARP entry with a matching MAC wins. A host with a null MAC or no match gets
            // an empty ip, which overwrites any earlier value.
            ipArpList.forEach { arp ->
                if(host.mac != null && host.mac == arp.mac){
                    ip = arp.ip
                }
            }

            host.ip = ip
        }

        // the last matching host decides the shown target
        var newTo = ""
        ipHotspotHostList.forEach {
            // This relies on the component order of IpHotspotHost being name, ip, mac, hostName.
            val (name, ip, mac, hostName) = it
            // A host matches when its hostName or its name equals the target text chosen above.
            if((hostName != null && hostName == to) || (name != null && name == to)){
                if(hostName != null)
                    // toIp keeps the last non-null hostName among matching hosts. A later match
                    // without a hostName does not reset it.
                    toIp = hostName

                // The replacement prefers the non-empty ip filled in above, then the MAC, then the
                // name.
                newTo = when {
                    ip != null && ip.isNotEmpty() -> ip
                    mac != null -> mac
                    name != null -> name
                    else -> ""
                }
            }
        }

        // If no host matched, or every field of the match was null, the original target stays.
        if(newTo.isNotEmpty()){
            to = newTo
        }

        // This runs after host substitution, so a host whose ip is the loopback address also shows
        // as this router.
        if("127.0.0.1" == to){
            to = stringManager.getString(R.string.activity_routing_item_thisRouter)
        }
    }

    override fun isUpnp(): Boolean {
        return isUpnp
    }

    override fun haveSchedule(): Boolean {
        return haveSchedule
    }

    override fun toString(): String {
        return  "PortForwardingModel{"+
                "isUpnp=" + isUpnp +
                ", ports=\'" + ports + '\''.toString() +
                ", haveSchedule=" + haveSchedule +
                ", from=\'" + from + '\''.toString() +
                ", to=\'" + to + '\''.toString() +
                ", toIp=\'" + toIp + '\''.toString() +
                ", description=\'" + description + '\''.toString() +
                ", isDisable=" + isDisable +
                '}'.toString()
    }
}
