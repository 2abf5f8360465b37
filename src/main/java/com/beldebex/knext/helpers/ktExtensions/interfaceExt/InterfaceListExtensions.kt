/*
 * Extension functions on InterfacesList that choose interfaces for connection setup. They find the
 * interface a profile connects through, list candidate uplinks for a profile, find the PPP
 * interface bound to the DSL inet link, and pick free numeric indexes for new interfaces. All of
 * them read the shared interfacesList. getDslAuthPppIFace builds on getOneInterfaceVia and
 * getInterfaceByName, passing interfaces through successive filters.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.ktExtensions.ifNullOrEmptyReturnNull
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel

//если это профиль OC или подобный, то нужен не он, а интерфейс через который он срабатывает: result.json -> interface["Proxy0"]["connect"]["via"] = "PPPoE0"

fun InterfacesList.getOneInterfaceVia(oneInterface: OneInterface): OneInterface? = when (oneInterface.interfaceType) {
    // OpenConnect and OpenVPN keep the uplink name in their own nested connect section. Other
    // types use connect.via and fall back to the top-level via. An empty result yields null
    // without any name lookup.
    InternetManagerProfile.InterfaceType.OPENCONNECT -> oneInterface.openConnect?.connect?.via
    InternetManagerProfile.InterfaceType.OPEN_VPN -> oneInterface.openVpn?.connect?.via
    else -> oneInterface.connect?.via ?: oneInterface.via
}.ifNullOrEmptyReturnNull()?.let { interfaceName ->
    this.getInterfaceByName(interfaceName)
}

/**
 * Without isForPppoe, candidates are public-security interfaces with isGlobal set, excluding the
 * profile itself.
 */
fun InterfacesList.getViaList(profileName: String, isForPppoe: Boolean = false): List<OneInterface> {
    val interfaces = arrayListOf<OneInterface>()
    // для PPPoE добавляем еще Ehternet и WiFi интерфейсы
    if (isForPppoe) {
        // For PPPoE, an interface also qualifies by being of type Ethernet or WISP, besides being
        // the inet interface.
        val interfaceTypes = arrayListOf(InternetManagerProfile.InterfaceType.ETHERNET, InternetManagerProfile.InterfaceType.WISP)
        // имя интерфейса с ролью inet (или его bridge)
        val inetInterfaceName = interfacesList.firstOrNull { oneInterface ->
            oneInterface.ipvcRoleMap?.get("role")?.contains("inet") == true
        }?.let { inetInterface ->
            val bridge = inetInterface.ipvcRoleMap!!["bridge"]
            // When the inet interface belongs to a bridge, the bridge name is matched instead of
            // the interface's own name.
            if (bridge.isNullOrEmpty()) inetInterface.interfaceName else bridge
        } ?: ""
        // PPPoE candidates must also have no group and a MAC. Names containing "Dsl0" are dropped
        // even when they match the inet name.
        interfaces.addAll(interfacesList.filter { oneInterface ->
            oneInterface.isSecurityLevelPublic &&
                    oneInterface.group == null &&
                    oneInterface.mac != null &&
                    oneInterface.isGlobal != null &&
                    oneInterface.interfaceName != profileName &&
                  (inetInterfaceName == oneInterface.interfaceName ||
                          interfaceTypes.contains(oneInterface.interfaceType)) &&
                  !oneInterface.interfaceName.contains("Dsl0")
        })
    } else {
        interfaces.addAll(interfacesList.filter { oneInterface ->
            oneInterface.isSecurityLevelPublic &&
                    oneInterface.isGlobal != null &&
                    oneInterface.interfaceName != profileName
        })
    }
    return interfaces
}

// к DSL интерфейсу привязываем все поднятые PPPoE интерфейсы с линками через "inet"
fun InterfacesList.getDslAuthPppIFace(ipvcParentMap: Map<String, InterfaceIpvcModel>): OneInterface? {
    // The first parent entry flagged isInet is treated as the DSL link. If no entry is flagged,
    // there is no result.
    val dslIface = ipvcParentMap.entries.firstOrNull {
            it.value.isInet
        } ?: return null
    // Filters run in order and only the first surviving interface, in interfacesList order, is
    // returned.
    return interfacesList
        .filter { singlePPPIface -> getOneInterfaceVia(singlePPPIface) != null }
        // берем все PPPoE интерфейсы с указанным DSL bride в качестве интерфейса подключения
        .filter { singlePPPIface ->
            if (singlePPPIface.via != dslIface.value.bridge && singlePPPIface.via != dslIface.key) {
                // Without a rename, an interface that misses both direct matches is rejected.
                if (singlePPPIface.rename.isNullOrEmpty()) {
                    false
                } else {
                    // PPP интерфейс может ссылаться на bridge через его rename
                    // {'interface': {'PPPoE2': {'type': 'pppoe0','rename': 'PPPoE1', 'authenticated':True}}}
                    singlePPPIface.via == getInterfaceByName(dslIface.value.bridge.takeUnless { it.isNullOrEmpty() } ?: dslIface.key).rename
                }
            } else true
        }
        .filter { pppIface ->
            !pppIface.via.isNullOrEmpty() &&
                interfacesList.any { it.interfaceName == pppIface.via || it.rename == pppIface.via }
        }
        .filter { pppIface ->
            interfacesList.any { it.interfaceName == pppIface.via } &&
                getInterfaceByName(pppIface.via!!).let { viaIface ->
                    if (!viaIface.isIspIface(this)) return@let false
                    // Interfaces with the inet role skip the checks below once their uplink is an
                    // ISP interface.
                    if (!pppIface.hasRole("inet")) {
                        // A non-inet PPP interface is rejected if it has the misc role or its
                        // uplink has other than exactly one child PPP interface.
                        if (pppIface.hasRole("misc") || findChildrenPppIfaces(viaIface).size != 1) return@let false
                        if (!pppIface.isPPPoE()) {
                            // Non-PPPoE interfaces such as L2TP or PPTP also need global IP
                            // enabled.
                            return@let pppIface.ip?.global?.enabled == true
                        }
                    }
                    true
                }
        }
        .getOrNull(0)
}

fun InterfacesList.getEmptyInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType): Int {
    // Index selection for typed interfaces is handled by InterfaceHelper.
    return InterfaceHelper.getEmptyInterfaceIndex(interfaceType, interfacesList)
}

fun InterfacesList.getEmptyInterfaceIndexBySpecificType(interfaceType: String): Int {
    // The numeric index is the id with the type text removed. Ids that are not numeric after
    // removal count as 0.
    val indexes = interfacesList.filter { it.type == interfaceType }
        .map { it.id.replace(interfaceType, "").toIntOrNull() ?: 0 }
    if (indexes.isEmpty()) return 0
    val max = indexes.maxOf { maxOf(0, it) }
    return (0..max).firstOrNull { !indexes.contains(it) } ?: max + 1
}

fun InterfacesList.getWifiMasterBandSteeringPreferenceOrNull(): BandSteeringPreference? {
    // Null when no interface is named "WifiMaster1" or when it has no preference set.
    return interfacesList
        .firstOrNull { oneInterface -> oneInterface.interfaceName == "WifiMaster1" }
        ?.bandSteeringPreference
}
