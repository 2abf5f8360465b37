/*
 * Port entry whose checked flag can change; Serializable so Java serialization can carry it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

import java.io.Serializable

data class PortData(
    val index: Int,
    val label: String,
    val isEditable: Boolean,
    var isChecked: Boolean,
) : Serializable
