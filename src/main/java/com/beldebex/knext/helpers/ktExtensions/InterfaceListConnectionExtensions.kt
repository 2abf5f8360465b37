/*
 * Lookup helpers for InterfacesList that match an interface by name, id or rename. has guards
 * getOrNull and the renew helpers before they call getInterfaceByName. The renew helpers follow
 * the via link to choose which interface's address can be renewed; the others read ip global
 * orders or pick a free numbered name.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface

fun InterfacesList.findChildrenPppIfaces(iface: OneInterface): List<OneInterface> {
    val newList = ArrayList<OneInterface>()
    this.interfacesList.forEach {
        // A null or empty via is skipped before any comparison, so such an interface is never
        // counted as a child.
        if (!it.via.isNullOrEmpty() &&
                (it.via == iface.id || it.via == iface.interfaceName || it.via == iface.rename)) {
            newList.add(it)
        }
    }

    return newList
}

fun InterfacesList.has(iface: String): Boolean {
    this.interfacesList.forEach {
        if (it.interfaceName == iface || it.id == iface || it.rename == iface) return true
    }

    return false
}

fun InterfacesList.getOrNull(iface: String): OneInterface? {
    return if (this.has(iface)) this.getInterfaceByName(iface) else null
}

@Suppress("unused")
fun InterfacesList.getMinMaxOrder(): Pair<Int, Int> {
    val bufferList = this.interfacesList.mapNotNull { it.ip?.global?.order }

    // Each side is -1 when no interface has an order; for example, orders 3, 1 and 7 give (1, 7).
    return (bufferList.minOrNull() ?: -1) to (bufferList.maxOrNull() ?: -1)
}

fun InterfacesList.getOrderList(): List<Int> {
    return this.interfacesList.mapNotNull { it.ip?.global?.order }
            .sorted()
}

fun InterfacesList.canRenewAddress(iface: String): Boolean {
    if (!this.has(iface)) return false

    val mIface = this.getInterfaceByName(iface)
    if (mIface.interfaceType == InternetManagerProfile.InterfaceType.WISP) return false

    // The via interface is looked up by interfaceName only, not by id or rename.
    val via = mIface.via?.let { mvia ->
        this.interfacesList.firstOrNull { it.interfaceName == mvia }
    }

    // Returns true when the via interface, or failing that the interface itself, has both ipoe and
    // ip dhcp set.
    return if (via?.ipoe != null && via.ip?.dhcp != null) true
    else if (mIface.ipoe != null && mIface.ip?.dhcp != null) true
    else false
}

fun InterfacesList.reloadInterfaceId(iface: String): String? {
    if (!this.has(iface) || !this.canRenewAddress(iface)) return null

    val mIface = this.getInterfaceByName(iface)

    val mvia = mIface.via

    return if (mvia != null) {
        val via = this.interfacesList.firstOrNull { it.interfaceName == mvia }

        // Returns the via interface's name when it resolves, otherwise the interface's own name.
        via?.interfaceName ?: mIface.interfaceName
    } else {
        mIface.interfaceName
    }
}

fun InterfacesList.getNextFreeIfaceId(iface: String): String {
    val maxValue: Int? = interfacesList
            .filter { it.interfaceName.contains(iface) }
            .map { it.interfaceName.replace(iface, "").toIntOrNull() ?: 0 }
            .reduceOrNull { acc, value -> if (acc > value) acc else value }

    // With iface Proxy, the names Proxy0 and Proxy2 give Proxy3. Proxy alone, or a name with a
    // non-numeric remainder, counts as 0 and gives Proxy1, and no match at all gives Proxy0.
    return iface + (maxValue?.plus(1) ?: 0)
}
