/*
 * Pairs a segment's id and display name with its profile's id and changeable display name.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.model

data class SegmentModel (
    val segmentId: String,
    val segmentHumanName: String,
    var profileHumanName: String,
    val profileId: String
)
