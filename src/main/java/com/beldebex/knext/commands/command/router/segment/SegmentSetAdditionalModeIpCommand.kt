/*
 * Builds an interface command for one segment's ip settings. The address block follows the chosen
 * IpConfiguration, then come the name servers, then the gateway. A dhcp client fallback of type
 * static is added last, in every mode. ipConfiguration defaults to AUTOMATIC when omitted.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration

class SegmentSetAdditionalModeIpCommand(
    segmentInnerName: String,
    address: String?,
    mask: String?,
    gateway: String?,
    dns: List<String>,
    ipConfiguration: IpConfiguration = IpConfiguration.AUTOMATIC
) : CommandBuilder("interface") {

    init {
        addCommand(
            CommandBuilder(segmentInnerName)
                .addCommand(
                    CommandBuilder("ip").apply {
                        addCommand(CommandBuilder("address").apply {
                            when(ipConfiguration) {
                                // AUTOMATIC and NONE both pass addNoTrueParam and differ only in
                                // the dhcp flag.
                                IpConfiguration.AUTOMATIC -> {
                                    addNoTrueParam()
                                    addParam("dhcp", true)
                                }
                                // STATIC requires a non-null address and mask; a null one throws
                                // NullPointerException at the !! operator.
                                IpConfiguration.STATIC -> {
                                    addNoTrueCommand("dhcp")
                                    addParam("address", address!!)
                                    addParam("mask", mask!!)
                                }
                                IpConfiguration.NONE -> {
                                    addNoTrueParam()
                                    addParam("dhcp", false)
                                }
                            }
                        })
                        // Clear existing name servers first, then add the non-empty ones
                        addParams(
                            "name-server",
                            *(listOf(CommandBuilder().addNoTrueParam()) + dns
                                .filterNot { it.isNullOrEmpty() }
                                .map { CommandBuilder().addParam("name-server", it) })
                                .toTypedArray()
                            )
                        if (gateway.isNullOrEmpty()) {
                            addNoTrueCommand("gateway")
                        } else {
                            addParam("gateway", gateway)
                        }
                        // Added whatever the ipConfiguration is.
                        addCommand(
                            CommandBuilder("dhcp").addCommand(
                                CommandBuilder("client").addCommand(
                                    CommandBuilder("fallback")
                                        .addParam("type", "static")
                                )
                            )
                        )
                    }
                )
        )
    }
}
