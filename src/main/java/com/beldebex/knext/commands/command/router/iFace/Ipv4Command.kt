/*
 * Builds the "ip" node for one interface: it collects address, remote and name-server entries
 * according to the IPv4 mode, attaches them as parameter lists, and adds the interface name last.
 */
package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data

class Ipv4Command(
    iFace: String,
    ipv4Mode: Ip.IpConfigMode,
    ipv4Param: Ipv4Data,
    isRemoteAddressConfigurable: Boolean,
    addressMask: String = ""
) : CommandBuilder("ip") {

    init {
        // Each list starts with an entry marked by addNoTrueParam ahead of any real values, so
        // every list is sent even when the mode adds nothing to it.
        val addresses: MutableList<CommandBuilder> = mutableListOf(CommandBuilder().addNoTrueParam())
        val remotes: MutableList<CommandBuilder> = mutableListOf(CommandBuilder().addNoTrueParam())
        val dnsList: MutableList<CommandBuilder> = mutableListOf(CommandBuilder().addNoTrueParam())

        // DISABLED leaves all three lists holding only that leading entry; AUTO adds DNS servers
        // only.
        when (ipv4Mode) {
            Ip.IpConfigMode.AUTO -> {
                dnsList.addAll(
                    ipv4Param.dnsList.filter { it.isNotEmpty() }.map { dns ->
                        CommandBuilder().apply {
                            addParam("name-server", dns)
                            addParam("port", "")
                        }
                    }
                )
            }
            Ip.IpConfigMode.STATIC -> {
                addresses.add(CommandBuilder().apply {
                    addParam("address", ipv4Param.address)
                    addParam("mask", addressMask.ifEmpty { "255.255.255.0" })
                })
                // An empty remoteAddress adds no entry; a set one is always sent with the
                // single-host mask 255.255.255.255.
                if (ipv4Param.remoteAddress.isNotEmpty()) {
                    remotes.add(CommandBuilder().apply {
                        addParam("address", ipv4Param.remoteAddress)
                        addParam("mask", "255.255.255.255")
                    })
                }
                dnsList.addAll(
                    ipv4Param.dnsList.filter { it.isNotEmpty() }.map { dns ->
                        CommandBuilder().apply {
                            addParam("name-server", dns)
                            addParam("port", "")
                        }
                    }
                )
            }
            Ip.IpConfigMode.DISABLED -> {
                // do nothing
            }
        }

        addParamsList("address", addresses)

        // The remote list, including its leading entry, is sent only when the caller reports that
        // the remote address is configurable.
        if (isRemoteAddressConfigurable) {
            addParamsList("remote", remotes)
        }

        addParamsList("name-server", dnsList)

        addParam("name", iFace)
    }
}
