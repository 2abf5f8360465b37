/*
 * A serializable record of one port: a fixed index, label and editability, plus a checked flag
 * that can be changed.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

import java.io.Serializable

data class PortData(
    val index: Int,
    val label: String,
    val isEditable: Boolean,
    var isChecked: Boolean
) : Serializable
