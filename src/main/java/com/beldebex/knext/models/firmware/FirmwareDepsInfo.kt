/*
 * Turns a flat list of components into a dependency graph with one node per component. parents are
 * the components a node depends on, and childs are the components that depend on it.
 * createDependencies builds every node first, then links nodes both ways from each comma-separated
 * depend string.
 */
package com.beldebex.knext.models.firmware

open class FirmwareDepsInfo(val componentInfo: ComponentInfo) {
    private var parents = mutableListOf<FirmwareDepsInfo>()
    private var childs = mutableListOf<FirmwareDepsInfo>()

    /**
     * Shares the source's parent and child lists instead of copying them, so later edits show
     * through both nodes.
     */
    constructor(firmwareDepsInfo: FirmwareDepsInfo) : this(firmwareDepsInfo.componentInfo) {
        parents = firmwareDepsInfo.parents
        childs = firmwareDepsInfo.childs
    }

    /**
     * Looks only at direct children, not deeper descendants.
     */
    fun hasQueuedChildren(): Boolean {
        childs.forEach { if (it.componentInfo.queued) return true }

        return false
    }

    companion object {
        fun createDependencies(components: List<ComponentInfo>): ArrayList<FirmwareDepsInfo> {
            val firmwareDepsInfoDependency = ArrayList<FirmwareDepsInfo>()
            for (component in components) {
                firmwareDepsInfoDependency.add(FirmwareDepsInfo(component))
            }
            for (i in components.indices) {
                val component = components[i].depend
                val firmwareDepsInfo = firmwareDepsInfoDependency[i]
                if (component != null && component.isNotEmpty()) {
                    val parents = component.split(",")
                    for (parent in parents) {
                            // Names are matched exactly and untrimmed against the first component
                            // with that name. Unknown names are skipped, so "a,b" with no
                            // component b links only a.
                            val indexOf = components.map { it.name }.indexOf(parent)
                            if (indexOf != -1) {
                                firmwareDepsInfo.parents.add(firmwareDepsInfoDependency[indexOf])
                                firmwareDepsInfoDependency[indexOf].childs.add(firmwareDepsInfo)
                            }
                    }
                }
            }
            return firmwareDepsInfoDependency
        }
    }
}
