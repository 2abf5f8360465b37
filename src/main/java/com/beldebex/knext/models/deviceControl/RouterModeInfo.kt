/*
 * Serializable holder for the active, selected and supported router modes.
 */
package com.beldebex.knext.models.deviceControl

import java.io.Serializable

class RouterModeInfo(
    val active: String,
    val selected: String,
    val supported: Array<String> = arrayOf(),
    private val isHw_controlled: Boolean = false
) : Serializable {

    /**
     * contentToString prints the array's elements rather than its identity, so the output is
     * readable.
     */
    override fun toString(): String {
        return "RouterModeInfo{active='$active', selected='$selected', supported=${supported.contentToString()}, hw_controlled=$isHw_controlled}"
    }
}
