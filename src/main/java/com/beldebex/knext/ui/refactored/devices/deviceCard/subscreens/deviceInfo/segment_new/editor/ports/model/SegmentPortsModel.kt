/*
 * Pairs one segment with the list of switch port models that belong to it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model

import com.beldebex.knext.models.deviceControl.OneSegment

data class SegmentPortsModel(val segment: OneSegment, val ports: List<SwitchModel>)
