/*
 * One PVC's VPI, VCI and per-line VLAN values as strings; encapsulation is mutable and defaults to
 * LLC.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model

import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel

data class PvcParam(
    val vpi: String,
    val vci: String,
    val vlanAdsl: String,
    val vlanVdsl: String,
    var encapsulation: InterfaceIpvcModel.Encapsulation = InterfaceIpvcModel.Encapsulation.LLC
)
