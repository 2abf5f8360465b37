/*
 * Pairs a wireless access control mode with the MAC address list it applies to.
 */
package com.beldebex.knext.models.deviceControl.segmentInfo.wacl

import java.io.Serializable

data class SegmentWirelessAccessControlData(
        val type: WirelessAccessControlType,
        val macsList: List<String>
): Serializable
