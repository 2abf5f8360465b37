/*
 * Pairs one segment with the SwitchModel rows of its ports.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.recycler

import com.beldebex.knext.models.deviceControl.OneSegment

data class SegmentPortsModel(
    val segment: OneSegment,
    val ports: List<SwitchModel>
)
