/*
 * Decides whether an interface is the provider uplink from its IPoE settings, its Dsl0 ancestry
 * and, in VDSL mode, the roles of Dsl0 Vlan entries in the InterfacesList. It also provides the
 * role and PPPoE name checks.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface

/**
 * Any interface with IPoE settings qualifies at once. Otherwise isDsl0 holds when the name, or the
 * name of the list entry renamed to this name, starts with Dsl0.
 */
fun OneInterface.isIspIface(interfacesList: InterfacesList): Boolean =
        ipoe != null ||
                (interfaceName.startsWith("Dsl0")
                        || interfacesList
                        .interfacesList
                        .firstOrNull { item -> item.rename == interfaceName }
                        ?.interfaceName
                        ?.startsWith("Dsl0") ?: false)
                .let { isDsl0 ->
                    var iface = if (isDsl0) "Dsl0" else ""
                    // The first ipvc member (inherit before include) becomes iface. With no
                    // members, or a first member outside Dsl0, the whole check returns true.
                    if (!isDsl0) {
                        val ipvcIfaces = mutableListOf<String>()
                                .apply {
                                    inherit?.iFace?.let { add(it) }
                                }
                                .plus(include?.map { it.iFace ?: "" } ?: listOf())
                        ipvcIfaces.getOrNull(0)
                                ?.let { ipvcIface ->
                                    iface = ipvcIface
                                    ipvcIface.startsWith("Dsl0")
                                } ?: false
                    } else {
                        true
                    }.let { isIspIfaceDsl0 ->
                        if (isIspIfaceDsl0) {
                            // The operating mode is read from iface, which is either Dsl0 itself
                            // or the ipvc member found above.
                            val currentIfaceOperMode = interfacesList.getInterfaceByName(iface).operatingMode?.mode
                            (currentIfaceOperMode?.contains("vdsl") ?: false)
                                    .let { isVdslMode ->
                                        if (isVdslMode) {
                                            // Example: for Dsl0/Vlan7 with an IP and an
                                            // ipvcRoleMap role of inet, the search finds that
                                            // entry, iface becomes Dsl0/Vlan7, and the equality
                                            // below yields true.
                                            interfacesList.interfacesList.firstOrNull { item ->
                                                item.interfaceName.startsWith(iface + "/Vlan")
                                                        &&
                                                        (interfaceName.startsWith("PPPoE")
                                                                || item.ip != null)
                                                        &&
                                                        (
                                                                (!item.role.isNullOrEmpty() && item.roles.isEmpty())
                                                                        ||
                                                                        (item.ipvcRoleMap?.let { it.containsKey("role") && it["role"] == "inet" }
                                                                                ?: false
                                                                                )
                                                                )
                                            }?.interfaceName
                                                    ?.let {
                                                        iface = it
                                                    }

                                            // Without a matching Vlan, iface stays the Dsl0-side
                                            // name, so only an interface with exactly that name
                                            // qualifies. Outside VDSL mode, the inet role decides.
                                            interfaceName == iface
                                        } else
                                            hasRole("inet")
                                    }
                        } else
                            true
                    }
                }


/**
 * True when any role string contains the given text, or when the ipvc role map has the given key
 * and its role entry equals that text.
 */
fun OneInterface.hasRole(role: String) = roles.any { it.contains(role) } || ipvcRoleMap?.containsKey(role) == true && ipvcRoleMap?.get("role") == role
fun OneInterface.isPPPoE() = interfaceName.startsWith("PPPoE")
