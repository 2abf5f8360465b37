/*
 * Holds the settings of a PPTP connection profile on top of the PPP profile fields it inherits.
 * Every field added here starts as null, so callers must read null as "not loaded or not set"
 * rather than as false or empty. Both constructors tag the profile as InterfaceType.PPTP. They
 * differ only in the isNew flag, which the no-argument form fixes at false. toString joins these
 * fields and the inherited ones into one debug string.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class PPTPManagerProfile : PPPManagerProfile {
    var serviceAddress: String? = null
    var isEncryptionEnabled: Boolean? = null
    var isCppEnabled: Boolean? = null
    /**
     * The IPv4 mode and ipv4Data are separate fields, and nothing here keeps them consistent; the
     * same holds for inetIpv6Mode and ipv6Data.
     */
    var ipv4Mode: Ip.IpConfigMode? = null
    var ipv4Data: Ipv4Data? = null
    var inetIpv6Mode: Ipv6.MODE? = null
    var ipv6Data: Ipv6Data? = null
    /**
     * Nullable, so an unknown IPv6 support state stays distinct from an explicit false.
     */
    var isIpv6SetupSupport: Boolean? = null

    @Suppress("unused")
    constructor() {
        interfaceType = InterfaceType.PPTP
        this.isNew = false
    }

    @Suppress("unused")
    constructor(isNew: Boolean) {
        interfaceType = InterfaceType.PPTP
        this.isNew = isNew
    }

    /**
     * String concatenation turns each null field into the text null, so an unset serviceAddress
     * prints as serviceAddress='null'.
     */
    override fun toString(): String {
        return "PPTPManagerProfile{" +
                "serviceAddress='" + serviceAddress + '\'' +
                ", isEncryptionEnabled=" + isEncryptionEnabled +
                ", isCppEnabled=" + isCppEnabled +
                ", via=" + via +
                ", autoTcpmss=" + autoTcpmss +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", password='" + password + '\'' +
                ", ip='" + ip + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", priority=" + priority +
                ", authenticationMethod='" + authenticationMethod + '\'' +
                ", id='" + id + '\'' +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", description='" + description + "'" +
                ", isActive=" + isActive +
                ", currentIp='" + currentIp + "'" +
                ", currentMask='" + currentMask + "'" +
                ", currentMac='" + currentMac + "'" +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + "'" +
                ", dns2='" + dns2 + "'" +
                ", dns3='" + dns3 + "'" +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + "'" +
                ", role='" + role + "'" +
                ", schedule='" + schedule + "'" +
                '}'
    }
}
