/*
 * Extensions on InterfacesList that choose interfaces for connection setup and read values from
 * the device's interface list. getViaList and getDslAuthPppIFace narrow the list through chained
 * filters, and the latter calls isIspIface, hasRole and findChildrenPppIfaces on each candidate.
 * The index helpers return the lowest free numeric suffix for a new interface. None of these
 * functions change the list.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel

/**
 * Builds the interfaces a profile may run over; the profile itself is never included, and every
 * candidate must be public with a non-null isGlobal().
 */
fun InterfacesList.getViaList(profileName: String, isForPppoe: Boolean = false): List<OneInterface> {
    val result = mutableListOf<OneInterface>()

    return if (isForPppoe) {
        val exceptionVia = mutableListOf<InternetManagerProfile.InterfaceType>()
        exceptionVia.add(InternetManagerProfile.InterfaceType.ETHERNET)
        exceptionVia.add(InternetManagerProfile.InterfaceType.WISP)
        // Uplink name: for the first interface whose ipvc role contains "inet", its ipvc bridge if
        // non-empty, else its own name; an empty string when there is none.
        val inetIface = this.interfacesList.firstOrNull { oneInterface -> oneInterface.ipvc?.containsKey("role") == true && oneInterface.ipvc?.get("role")?.contains("inet") == true }?.let {
            ((it.ipvc?.get("bridge") ?: "").takeIf { bridge -> bridge.isNotEmpty() } ?: (it.interfaceName ?: ""))
        } ?: ""

        // For PPPoE, only ungrouped interfaces with a MAC qualify, and of those only the uplink or
        // Ethernet/WISP types, never a name containing Dsl0.
        result.addAll(this.interfacesList.filter {
            it.isSecurityLevelPublic()
                    && it.group == null && it.mac != null
                    && it.isGlobal() != null
                    && profileName != it.interfaceName
                    && (inetIface == it.interfaceName || exceptionVia.contains(it.interfaceType))
                    && it.interfaceName.contains("Dsl0").not()
        })
        result
    } else {
        result.addAll(this.interfacesList.filter {
            it.isSecurityLevelPublic()
                    && it.isGlobal() != null
                    && profileName != it.interfaceName
        })
        result
    }
}

// Finds the PPP interface running over the internet bridge/port described by the first "inet" entry of ipvcParentMap
fun InterfacesList.getDslAuthPppIFace(ipvcParentMap: Map<String, InterfaceIpvcModel>): OneInterface? {
    // Returns null when no entry is inet or no candidate survives the filters; otherwise the first
    // match in list order.
    return ipvcParentMap
        .entries
        .firstOrNull { it.value.isInet }
        ?.let { inetEntry ->
            val bridge = inetEntry.value
            this@getDslAuthPppIFace.interfaceList
                .filter { it.via.isNullOrEmpty().not() }
                .filter {
                    // A via may name the inet bridge, the map key, or the rename of the interface
                    // looked up by bridge (or by key when the bridge is empty).
                    it.via == bridge.bridge
                            || it.via == inetEntry.key
                            || (it.rename.isNullOrEmpty().not()
                            && it.via == this@getDslAuthPppIFace.getInterfaceByName(
                        bridge.bridge.takeIf { name -> name.isNullOrEmpty().not() } ?: inetEntry.key
                    ).rename)
                }
                .filter {
                    it.via.isNullOrEmpty().not() && this@getDslAuthPppIFace.interfacesList.any { iFace ->
                        iFace.interfaceName == it.via || iFace.rename == it.via
                    }
                }
                .filter ifr@{
                    // Only exact interfaceName matches pass here, so a via matched above only
                    // through a rename is dropped.
                    return@ifr if (this@getDslAuthPppIFace.interfacesList.any { oneInterface -> oneInterface.interfaceName == it.via }.not())
                        false
                    else {
                        // Kept when the via parent is an ISP interface and the candidate has role
                        // inet or, lacking role misc, is that parent's only child PPP interface.
                        val iface = this@getDslAuthPppIFace.getInterfaceByName("${it.via}")
                        (iface.isIspIface(this))
                                && (it.hasRole("inet")
                                || (it.hasRole("misc")
                                || this@getDslAuthPppIFace.findChildrenPppIfaces(iface).size != 1).not())
                    }
                }

        }?.getOrNull(0)
}

fun InterfacesList.getEmptyInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType): Int =
    InterfaceHelper.getEmptyInterfaceIndex(interfaceType, interfacesList)

fun InterfacesList.getEmptyInterfaceIndexBySpecificType(interfaceType: String): Int {
    val profileList = this.interfacesList.filter{it.type == interfaceType}

    val interfaceNameIndexList = mutableListOf<Int>()
    // The suffix left after removing the type text; ids that do not parse count as 0.
    profileList.forEach{profile -> interfaceNameIndexList.add(profile.id.replace(interfaceType, "").toIntOrNull() ?: 0)}
    if(interfaceNameIndexList.isEmpty()) return 0
    var maxIndex = interfaceNameIndexList.first().coerceAtLeast(0)
    for (e in interfaceNameIndexList.drop(1)) {
        val v = e.coerceAtLeast(0)
        if (maxIndex < v) { maxIndex = v }
    }

    if (maxIndex >= 0){
        // Smallest unused index from 0, e.g. ids Bridge0, Bridge1, Bridge3 give [0,1,3] and max 3,
        // so the result is 2; with no gap, max+1 is returned.
        for (i in 0 .. maxIndex){
            if (interfaceNameIndexList.contains(i).not()){
                return i
            }
        }
    }
    return (maxIndex+1)

}


fun InterfacesList.getWifiMasterBandSteeringPreferenceOrNull(): BandSteeringPreference? = this
    .run { this.interfacesList.firstOrNull { it.interfaceName == "WifiMaster1" }?.bandSteeringPreference }
