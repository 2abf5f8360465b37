/*
 * Pairs a segment with the list of port models for it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import com.beldebex.knext.models.deviceControl.OneSegment

data class SegmentPortsModel(
    val segment: OneSegment,
    val ports: List<SwitchModel>
)
