/*
 * Builds an "ipv6" command for one interface from a chosen mode and form data. The init block
 * picks one of three branches by ipv6Mode. Each branch handles the address, prefix and name-server
 * sections, and handles gateway only when isInet is set. The interface name is added after the
 * branch, whatever the mode. Each list passed to addParamsList starts with an addNoTrueParam
 * entry, followed by any new values.
 */
package com.beldebex.knext.commands.command.router.iFace

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class Ipv6Command(
        isInet: Boolean,
        iFace: String,
        ipv6Mode: Ipv6.MODE,
        ipv6Param: Ipv6Data,
        ) : CommandBuilder("ipv6") {

    init {
        // AUTOMATIC sends "auto" for address and prefix. Name servers come from the form on an
        // Internet interface; otherwise the list holds a single "auto" entry.
        when (ipv6Mode) {
            Ipv6.MODE.AUTOMATIC -> {
                addParamsList("address", listOf(
                    CommandBuilder().addNoTrueParam(),
                    CommandBuilder().addParam("auto",true)
                ))

                addParamsList("prefix", listOf(
                    CommandBuilder().addNoTrueParam(),
                    CommandBuilder().addParam("auto",true)
                ))

                addParamsList("name-server", mutableListOf<CommandBuilder>().apply {
                    add(CommandBuilder().addNoTrueParam())
                    if (isInet) {
                        // Blank DNS entries are dropped, so ["2001:db8::53", ""] yields one
                        // name-server entry after the leading addNoTrueParam one.
                        ipv6Param.dnsList.filter { it.isNotEmpty() }.forEach {
                            add(CommandBuilder().addParam("name-server",it).addParam("port", ""))
                        }
                    } else {
                        add(CommandBuilder().addParam("name-server","auto").addParam("port", ""))
                    }
                })

                if (isInet) {
                    addNoTrueCommand("gateway")
                    // The name-servers flag is the inverse of ignoreDnsV6, so ignoring DNS sends
                    // false.
                    addParam("name-servers", !ipv6Param.ignoreDnsV6)
                }
            }

            Ipv6.MODE.MANUAL -> {
                val address = ipv6Param.address
                val prefix = ipv6Param.prefix

                addParamsList("address", mutableListOf<CommandBuilder>().apply {
                    add(CommandBuilder().addNoTrueParam())
                    // An empty address leaves only the leading addNoTrueParam entry in the list.
                    if (address.isNotEmpty()) {
                        add(
                                CommandBuilder().apply {
                                    // A value with a slash goes under "block": "2001:db8::1/64" is
                                    // sent as block, while "2001:db8::1" is sent as address.
                                    if (address.contains("/")) {
                                        addParam("block", address)
                                    } else {
                                        addParam("address", address)
                                    }
                                }
                        )
                    }
                })

                if (prefix.isNotEmpty()) {
                    addParamsList("prefix", listOf(
                        CommandBuilder().addNoTrueParam(),
                        CommandBuilder().apply {
                            // A prefix with a slash uses the "prefix" key and one without uses
                            // "address". An empty prefix skips the list and takes addNoTrueCommand
                            // below.
                            if (prefix.contains("/")) {
                                addParam("prefix", prefix)
                            } else {
                                addParam("address", prefix)
                            }
                        }
                    ))
                } else
                    addNoTrueCommand("prefix")

                // Gateway and name servers come from the form only on an Internet interface.
                // Elsewhere name-server gets addNoTrueCommand and gateway is not touched.
                if (isInet) {
                    if (ipv6Param.defaultGateway.isEmpty())
                        addNoTrueCommand("gateway")
                    else
                        addParam("gateway", ipv6Param.defaultGateway)

                    addParamsList("name-server", mutableListOf<CommandBuilder>().apply {
                        add(CommandBuilder().addNoTrueParam())
                        ipv6Param.dnsList.filter { it.isNotEmpty() }.forEach { dns ->
                            add(CommandBuilder().addParam("name-server",dns).addParam("port", ""))
                        }
                    })
                } else {
                    addNoTrueCommand("name-server")
                }
            }

            // DISABLED always clears address, prefix and name-server, and clears gateway only on
            // an Internet interface.
            Ipv6.MODE.DISABLED -> {
                addNoTrueCommand("address")
                addNoTrueCommand("prefix")
                if (isInet) addNoTrueCommand("gateway")
                addNoTrueCommand("name-server")
            }
        }

        // Added after the mode branch, so every mode carries the interface name.
        addParam("name", iFace)
    }
}
