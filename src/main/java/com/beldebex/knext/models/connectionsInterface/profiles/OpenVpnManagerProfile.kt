/*
 * Describes an OpenVPN connection profile on top of the PPP profile base, adding the config text
 * and whether routes from the tunnel are accepted. Its init sets the interface type to OPEN_VPN
 * after the base constructors run, and the priority of 1000 used when none is set comes from the
 * PPP base.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

class OpenVpnManagerProfile : PPPManagerProfile() {
    var isAcceptRoutes: Boolean = false
    /**
     * Starts as an empty string rather than null, so readers can check isEmpty() without a null
     * test.
     */
    var config : String = ""
    init {
        interfaceType = InterfaceType.OPEN_VPN
    }

    override fun toString(): String {
        return "OpenVpnManagerProfile{" +
                "config='" + config + '\''.toString() +
                ", acceptRoutes=" + isAcceptRoutes +
                ", description=" + description +
                ", via=" + via +
                ", name='" + name + '\''.toString() +
                ", autoTcpmss=" + autoTcpmss +
                ", type='" + type + '\''.toString() +
                ", priority=" + priority +
                ", id='" + id + '\''.toString() +
                ", isLinkUp=" + isLinkUp +
                ", schedule=" + schedule +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", description='" + description + '\''.toString() +
                ", isActive=" + isActive +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + '\''.toString() +
                ", role='" + role + '\''.toString() +
                '}'.toString()
    }
}
