package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data

/**
 * Wraps Ipv4Command in an interface command, passing the arguments through. No mask is given, so
 * static mode falls back to 255.255.255.0.
 */
class InterfaceIpv4Command(
    iFace: String,
    ipv4Mode: Ip.IpConfigMode,
    ipv4Param: Ipv4Data,
    isRemoteAddressConfigurable: Boolean
) : CommandBuilder("interface") {

    init {
        addCommand(
            Ipv4Command(
                iFace,
                ipv4Mode,
                ipv4Param,
                isRemoteAddressConfigurable
            )
        )
    }
}
