/*
 * Carries a loaded firmware summary: the version, sandbox names, change log, component dependency
 * nodes and any load error. firmwareDepsInfoSortedByGroup builds a new ordered list on each read.
 * fillConflicts rewrites the components' conflict strings in place so that each conflict holds in
 * both directions.
 */
package com.beldebex.knext.models.firmware

class FirmwareSummaryInfo(val version: String = "",
                          title: String? = null,
                          val sandbox: String = "",
                          val localSandbox: String = "",
                          val changeLog: String = "",
                          val firmwareDepsInfo: ArrayList<FirmwareDepsInfo> = ArrayList(),
                          val errorOnLoad: Throwable? = null
) {
    /**
     * These display names are compared with each component group's name, so they must match it
     * exactly.
     */
    enum class GroupName(val groupName: String) {
        LANGUAGES("Languages"),
        BASE_SYSTEM("Base system"),
        MODES("Modes"),
        INTERNET_FILTERS("Internet filters"),
        NETWORKING("Networking"),
        APPLICATIONS("Applications"),
        USB_MODEMS("USB modems"),
        USB_STORAGE("USB storage"),
        OPKG("Opkg")
    }

    val firmwareDepsInfoSortedByGroup: ArrayList<FirmwareDepsInfo> get() {
        val groupNamesOrder = arrayListOf(
                GroupName.LANGUAGES.groupName,
                GroupName.BASE_SYSTEM.groupName,
                GroupName.MODES.groupName,
                GroupName.INTERNET_FILTERS.groupName,
                GroupName.NETWORKING.groupName,
                GroupName.APPLICATIONS.groupName,
                GroupName.USB_MODEMS.groupName,
                GroupName.USB_STORAGE.groupName,
                GroupName.OPKG.groupName)

        // Group components by group name, keeping insertion order
        val componentsByGroup =  mutableMapOf<String, MutableList<FirmwareDepsInfo>>()

        // Components without a group are left out of the result; the map keeps groups in
        // first-seen order.
        for (i in 0 until firmwareDepsInfo.size) {
            val group = firmwareDepsInfo[i].componentInfo.group ?: continue
            if (componentsByGroup.containsKey(group.name)) {
                componentsByGroup[group.name]?.add(firmwareDepsInfo[i])
            } else {
                componentsByGroup[group.name] = mutableListOf(firmwareDepsInfo[i])
            }
        }

        val result = ArrayList<FirmwareDepsInfo>()
        // Known groups come first, in the fixed order above; for example, Networking A, Languages
        // B, Custom C, Networking D gives B, A, D, C.
        for (i in 0 until groupNamesOrder.size) {
            if (componentsByGroup.containsKey(groupNamesOrder[i])) {
                result.addAll(componentsByGroup[groupNamesOrder[i]].orEmpty())
            }
        }

        // if component group name not in groupNamesOrder
        for (key in componentsByGroup.keys) {
            if (!groupNamesOrder.contains(key)) {
                // Appends unknown groups after all known ones, in the order they were first seen.
                result.addAll(result.size, componentsByGroup[key].orEmpty())
            }
        }
        return result
    }

    /**
     * For each component X whose conflict list names Y, adds X to Y's list unless it is already
     * there. For example, Y with "" becomes "X", and Y with "Z" becomes "Z,X". Components whose
     * conflict is null are skipped and stay null.
     */
    fun fillConflicts() {
        for (fInfo in firmwareDepsInfo) {
            if (fInfo.componentInfo.conflict?.isNotEmpty() == true) {
                val componentInfo = fInfo.componentInfo
                val conflicts = componentInfo.conflict?.split(",")
                conflicts?.forEach { conflictName ->
                    firmwareDepsInfo.forEach { fInfo ->
                        var conflict = fInfo.componentInfo.conflict ?: return@forEach
                        if (fInfo.componentInfo.name == conflictName) {
                            val name = componentInfo.name
                            if (!conflict.split(",").contains(name)) {
                                conflict += (if (conflict.isEmpty()) "" else ",") + name
                                fInfo.componentInfo.conflict = conflict
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty title falls back to the version string.
     */
    val title: String = if (!title.isNullOrEmpty()) title else version
}
