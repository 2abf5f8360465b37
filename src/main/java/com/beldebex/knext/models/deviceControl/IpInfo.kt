/*
 * Stores DHCP settings and NAT flags for each interface name, with null allowed as a key.
 * InterfacesList.addIpInfo reads these back by segment name. For a name that was never set, the
 * DHCP lookup gives null and the NAT lookup gives false.
 */
package com.beldebex.knext.models.deviceControl

import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo

import java.io.Serializable

class IpInfo : Serializable {
    private val isInterfaceDhcpEnabled = mutableMapOf<String?, DhcpInfo>()
    private val isNatEnabled = mutableMapOf<String?, Boolean>()

    fun setIsInterfaceDhcpEnabled(interfaceName: String?, dhcpInfo: DhcpInfo) {
        isInterfaceDhcpEnabled[interfaceName] = dhcpInfo
    }

    fun getIsInterfaceDhcpEnabled(interfaceName: String?) = isInterfaceDhcpEnabled[interfaceName]

    fun setIsNatEnabled(interfaceName: String?, isEnabled: Boolean) {
        isNatEnabled[interfaceName] = isEnabled
    }

    /**
     * A name that is absent and a name stored as false both give false.
     */
    fun getIsNatEnabled(interfaceName: String?): Boolean {
        if (isNatEnabled.containsKey(interfaceName)) {
            if (isNatEnabled[interfaceName]!!) {
                return true
            }
        }

        return false
    }

    /**
     * A null name gives false. Otherwise this is true only when the name's DhcpInfo has dhcpStatus
     * Relay, so a name stored with Enabled gives false here but true from isEnabled.
     */
    fun isRelay(interfaceName: String?): Boolean {
        if(interfaceName == null) return false

        isInterfaceDhcpEnabled.keys.forEach {
            if(interfaceName == it && isInterfaceDhcpEnabled[it]?.dhcpStatus == OneSegment.DhcpStatus.Relay) {
                return true
            }
        }

        return false
    }

    /**
     * Uses the same scan as isRelay, but matches the Enabled status.
     */
    fun isEnabled(interfaceName: String?): Boolean {
        if(interfaceName == null) return false

        isInterfaceDhcpEnabled.keys.forEach {
            if(interfaceName == it && isInterfaceDhcpEnabled[it]?.dhcpStatus == OneSegment.DhcpStatus.Enabled) {
                return true
            }
        }

        return false
    }

    override fun toString(): String {
        return "IpInfo{" +
                "isInterfaceDhcpEnabled=$isInterfaceDhcpEnabled" +
                ", isNatEnabled=$isNatEnabled" +
                '}'
    }
}
