/*
 * Groups the PVC parameters used for IPTV; params is a var so the list can be replaced.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

data class IptvData(
    var params: List<PvcParam>,
    val ipAddress: String = "",
    val ipGateway: String = "",
)
