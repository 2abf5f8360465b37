/*
 * Represents a PPPoE connection profile: the PPP base settings plus hub and service names and
 * IPv4/IPv6 configuration. Both constructors set the interface type to PPPOE and differ only in
 * the isNew flag. Outside code cannot change that flag afterwards, since its setter is protected.
 * toString gathers the profile's own fields with many inherited ones into a single line.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class PPPoEManagerProfile : PPPManagerProfile {
    var hubName: String? = null
    var serviceName: String? = null
    var ipv6Data: Ipv6Data? = null
    var ipv4Data: Ipv4Data? = null
    /**
     * Nullable, so null stands apart from any IpConfigMode value; the same holds for inetIpv6Mode
     * and isIpv6SetupSupport.
     */
    var ipv4Mode: Ip.IpConfigMode? = null
    var inetIpv6Mode: Ipv6.MODE? = null
    var isIpv6SetupSupport: Boolean? = null

    /**
     * The no-argument form gives isNew false, the same as calling PPPoEManagerProfile(false).
     */
    constructor() : super() {
        interfaceType = InterfaceType.PPPOE
        isNew = false
    }

    /**
     * Passing true is the only way for outside code to mark the profile as new; the flag is stored
     * after the base constructor, so base initialisation still sees false.
     */
    constructor(isNew: Boolean) : super() {
        interfaceType = InterfaceType.PPPOE
        this.isNew = isNew
    }

    /**
     * Reports the deprecated string authenticationMethod rather than authMethod, and leaves out
     * fields such as ipv4Data and ipv6Data.
     */
    override fun toString(): String {
        return "PPPoEManagerProfile{" +
                "hubName='" + hubName + '\''.toString() +
                ", serviceName='" + serviceName + '\''.toString() +
                ", via=" + via +
                ", autoTcpmss=" + autoTcpmss +
                ", username='" + username + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", password='" + password + '\''.toString() +
                ", ip='" + ip + '\''.toString() +
                ", remoteIp='" + remoteIp + '\''.toString() +
                ", priority=" + priority +
                ", authenticationMethod='" + authenticationMethod + '\''.toString() +
                ", id='" + id + '\''.toString() +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", description='" + description + '\''.toString() +
                ", isActive=" + isActive +
                ", currentIp='" + currentIp + '\''.toString() +
                ", currentMask='" + currentMask + '\''.toString() +
                ", currentMac='" + currentMac + '\''.toString() +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + '\''.toString() +
                ", dns2='" + dns2 + '\''.toString() +
                ", dns3='" + dns3 + '\''.toString() +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + '\''.toString() +
                ", role='" + role + '\''.toString() +
                '}'.toString()
    }
}
