/*
 * Pairs a segment with its profile by ids and names; only profileHumanName can be reassigned.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.model

data class SegmentModel(
  val segmentId: String,
  val segmentHumanName: String,
  var profileHumanName: String,
  val profileId: String,
)
