/*
 * Extension functions on InterfacesList that choose a main interface, filter interfaces by router
 * or additional mode, find interfaces by id, interfaceName or rename, and build order lists for
 * display. Most lookups call has() before getInterfaceByName(), so an unknown name yields false or
 * null. canRenewAddress and reloadInterfaceId resolve the underlying client in the same way: via
 * first, then connect.via, matched by interfaceName.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.beldebex.knext.R
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface


/**
 * Candidates are sorted by nonnullPriority, highest first, and then relaxed step by step: default
 * gateway with link up and active, then link up and active, then active, then the first candidate.
 * It returns null only when the mode filter leaves nothing.
 */
fun InterfacesList.getMainInterface(isRouter: Boolean = true): OneInterface? {

    val filteredInterfaces = when (isRouter) {
        true -> this.filterRouterModeInterfaces()
        false -> this.filterAdditionalModeInterfaces()
    }.sortedByDescending { it.nonnullPriority }

    return filteredInterfaces.filter { it.defaultgw == true && it.link == "up" && it.isActive }.firstOrNull()
            ?: filteredInterfaces.filter { it.link == "up" && it.isActive }.firstOrNull()
            ?: filteredInterfaces.filter { it.isActive }.firstOrNull()
            ?: filteredInterfaces.firstOrNull()
}

fun InterfacesList.filterRouterModeInterfaces() =
        interfacesList.filter { it.isSecurityLevelPublic }.filter {
            // A public interface counts in router mode if it is active, or is WISP with a
            // non-empty ssid, or is DSL with a non-empty group or description.
            it.isActive || it.isValidWisp || it.isValidVdsl
        }


fun InterfacesList.filterAdditionalModeInterfaces() =
        interfacesList.filter { it.connected?.lowercase()?.equals(other = "yes") ?: false }


fun InterfacesList.findChildrenPppIfaces(iface: OneInterface) = interfacesList.filter {
    // The interface's own via is checked first, and connect.via only when via does not match.
    // Empty via strings never match.
    if (!it.via.isNullOrEmpty() && (it.via == iface.id || it.via == iface.interfaceName || it.via == iface.rename))
        true
    else
        it.connect?.via?.let {
            it.isNotEmpty() && (it == iface.id || it == iface.interfaceName || it == iface.rename)
        } ?: false
}

private val OneInterface.isValidWisp: Boolean
    get() = interfaceType == InternetManagerProfile.InterfaceType.WISP && ssid.isNullOrEmpty().not()


private val OneInterface.isValidVdsl: Boolean
    get() = interfaceType == InternetManagerProfile.InterfaceType.DSL && (group.isNullOrEmpty().not() || description.isNullOrEmpty().not())

// checking for existing interface
fun InterfacesList.has(iface: String): Boolean =
        interfacesList.any { it.interfaceName == iface || it.id == iface || it.rename == iface }

fun InterfacesList.getOrNull(iface: String): OneInterface? =
        if (has(iface))
            /**
             * has() guards the call, so an unknown name returns null.
             */
            getInterfaceByName(iface)
        else
            null


// finds min and max orders
fun InterfacesList.getMinMaxOrder() : Pair<Int, Int> {
    val orders = interfacesList.mapNotNull { it.ip?.global?.order }
    // Both values are -1 when no interface has a global order, for example orders [3, 1] give (1,
    // 3).
    return Pair (orders.minOrNull() ?: -1, orders.maxOrNull() ?: -1)
}

// get list of all orders
fun InterfacesList.getOrderList() : List<Int> {
    return interfacesList.mapNotNull { it.ip?.global?.order }.sorted()
}

// get list of Int-String pairs, that contains all orders from interfaceList, appended to calledIfaceOrder (if it has not default value)
//				0 value and highest order+1 value
fun InterfacesList.getOrderListNames(calledIfaceOrder: Int = -1, stringManager: AndroidStringManager, changeCalledIfaceOrder : (Int) -> Unit = {_->}) : List<Pair<Int, String>> {
    val ret = mutableListOf<Pair<Int, String>>()
    // Order 0 and calledIfaceOrder are always added. distinct() keeps a single -1 entry when
    // calledIfaceOrder keeps its default.
    val addingList = mutableListOf<Int>().apply {
        add(0)
        add(calledIfaceOrder)
        addAll(getOrderList())
    }.distinct()
    addingList.forEach { order ->
        if (order == -1) {
            ret.add(
                    getMinMaxOrder().run {
                        val maxOrderPlus1 = maxOf(second, 0) + 1
                        changeCalledIfaceOrder(maxOrderPlus1)
                        Pair(maxOrderPlus1, "${stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve)} $maxOrderPlus1")
                    }
            )
        } else if (order != 0) {
            ret.add(Pair(order, "${stringManager.getString(R.string.fragment_connection_ifaceOrder_reserve)} $order"))
        } else {
            ret.add(Pair(order, stringManager.getString(R.string.fragment_connection_ifaceOrder_main)))
        }
    }
    if (ret.size > 1)
        // Sorting puts 0, the main entry, first and the new max+1 entry last.
        ret.sortBy { it.first }
    return ret.toList()
}

// ip/renew
fun InterfacesList.canRenewAddress(iface: String): Boolean {
    if (!has(iface)) return false
    val oiface = getInterfaceByName(iface)
    if (oiface.interfaceType == InternetManagerProfile.InterfaceType.WISP) {
        return false
    }
    // via is used before connect.via. The client is looked up only by interfaceName, not by id or
    // rename.
    val via = oiface.via ?: oiface.connect?.via
    val realClient = via?.let { interfaceByName -> interfacesList.firstOrNull { it.interfaceName == interfaceByName } }

    // An underlying client with ipoe, DHCP and an address is enough, even when the interface
    // itself has none of these.
    if (realClient != null) {
        if (realClient.ipoe != null
                && realClient.ip?.dhcp != null
                && !realClient.address.isNullOrEmpty()) return true
    }
    if (oiface.ipoe == null) return false
    if (oiface.ip?.dhcp == null) return false
    if (oiface.address.isNullOrEmpty()) return false
    return true

}

// reconnect ppp interface or renew its underlying
fun InterfacesList.canReloadTunnel(iface: String) =
        if (!has(iface)) false else findChildrenPppIfaces(getInterfaceByName(iface)).firstOrNull() != null


fun InterfacesList.reloadInterfaceId(iface: String): String? {
    // canRenewAddress already calls has(), and null means renewal is not possible.
    if (!has(iface) || !canRenewAddress(iface)) return null

    return getInterfaceByName(iface).run {
        val via = this.via ?: this.connect?.via
        val realClient = via?.let { interfaceByName -> interfacesList.firstOrNull { it.interfaceName == interfaceByName } }
        // The via field is consulted first, then connect.via, and the underlying client's name is
        // preferred when found.
        realClient?.interfaceName?.let { return@run it }
        // Reached when there is no via or the via names no interface.
        this.interfaceName
    }


}

// very specific function for defining name for dynamic ifaces
fun InterfacesList.getNextFreeIfaceId(iface: String): String {
    // Every name that contains iface counts, and the remainder is parsed as a number, with
    // non-numeric remainders counting as 0. For "PPPoE" with PPPoE0 and PPPoE2 the result is
    // PPPoE3. With no matching names it is PPPoE0.
    val newIfaceNum = interfacesList.filter { it.interfaceName.contains(iface) }
            .map { it.interfaceName.replace(iface, "").toIntOrNull() ?: 0 }.maxOrNull()
            ?.plus(1) ?: 0
    return "$iface$newIfaceNum"
}
