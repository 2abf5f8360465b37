/*
 * Immutable holder for traffic-shaping values: speed bounds, on and asymmetric flags, rx/tx rates
 * and a limit-state string.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.model

data class TrafficShapeSettings(
    val minAvailableSpeed: Long,
    val maxAvailableSpeed: Int,
    val enabled: Boolean,
    val asymmetric: Boolean,
    val rx: Long,
    val tx: Long,
    val speedLimitState: String,
)
