/*
 * Holds optional traffic byte counters and uptime for a profile.
 */
package com.beldebex.knext.models.connectionsInterface

class ProfileStatInfo(
        val rxBytes: Long?,
        val txBytes: Long?,
        val uptime: Int?
)
