/*
 * Holds one segment's DHCP server and relay settings as a mutable Serializable object. It starts
 * from a 40-address pool and a seven-hour lease, and reset puts these defaults back.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo

import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import java.io.Serializable

class DhcpInfo : Serializable {

    var dhcpStartAddress: String? = null
    var dhcpPoolSize: Int = 40
    /**
     * The lease is counted in seconds: 7*3600 = 25200, or seven hours.
     */
    var dhcpLease: Int = 7*3600
    var dhcpGateway: String? = null
    var dns1: String? = null
    var dns2: String? = null
    var dhcpStatus: OneSegment.DhcpStatus = OneSegment.DhcpStatus.Disabled

    var dhcpRelayInterfaces: List<OneInterface>? = null
    var dhcpRelayInterface: String? = null
    var dhcpRelayServer: String? = null

    /**
     * These three private fields are set only by their initializers, and reset leaves them as they
     * are.
     */
    private var baseIp: String? = null
    private var baseMask: String? = null
    private var maxDhcpPoolSize = 250
    var poolName: String? = null

    companion object {
        /**
         * This is the lease ceiling in seconds: 72*3600 = 259200, or three days.
         */
        const val maxDhcpLeaseSize = 72*3600
    }

    override fun toString(): String {
        // For dhcpRelayInterfaces, this prints only whether the list is null, not its contents.
        return "DhcpInfo{dhcpStartAddress='$dhcpStartAddress', dhcpPoolSize=$dhcpPoolSize, dhcpLease=$dhcpLease, dhcpGateway='$dhcpGateway', dns1='$dns1', dns2='$dns2', dhcpStatus=$dhcpStatus, dhcpRelayInterfaces=${dhcpRelayInterfaces == null}, dhcpRelayInterface='$dhcpRelayInterface', dhcpRelayServer='$dhcpRelayServer', baseIp='$baseIp', baseMask='$baseMask', maxDhcpPoolSize='$maxDhcpPoolSize', MAX_DHCP_LEASE_SIZE='$maxDhcpLeaseSize', poolName='$poolName'}"
    }

    /**
     * Sets every public field back to its initializer value, so the object matches a newly built
     * one.
     */
    fun reset() {
        dhcpStartAddress = null
        dhcpPoolSize = 40
        dhcpLease = 7*3600
        dhcpGateway = null
        dns1 = null
        dns2 = null
        dhcpStatus = OneSegment.DhcpStatus.Disabled

        dhcpRelayInterfaces = null
        dhcpRelayInterface = null
        dhcpRelayServer = null

        poolName = null

    }
}
