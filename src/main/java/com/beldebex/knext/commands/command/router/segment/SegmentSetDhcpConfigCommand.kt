/*
 * Builds an "ip" command whose "dhcp" child sets a segment's DHCP mode, chosen by
 * dhcpInfo.dhcpStatus: relay, disabled, or a local pool server. The status loaded earlier
 * (dhcpInfoOnLoad) decides what must be torn down when the mode changes. Leaving Enabled removes
 * the pool, and going from Relay to Enabled resets the relay. Every sub-builder is put together in
 * init, and the dhcp node is attached to this builder last.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import java.util.Locale

/**
 * dhcpInfoOnLoad may be null. In that case no "previous status" check matches, so neither the pool
 * removal nor the relay reset is emitted.
 */
class SegmentSetDhcpConfigCommand(segment: OneSegment, private val dhcpInfo: DhcpInfo, dhcpInfoOnLoad: DhcpInfo?) :
    CommandBuilder("ip") {

    init {
        val dhcpCommand = CommandBuilder("dhcp")
        val poolCommand = CommandBuilder("pool")

        // The same poolCommand, named here, is used both to delete the pool and to configure it.
        // Without a poolName the name falls back to a prefix plus the uppercased innerName, so
        // "Bridge0" gives "_WEBADMIN_BRIDGE0". Locale.ENGLISH keeps that uppercasing the same
        // whatever the default locale is.
        poolCommand.addParam("name", dhcpInfo.poolName
            ?: ("_WEBADMIN_" + segment.innerName.uppercase(Locale.ENGLISH)))

        when (dhcpInfo.dhcpStatus)
        {
            OneSegment.DhcpStatus.Relay -> {
                //проверим, нужно ли удалить пул
                if (dhcpInfoOnLoad?.dhcpStatus == OneSegment.DhcpStatus.Enabled) {
                    // A pool only needs deleting in relay mode if the loaded status was Enabled.
                    // The pool node then carries just its name and the no-true param.
                    poolCommand.addNoTrueParam()
                    dhcpCommand.addCommand(poolCommand)
                }

                val relayCommand = CommandBuilder("relay")
                // lan gets two entries in this order: a no-true entry first, then one binding
                // segment.name with the no-false param.
                relayCommand.addParams("lan",
                    CommandBuilder().addNoTrueParam(),
                    CommandBuilder().addParam("interface", segment.name).addNoFalseParam()
                )

                // The wan list always starts with a no-true entry. An interface entry is appended
                // only when dhcpRelayInterface is non-null, so a null leaves only the reset.
                val waninterfaces = mutableListOf(CommandBuilder().addNoTrueParam()).apply {
                    if (dhcpInfo.dhcpRelayInterface != null)
                        add(CommandBuilder().addParam("interface", dhcpInfo.dhcpRelayInterface).addNoFalseParam())
                }

                relayCommand.addParams("wan", *waninterfaces.toTypedArray())
                // With no relay server address, no server node is added at all.
                if (dhcpInfo.dhcpRelayServer != null) {
                    relayCommand.addCommand(
                        CommandBuilder("server").addParam("address", dhcpInfo.dhcpRelayServer))
                }

                dhcpCommand.addCommand(relayCommand)
            }

            // In Disabled mode, wan and server get no-true commands, and lan gets the no-true
            // param plus the segment interface. The pool removal, if any, is appended after this
            // relay node.
            OneSegment.DhcpStatus.Disabled -> {
                dhcpCommand.addCommand(
                    CommandBuilder("relay").addNoTrueCommand("wan")
                        .addCommand(
                            CommandBuilder("lan")
                                .addNoTrueParam()
                                .addParam("interface", segment.name))
                        .addNoTrueCommand("server")
                )

                //проверим, нужно ли удалить пул
                if (dhcpInfoOnLoad?.dhcpStatus == OneSegment.DhcpStatus.Enabled) {
                    poolCommand.addNoTrueParam()
                    dhcpCommand.addCommand(poolCommand)
                }
            }

            OneSegment.DhcpStatus.Enabled -> {
                // When switching from Relay, the relay reset is added to dhcpCommand before the
                // pool node, so it comes first. Its lan interface entry uses the no-true param,
                // whereas relay mode uses no-false.
                if (dhcpInfoOnLoad?.dhcpStatus == OneSegment.DhcpStatus.Relay) {
                    val relayCommand = CommandBuilder("relay")
                    relayCommand.addParams("lan",
                        CommandBuilder().addNoTrueParam(),
                        CommandBuilder().addParam("interface", segment.name).addNoTrueParam())

                    relayCommand.addParams("wan", CommandBuilder().addNoTrueParam())
                    relayCommand.addNoTrueCommand("server")
                    dhcpCommand.addCommand(relayCommand)
                }
                poolCommand.addParam("enable", true)
                poolCommand.addCommand(CommandBuilder("bind").addParam("interface", segment.name))
                poolCommand.addParam("lease", dhcpInfo.dhcpLease)
                poolCommand.addCommand(
                    CommandBuilder("range")
                        .addParam("begin", dhcpInfo.dhcpStartAddress ?: "192.168.${segment.id}1.33")
                        .addParam("size", dhcpInfo.dhcpPoolSize)
                )
                poolCommand.addCommand(
                    CommandBuilder("default-router")
                        .also {
                            // isNullOrEmpty counts a whitespace-only gateway as set, while the DNS
                            // check below uses isNullOrBlank. A null or empty gateway sends the
                            // no-true param in place of an address.
                            if (!dhcpInfo.dhcpGateway.isNullOrEmpty()) it.addParam("address", dhcpInfo.dhcpGateway)
                            else it.addNoTrueParam()
                        }
                )
                poolCommand.addCommand(
                    CommandBuilder("dns-server")
                        .also {
                            if (!dhcpInfo.dns1.isNullOrBlank() || !dhcpInfo.dns2.isNullOrBlank()) {
                                if (!dhcpInfo.dns1.isNullOrBlank()) it.addParam("address1", dhcpInfo.dns1)
                                if (!dhcpInfo.dns2.isNullOrBlank()) it.addParam("address2", dhcpInfo.dns2)
                            } else it.addNoTrueParam()
                        }
                )
                dhcpCommand.addCommand(poolCommand)
            }
        }
        addCommand(dhcpCommand)
    }
}
