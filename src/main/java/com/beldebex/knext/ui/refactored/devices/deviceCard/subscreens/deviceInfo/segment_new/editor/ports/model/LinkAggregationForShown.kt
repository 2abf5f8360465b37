/*
 * Holds one link-aggregation group ready for display; only the enabled flag can change after
 * construction.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports.model

data class LinkAggregationForShown(
    val groupId: Int,
    var isEnabled: Boolean,
    val portsList: List<String>,
    val portInterface: String,
    val portsListForShown: String,
    val masterPort: String
)
