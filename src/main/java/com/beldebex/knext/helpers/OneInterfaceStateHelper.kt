/*
 * Works out a one-interface status from a Summary of layers, or null when a layer that is present
 * is not running. handleConnectedStates checks the required layers first and then the IP layers,
 * and the companion lists decide which layers fall into each group.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Summary

class OneInterfaceStateHelper {

    /**
     * @return [OneInterfaceStatus] or null if isn't connected
     */
    fun handleConnectedStates(summary: Summary): OneInterfaceStatus? {
        // Only required layers that the summary has are checked. A missing CONF, LINK or CTRL
        // layer is allowed, but one that is present and not running ends with null.
        REQUIRED_LAYERS.filter { summary.hasLayer(it) }
            .forEach { if (!summary.hasLayerAndItIsRunning(it)) return null }

        // The outer loop only detects whether any IP layer is present and returns on the first one
        // found. For example, with IPV4 present but stopped, IPV6 running and isLayersRunning
        // false, the inner scan reaches IPV6 and returns MAIN_INTERFACE.
        for (layer in IP_LAYERS) {
            if (summary.hasLayer(layer)) {
                if (summary.isLayersRunning()) return OneInterfaceStatus.MAIN_INTERFACE

                for (layer in IP_LAYERS) {
                    if (summary.hasLayerAndItIsRunning(layer)) {
                        if (summary.hasLayerAndItIsRunning(Summary.LAYER.IPV4)
                            && summary.hasLayerAndItIsRunning(Summary.LAYER.IPV6)
                        ) {
                            return OneInterfaceStatus.MAIN_INTERFACE
                        }
                        return when {
                            summary.hasLayerAndItIsRunning(Summary.LAYER.IPV4) -> OneInterfaceStatus.MAIN_INTERFACE
                            else -> OneInterfaceStatus.MAIN_INTERFACE
                        }
                    }
                }
                // Reached when IP layers are present but none of them is running.
                return null
            }
        }

        // Reached when the summary has no IP layer at all.
        return OneInterfaceStatus.MAIN_INTERFACE
    }

    companion object {
        val REQUIRED_LAYERS = listOf(
            Summary.LAYER.CONF,
            Summary.LAYER.LINK,
            Summary.LAYER.CTRL
        )

        val IP_LAYERS = listOf(
            Summary.LAYER.IPV4,
            Summary.LAYER.IPV6
        )

        /**
         * The required layers followed by the IP layers, five entries in all.
         */
        val LAYER_CHECK_ORDER = REQUIRED_LAYERS + IP_LAYERS
    }
}
