/*
 * Decides whether an interface carries the ISP connection by tracing its links to a Dsl0 parent
 * within the same InterfacesList. It also holds the small role and name checks that this decision
 * and getDslAuthPppIFace use.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface

fun OneInterface.isIspIface(interfacesList: InterfacesList): Boolean = this.run {
    // Any IPoE configuration makes the interface count as ISP at once.
    if (ipoe != null) {
        return@run true
    }
    // DSL parent of this interface, or null when it does not sit on a DSL port
    val topParent = when {
        interfaceName.startsWith("Dsl0") -> "Dsl0"
        interfacesList.interfacesList.firstOrNull { oneInterface -> oneInterface.rename == interfaceName }?.interfaceName?.startsWith(
            "Dsl0"
        ) == true -> "Dsl0"

        else -> {
            mutableListOf<String>().apply {
                this@isIspIface.inherit?.iFace?.let { this.add(it) }
                this.addAll(include?.map { it.iFace ?: "" } ?: emptyList())
            }.getOrNull(0)?.takeIf { it.startsWith("Dsl0") }
        }
    }
    // Interfaces with no Dsl0 parent always count as ISP.
    if (topParent.isNullOrEmpty()) {
        return@run true
    } else {
        val model: String? = interfacesList.getInterfaceByName(topParent).operatingMode?.mode
        // In VDSL mode only one interface counts: the first matching Dsl0 VLAN child, or the DSL
        // port itself when none matches. Other modes use the inet role.
        return@run if (model?.contains("vdsl") == true) {
            interfacesList.interfacesList.firstOrNull {
                it.interfaceName.startsWith("$topParent/Vlan") && (interfaceName.startsWith("PPPoE") || it.ip != null) && (it.role.isNullOrEmpty()
                    .not() && it.roles.isEmpty() || it.ipvc?.containsKey("role") == true && it.ipvc?.get("role") == "inet")
            }?.let {
                (it.interfaceName ?: topParent)
            }.let {
                interfaceName == (it ?: topParent)
            }
        } else {
            hasRole("inet")
        }
    }
}

/**
 * Roles match by substring, but the ipvc role must equal the argument exactly.
 */
fun OneInterface.hasRole(role: String): Boolean =
    this.roles.any { it.contains(role) } || this.ipvc?.containsKey("role") == true && this.ipvc?.get("role") == role

fun OneInterface.isPPPoE(): Boolean = this.interfaceName.startsWith("PPPoE")
