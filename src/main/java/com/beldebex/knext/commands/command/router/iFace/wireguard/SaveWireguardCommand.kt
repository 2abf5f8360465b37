/*
 * Assembles one POST batch that saves a WireGuard interface, nesting description, schedule, up
 * state, IPv4 settings, peers, listen port and private key under interface and then ifaceName.
 * When isIpv6SetupSupport is set, an IPv6 command for the same interface follows.
 * SystemConfigSaveCommand is added last, after all the settings commands. Most fields send a value
 * when present and an addNoTrueParam entry when empty, so blank form fields produce explicit
 * entries rather than being omitted.
 */
package com.beldebex.knext.commands.command.router.iFace.wireguard

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.commands.command.router.iFace.Ipv4Command
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PeerModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

class SaveWireguardCommand(
    ifaceName: String,
    desc: String,
    enabled: Boolean,
    forInternet: Boolean,
    privateKey: String,
    ipv4Data: Ipv4Data,
    ipv4Mask: String,
    port: String,
    mtu: String,
    adjustTcpMss: Boolean,
    peer: ArrayList<PeerModel>,
    removedPeerKeys: List<String>,
    selectedScheduleId: String,
    isIpv6SetupSupport: Boolean,
    inetIpv6Mode: Ipv6.MODE,
    ipv6Data: Ipv6Data,
) : MultiCommandBuilder(CommandType.POST) {
    init {
        addCommand(CommandBuilder("interface").apply {
            addCommand(CommandBuilder(ifaceName).apply {
                addParam("description", desc)
                // An empty selectedScheduleId adds a nested schedule command with addNoTrueParam
                // instead of a schedule value.
                if (selectedScheduleId.isNotEmpty()) {
                    addParam("schedule", selectedScheduleId)
                } else {
                    addCommand(CommandBuilder("schedule").addNoTrueParam())
                }
                addCommand(CommandBuilder("up").apply {
                    // Enabled maps to addNoFalseParam and disabled to addNoTrueParam on the nested
                    // "up" command.
                    if (enabled) {
                        addNoFalseParam()
                    } else {
                        addNoTrueParam()
                    }
                })
                // The address is built in STATIC mode with the remote address not configurable.
                // The mtu, global and tcp commands are added inside this Ipv4Command builder, not
                // directly under the interface.
                addCommand(Ipv4Command(
                    iFace = ifaceName,
                    ipv4Mode = Ip.IpConfigMode.STATIC,
                    ipv4Param = ipv4Data,
                    isRemoteAddressConfigurable = false,
                    addressMask = ipv4Mask
                ).apply {
                    if (mtu.isNotEmpty()) {
                        addParam("mtu", mtu)
                    } else {
                        addCommand(CommandBuilder("mtu").addNoTrueParam())
                    }

                    addCommand(CommandBuilder("global").apply {
                        // forInternet sends enable and auto as true; otherwise only "no" is set to
                        // true.
                        if (forInternet) {
                            addParam("enable", true)
                            addParam("auto", true)
                        } else {
                            addParam("no", true)
                        }
                    })

                    addCommand(CommandBuilder("tcp").apply {
                        addCommand(CommandBuilder("adjust-mss").apply {
                            // adjustTcpMss true sends pmtu under tcp adjust-mss; false sends "no".
                            if (adjustTcpMss) {
                                addParam("pmtu", true)
                            } else {
                                addParam("no", true)
                            }
                        })
                    })
                })
                addCommand(CommandBuilder("wireguard").apply {
                    // The peer list is sent only when there is at least one current or removed
                    // peer. With both empty, no peer entry is added.
                    if (removedPeerKeys.isNotEmpty() || peer.isNotEmpty()) {
                        addParamsList("peer",
                            peer.map { peerModel ->
                                CommandBuilder().apply {
                                    // Comment and key are left out when null or empty, whereas an
                                    // empty preshared key adds a nested addNoTrueParam command.
                                    peerModel.comment.let {
                                        if (!it.isNullOrEmpty()) addParam("comment", peerModel.comment)
                                    }
                                    peerModel.publicKey.let {
                                        if (!it.isNullOrEmpty()) addParam("key", peerModel.publicKey)
                                    }
                                    peerModel.presharedKey.let {
                                        if (!it.isNullOrEmpty()) {
                                            addParam("preshared-key", peerModel.presharedKey)
                                        } else {
                                            addCommand(CommandBuilder("preshared-key").addNoTrueParam())
                                        }
                                    }
                                    // A null endpoint is sent as an empty address string.
                                    addCommand(CommandBuilder("endpoint").addParam("address", peerModel.endpoint ?: ""))
                                    peerModel.allowIps.let {
                                        if (!it.isNullOrEmpty()) {
                                            // Each allow-ips list starts with an addNoTrueParam
                                            // entry. Two allowed networks give three entries, and
                                            // none gives that entry alone.
                                            addParamsList("allow-ips",
                                                listOf(CommandBuilder().addNoTrueParam()) +
                                                    peerModel.allowIps!!.map { allowIp ->
                                                        CommandBuilder().addParam("address", allowIp.address)
                                                            .addParam("mask", allowIp.mask)
                                                    }
                                            )
                                        } else {
                                            addParamsList("allow-ips", listOf(CommandBuilder().addNoTrueParam()))
                                        }
                                    }
                                    // A null keepalive interval adds addNoTrueParam under
                                    // keepalive-interval.
                                    peerModel.keepaliveInterval.let {
                                        if (it != null) {
                                            addCommand(CommandBuilder("keepalive-interval").addParam("interval", peerModel.keepaliveInterval))
                                        } else {
                                            addCommand(CommandBuilder("keepalive-interval").addNoTrueParam())
                                        }
                                    }
                                }
                            } +
                                // Add removed peers to the list
                                removedPeerKeys.map {
                                    // Removed peers follow the current ones in the same list, each
                                    // carrying only its key plus addNoTrueParam. With two current
                                    // peers and one removed key, the list has three entries.
                                    CommandBuilder().apply {
                                        addParam("key",it)
                                        addNoTrueParam()}
                                }
                        )
                    }
                    addCommand(CommandBuilder("listen-port").apply {
                        // An empty port gives listen-port an addNoTrueParam entry.
                        if (port.isNotEmpty()) {
                            addParam("port", port)
                        } else {
                            addNoTrueParam()
                        }
                    })
                    // An empty private key sends nothing for that field, unlike port and mtu.
                    if (privateKey.isNotEmpty()) {
                        addParam("private-key", privateKey)
                    }
                })
            })
        })
        // IPv6 goes as a separate top-level command, with isInet fixed to true.
        if (isIpv6SetupSupport)
            addCommand(InterfaceIpv6Command(
                isInet = true,
                iFace = ifaceName,
                ipv6Mode = inetIpv6Mode,
                ipv6Param = ipv6Data
            ))
        addCommand(SystemConfigSaveCommand())
    }
}
