/*
 * Nests an Ipv6Command one level under an "interface" node, passing the isInet flag, interface
 * name, IPv6 mode and parameters through unchanged.
 */
package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class InterfaceIpv6Command(
    isInet: Boolean,
    iFace: String,
    ipv6Mode: Ipv6.MODE,
    ipv6Param: Ipv6Data
) : CommandBuilder("interface") {

    init {
        addCommand(
            Ipv6Command(
                isInet,
                iFace,
                ipv6Mode,
                ipv6Param
            )
        )
    }
}
