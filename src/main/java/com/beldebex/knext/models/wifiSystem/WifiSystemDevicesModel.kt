/*
 * Tracks wifi-system devices in two lists, members and candidates, plus an optional controller,
 * all matched by mac. removeMember and addCandidateToMembers move an entry between the lists and
 * set its role, while getByMac searches the controller, then members, then candidates.
 */
package com.beldebex.knext.models.wifiSystem

class WifiSystemDevicesModel {

    val candidates = mutableListOf<WifiSystemDeviceEntry>()
    val members = mutableListOf<WifiSystemDeviceEntry>()

    var controller: WifiSystemDeviceEntry? = null

    /**
     * Builds a fresh copy on each read with the controller at index 0, so editing the result does
     * not change members.
     */
    val controllerWithMembers: MutableList<WifiSystemDeviceEntry> get() {
        return ArrayList<WifiSystemDeviceEntry>(members).also {
            controller?.let { controller -> it.add(0, controller) }
        }
    }

    fun addMember(member: WifiSystemDeviceEntry) {
        members.add(member)
    }

    fun addCandidate(candidate: WifiSystemDeviceEntry) {
        candidates.add(candidate)
    }

    fun removeMember(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        wifiSystemDeviceEntry.apply {
            role = WifiSystemDeviceEntry.Role.CANDIDATE
            numberOfClients = null
        }
        // Removes every member with this mac, so duplicate entries with an equal mac are removed
        // too.
        members.removeIf { it.mac == wifiSystemDeviceEntry.mac }
        candidates.add(wifiSystemDeviceEntry)
    }

    fun addCandidateToMembers(wifiSystemDeviceEntry: WifiSystemDeviceEntry) {
        wifiSystemDeviceEntry.role = WifiSystemDeviceEntry.Role.MEMBER
        if (members.firstOrNull { it.mac == wifiSystemDeviceEntry.mac } == null) {
            members.add(wifiSystemDeviceEntry)
        }
        candidates.removeIf { it.mac == wifiSystemDeviceEntry.mac }
    }

    fun getByMac(mac: String): WifiSystemDeviceEntry? =
            controllerWithMembers
                    .firstOrNull { it.mac == mac }
                    ?: candidates.firstOrNull { it.mac == mac }
}
