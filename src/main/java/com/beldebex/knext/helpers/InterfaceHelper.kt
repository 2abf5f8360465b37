/*
 * Chooses free numeric indices for new interfaces, segments and VLAN ports, and tests interface id
 * strings for access points.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import kotlin.jvm.JvmStatic

object InterfaceHelper {
    /**
     * Returns one past the highest non-null index of the given type, or 0 when there is none. For
     * example, indices 0 and 2 give 3.
     */
    @JvmStatic
    fun getNextInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType, iList : List<OneInterface>) : Int {
        var nextIndex = -1
        for (i in iList) {
            val index = i.index

            if (i.interfaceType != interfaceType || index == null) {
                continue
            }

            if (index > nextIndex) nextIndex = index
        }
        return ++nextIndex
    }

    /**
     * Takes the number left in each lowercased id after removing the lowercased type name, with
     * unparseable ids counting as 0. Returns the lowest missing number in 0..max, otherwise max+1.
     */
    fun getEmptyInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType, iList : List<OneInterface>) : Int {
        val indeciesList = iList.filter {
            it.interfaceType == interfaceType
        }.map {
                (it.id.lowercase()
                    .replace(interfaceType.name.lowercase(), "")
                    .toIntOrNull() ?: 0)
        }
        var result = 0

        if (indeciesList.isEmpty()) {
            return 0
        }

        var max = indeciesList.max()
        if (max <= 0) {
            max = 0
        }
        // For example, [0,1,3] stops at 2, and [0,1] ends at 2 because each present id resets
        // result to max+1.
        for (curId in 0..max) {
            result = curId
            if (!indeciesList.contains(curId)) {
                break
            }
            result = max + 1
        }

        return result
    }

    /**
     * Starts from NumberHelper.getMinimumPositiveNumber over the busy segment indices, then steps
     * up while an interface with id "Bridge<n>" exists. A null interfacesList accepts the first
     * value.
     */
    fun getEmptySegmentIndex(segmentList : List<OneSegment>, interfacesList: InterfacesList?): Int {
        val busySegmentIndicies: List<Int> = segmentList.map {it.index}
        var newId = NumberHelper.getMinimumPositiveNumber(busySegmentIndicies)
        var idExist: Boolean
        do {
            idExist = interfacesList?.interfaceList
                ?.any { it.id == String.format("Bridge%s", newId) } ?: false
            if (!idExist) {
                break
            }
            newId++
        } while (true)

        return newId
    }

    fun getEmptyVlanIndex(segmentList : List<OneSegment>) : Int {
        // Non-numeric port strings are skipped.
        val busyPorts = segmentList.map {seg -> seg.busyVlanPorts.mapNotNull { port -> port.toIntOrNull() } }.flatten()
        return NumberHelper.getMinimumPositiveNumber(busyPorts)
    }

    /**
     * A null id throws. This is a substring test against the joined list, so
     * "WifiMaster0/AccessPoint1" matches, and so does any fragment of it.
     */
    fun isAccessPoint(iId: String?): Boolean {
        return "AccessPoint0,AccessPoint1,AccessPoint2,AccessPoint3".replace("Acc", "WifiMaster0/Acc").contains(iId!!)
    }

    fun isAccessPoint5G(iId: String?): Boolean {
        return "AccessPoint0,AccessPoint1,AccessPoint2,AccessPoint3".replace("Acc", "WifiMaster1/Acc").contains(iId!!)
    }

    /**
     * Matches any id containing "AccessPoint", whichever WifiMaster prefix it has.
     */
    fun isAccessPointInterfaceId(iFaceId: String): Boolean {
        return iFaceId.contains("AccessPoint")
    }
}
