/*
 * Holds a device's network interfaces and segments and builds them up by repeated merges.
 * Interfaces live in a map keyed by name that keeps insertion order, and getInterfaceByName
 * creates an entry on first lookup. Segments keep the order they arrive in. updateFrom folds a
 * newer snapshot into this one by updating existing interface objects in place, and addIpInfo then
 * attaches DHCP and NAT data from an IpInfo to each segment. Call addIpInfo after the segments and
 * relay interfaces are in place, because it only touches segments already listed and gives each
 * DhcpInfo the current relay list.
 */
package com.beldebex.knext.models.deviceControl

import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel

import java.io.Serializable

class InterfacesList(val deviceModel: DeviceModel) : Serializable {
    val interfaceMap = linkedMapOf<String, OneInterface>()
    private val segmentList = mutableListOf<OneSegment>()
    private var ipInfo: IpInfo? = null
    /**
     * This is a live view of the map's values, while interfacesList below copies them into a new
     * list that stays fixed as the map changes.
     */
    val interfaceList: Collection<OneInterface> get() = interfaceMap.values
    val interfacesList: List<OneInterface> get() = mutableListOf<OneInterface>().apply { addAll(interfaceMap.values) }
    val segments: List<OneSegment> get() = segmentList
    var freeAp2: ArrayList<String>? = null
        private set
    var freeAp5: ArrayList<String>? = null
        private set
    var dhcpRelayInterfaces: MutableList<OneInterface> = mutableListOf()
        private set

    fun updateInterface(oneInterface: OneInterface) {
        interfaceMap[oneInterface.interfaceName] = oneInterface
    }

    fun addSegment(segment: OneSegment) {
        segmentList.add(segment)
    }

    /**
     * Never returns null: an unknown name gets a new empty OneInterface, which is stored under
     * that name.
     */
    fun getInterfaceByName(name: String) = if (interfaceMap.containsKey(name))
        interfaceMap[name]!!
    else OneInterface(name).also { interfaceMap[name] = it }

    fun updateFrom(interfacesList: InterfacesList) {
        interfacesList.interfaceList.forEach { newI ->
            getInterfaceByName(newI.interfaceName).updateFrom(newI)
        }

        // A segment is added only if contains finds no equal one, so merging the same snapshot
        // twice adds no duplicates.
        interfacesList.segments.forEach { newS ->
            if (segmentList.contains(newS).not()) {
                segmentList.add(newS)
            }
        }

        freeAp2 = interfacesList.freeAp2
        freeAp5 = interfacesList.freeAp5

        interfacesList.dhcpRelayInterfaces.forEach { newI ->
            getInterfaceByName(newI.interfaceName).updateFrom(newI)
        }

        // An empty incoming relay list keeps the current one; otherwise this object now shares the
        // incoming list instance.
        if (interfacesList.dhcpRelayInterfaces.isNotEmpty()) {
            dhcpRelayInterfaces = interfacesList.dhcpRelayInterfaces
        }
    }

    fun addIpInfo(ipInfo: IpInfo) {
        this.ipInfo = ipInfo
        segmentList.forEach { segment ->
            if (ipInfo.getIsInterfaceDhcpEnabled(segment.name) != null) {
                ipInfo.getIsInterfaceDhcpEnabled(segment.name)!!.dhcpRelayInterfaces = dhcpRelayInterfaces
                segment.dhcpInfo = ipInfo.getIsInterfaceDhcpEnabled(segment.name)!!
            } else {
                // Lookup by name falls back to innerName and then to a new DhcpInfo, so every
                // segment ends with a non-null dhcpInfo that holds this object's relay list.
                val info = (ipInfo.getIsInterfaceDhcpEnabled(segment.innerName) ?: DhcpInfo())
                info.dhcpRelayInterfaces = dhcpRelayInterfaces
                segment.dhcpInfo = info
            }

            // NAT counts as on if either the name or the innerName is stored as true.
            segment.isNatEnabled = ipInfo.getIsNatEnabled(segment.name) || ipInfo.getIsNatEnabled(segment.innerName)
        }
    }

    override fun toString() =
        "InterfacesList{" +
        "freeAp2=$freeAp2" +
        ", freeAp5=$freeAp5" +
        ", interfaces=${interfaceMap.size}" +
        ", segmentList=${segmentList.size}" +
        ", dhcpRelayInterfaces=$dhcpRelayInterfaces" +
        '}'


    fun addDhcpRelayInterface(oneInterface: OneInterface) {
        dhcpRelayInterfaces.add(oneInterface)
    }

    fun setFreeAp(ap2: ArrayList<String>?, ap5: ArrayList<String>?) {
        freeAp2 = ap2
        freeAp5 = ap5
    }

    /**
     * Throws if setFreeAp or updateFrom never supplied a non-null list.
     */
    fun getFreeAp2Count() = freeAp2!!.size
    fun getFreeAp5Count() = freeAp5!!.size
}
