/*
 * Builds the command sequence that saves an IPoE (Ethernet) connection profile: interface
 * settings, authentication, MAC, ping check, the linked upstream interface or PPPoE profile, IPv4
 * settings, global routing order and an optional configuration save. All work happens in the
 * constructor, which appends child commands to this MultiCommandBuilder in a fixed order.
 * Ping-check commands are appended before the main interface command. The upstream link and IP
 * commands follow, then the global order, with the save command last.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.SystemCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.Dot1x
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.model.MacMode

/**
 * Constructor arguments are kept as fields and read while the init block builds the commands, so
 * the object's full command list exists as soon as it is constructed.
 */
class SaveIpoeCommand(
        profile: EthernetManagerProfile,
        private val macMode: MacMode,
        private val dot1x: Dot1x?,
        private val dot1xIdentify: String?,
        private val dot1xPassword: String?,
        private val ipv4Mode: Ip.IpConfigMode,
        private val ipv4Data: Ipv4Data,
        private val ipv4Mask: String,
        private val authIfaceOnLoad: OneInterface?,
        private val authIface: OneInterface?,
        private val authPppoeProfile: PPPoEManagerProfile?,
        private val clearAuthIface: Boolean,
        private val schedule: String,
        private val order: Int,
        private val hasComponentPingCheck: Boolean,
        private val addSaveCommand: Boolean = true
) : MultiCommandBuilder() {

    init {
        this.setEditIpoeParams(profile)
    }

    /**
     * Appends every command for the profile in sequence; the later global-order command names the
     * upstream interface, so it comes after the link and IP commands.
     */
    private fun setEditIpoeParams(ipoeProfile: EthernetManagerProfile) {
        val someCmd = CommandBuilder(ipoeProfile.name)
        someCmd.addParam("up", ipoeProfile.isActive)
        // An empty schedule string sends a schedule subcommand built with addNoTrueParam instead
        // of a value.
        if (this.schedule.isNotEmpty()) {
            someCmd.addParam("schedule", this.schedule)
        } else {
            someCmd.addCommand(CommandBuilder("schedule").addNoTrueParam())
        }
        someCmd.addParam("description", ipoeProfile.description)
        // A null dot1x leaves authentication out entirely; Dot1x.NONE sends a negated
        // authentication command.
        this.dot1x?.run {
            val dot1xCmd = CommandBuilder("authentication")
            if (this == Dot1x.NONE) {
                dot1xCmd.addNoTrueParam()
            } else {
                // Any dot1x other than NONE needs a non-null identity and password, or this throws
                // NullPointerException.
                dot1xCmd.addParam("identity", this@SaveIpoeCommand.dot1xIdentify!!)
                dot1xCmd.addParam("password", this@SaveIpoeCommand.dot1xPassword!!)

                // Each keyword of the chosen Dot1x value is sent as a true flag on the
                // authentication command.
                this.keywords.forEach {
                    dot1xCmd.addParam(it.keyword, true)
                }
            }
            someCmd.addCommand(dot1xCmd)
        }


        val macCmd = CommandBuilder("mac")
        when (this.macMode) {
            MacMode.DEFAULT -> {
                macCmd.addNoTrueCommand("address")
            }
            MacMode.DIRECT -> {
                // DIRECT mode needs profile.mac to be non-null, or this throws
                // NullPointerException.
                macCmd.addCommand(CommandBuilder("address").addParam("mac", ipoeProfile.mac!!))
            }
            MacMode.CLONE -> {
                macCmd.addCommand(CommandBuilder("clone"))
            }
        }
        someCmd.addCommand(macCmd)

        // Called before the interface command is added, so ping-check commands come first in the
        // sequence.
        addPingCheck(ipoeProfile, authIface)
        this.addCommand(
            InterfaceCommand().addCommand(someCmd)
        )

        // The profile description must be non-null here, or this throws NullPointerException.
        secondCmd(ipoeProfile, ipoeProfile.description!!, authIfaceOnLoad, authIface, authPppoeProfile, clearAuthIface)
        // A null hostname or MTU is passed as an empty string, which setIpDataIface turns into
        // negated hostname and mtu commands.
        this.addCommand(setIpDataIface(
            ipoeProfile.name,
            this.ipv4Mode,
            this.ipv4Data.address,
            this.ipv4Mask,
            this.ipv4Data.defaultGateway,
            this.ipv4Data.ignoreDnsV4,
            this.ipv4Data.dnsList,
            ipoeProfile.hostname ?: "",
            (ipoeProfile.mtu?.toString() ?: "")
        ))
        // When an upstream interface is named, the IPoE interface itself gets its ip global
        // setting negated.
        if (authIface?.interfaceName != null) {
            addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(ipoeProfile.name).addCommand(
                        CommandBuilder("ip").addCommand(
                            CommandBuilder("global").addNoTrueParam()
                        )
                    )
                )
            )
        }
        // The global order goes to the first of: the auth interface name, the PPPoE profile name,
        // or the IPoE name. For example, with no authIface and a PPPoE profile named PPPoE0, the
        // target is PPPoE0.
        addCommand(
                CommandBuilder("interface").addCommand(
                        CommandBuilder(
                                authIface?.interfaceName ?: authPppoeProfile?.name ?: ipoeProfile.name
                        ).addCommand(
                                CommandBuilder("ip").apply {
                                    // With order -1, the ip node is still sent, but it has no
                                    // global child.
                                    if (order > -1) {
                                        addCommand(
                                                CommandBuilder("global")
                                                        .addParam("enabled", true)
                                                        .addParam("order", order)
                                        )
                                    }
                                }
                        )
                )
        )

        // Callers that batch several saves can pass addSaveCommand = false and save once
        // themselves.
        if(addSaveCommand) addCommand(
            SystemCommand().addCommand(
                CommandBuilder("configuration").addParam("save", true)
            )
        )
    }

    /**
     * Links or unlinks the upstream interface that runs over this IPoE interface.
     */
    private fun secondCmd(
        ipoeProfile: EthernetManagerProfile,
        description: String,
        authIfaceOnLoad: OneInterface?,
        authIface: OneInterface?,
        authPppoeProfile: PPPoEManagerProfile?,
        clearAuthIface: Boolean
    ) {
        // Disconnects the interface linked at load time when no new one is given or clearing is
        // requested. clearAuthIface only affects this step; a non-null authIface is still
        // connected below.
        if ((authIface == null || clearAuthIface) && authIfaceOnLoad != null && authIfaceOnLoad.interfaceName != null) {
            this.addCommand(
                    CommandBuilder("interface").addCommand(
                            CommandBuilder(authIfaceOnLoad.interfaceName!!).addCommand(
                                    CommandBuilder("connect").addNoTrueParam()
                            )
                    )
            )
        }

        // Brings the auth interface up as an inet interface and connects it via the IPoE interface
        // by name.
        authIface?.run {
            this@SaveIpoeCommand.addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(this.interfaceName)
                        .addParam("up", true)
                        .addParam("role", "inet")
                        .addParam("description", description)
                        .addCommand(CommandBuilder("connect")
                            .addParam("enabled", true)
                            .addParam("via", ipoeProfile.name))
                )
            )
        } ?: run {
            // The fallback after ?: is reached when authIface is null; with no PPPoE profile
            // either, nothing more is added.
            authPppoeProfile?.let {
                //APPLY PPPOE PROFILE
                this@SaveIpoeCommand.addCommand(
                    CommandBuilder("interface")
                        .addCommand(
                            it.apply { this.via = OneInterface(ipoeProfile.name) }
                                .let(::SavePppoeCommand)
                                .let {
                                    // The PPPoE command is renamed to the profile name. The
                                    // profile object passed in also has its via field overwritten
                                    // with the IPoE interface.
                                    it.setCommandName(authPppoeProfile.name)
                                    it
                                }
                        )
                )

                //APPLY NAME SERVER ROUTE
                addCommand(
                    CommandBuilder("interface").addCommand(
                        CommandBuilder(authPppoeProfile.name).addCommand(
                            CommandBuilder("ip").addParams(
                                "name-server",
                                *(listOf(
                                    CommandBuilder().addParam("no", true).addParam("interface", it.name)
                                ) + listOf(
                                    it.dns1, it.dns2, it.dns3
                                ).mapNotNull { dns ->
                                    dns?.takeIf { it.isNotEmpty() }
                                }.map { dns ->
                                    CommandBuilder("")
                                        .addParam("address", dns)
                                        .addParam("domain", "")
                                        .addParam("interface", it.name)
                                }).toTypedArray()
                            )
                        ).addParam("role", "inet")
                            .addParam("description", description)
                    )
                )
            }
        }
    }

    /**
     * Returns an interface/<id>/ip command tree holding address, gateway, DNS, MTU, DHCP client
     * and TCP MSS settings.
     */
    private fun setIpDataIface(
            inetInterfaceId: String,
            configMode: Ip.IpConfigMode,
            ipAddress: String,
            ipMask: String,
            ipDefGateway: String,
            ignoreDns: Boolean,
            dnsList: List<String>,
            hostName: String,
            mtu: String
    ): CommandBuilder {
        val ipCmd = CommandBuilder("ip")
        // Static addressing needs both an address and a mask. STATIC with an empty mask falls to
        // the else branch with dhcp false.
        if (configMode == Ip.IpConfigMode.STATIC && ipAddress.isNotEmpty() && ipMask.isNotEmpty()) {
            ipCmd.addCommand(
                    CommandBuilder("address").addNoTrueCommand("dhcp").addParam("address", ipAddress).addParam("mask", ipMask)
            )
            if (ipDefGateway.isNotEmpty()) {
                ipCmd.addParam("gateway", ipDefGateway)
            } else {
                ipCmd.addNoTrueCommand("gateway")
            }
        } else {
            // Covers AUTO, DISABLED and incomplete STATIC. dhcp is true only for AUTO, and the
            // gateway is always negated.
            ipCmd.addCommand(
                    CommandBuilder("address").addNoTrueParam().addParam("dhcp", configMode == Ip.IpConfigMode.AUTO)
            )
            ipCmd.addNoTrueCommand("gateway")
        }


        val dnsCmd = ArrayList<CommandBuilder>()
        // The negated name-servers entry goes first, followed by the new servers. DISABLED mode
        // sends only this negation.
        dnsCmd.add(CommandBuilder("name-servers").addNoTrueParam())
        if (configMode != Ip.IpConfigMode.DISABLED) {
            dnsList.filter { it.isNotEmpty() }.forEach { dns ->
                dnsCmd.add(CommandBuilder().addParam("name-server", dns))
            }
        }
        ipCmd.addParamsList("name-server", dnsCmd)

        // MTU is negated for DISABLED mode or when empty; otherwise the string is sent as given.
        if (configMode == Ip.IpConfigMode.DISABLED || mtu.isEmpty()) {
            ipCmd.addNoTrueCommand("mtu")
        } else {
            ipCmd.addParam("mtu", mtu)
        }
        ipCmd.addCommand(
                CommandBuilder("dhcp").addCommand(
                        CommandBuilder("client").also {
                            // ignoreDns selects addNoTrueCommand, otherwise addNoFalseCommand, for
                            // the DHCP client name-servers.
                            if (ignoreDns) {
                                it.addNoTrueCommand("name-servers")
                            } else {
                                it.addNoFalseCommand("name-servers")
                            }
                            if (hostName.isEmpty()) {
                                it.addNoTrueCommand("hostname")
                            } else {
                                it.addParam("hostname", hostName)
                            }
                        }
                )
        )
        // The TCP adjust-mss negation is sent only when IP is not DISABLED.
        if (configMode != Ip.IpConfigMode.DISABLED) {
            ipCmd.addCommand(
                CommandBuilder("tcp").addNoTrueCommand("adjust-mss")
            )
        }


        return CommandBuilder("interface").addCommand(
                CommandBuilder(inetInterfaceId).addCommand(ipCmd)
        )
    }

    private fun addPingCheck(
            ipoeProfile: EthernetManagerProfile,
            authIface: OneInterface?
    ) {
        // Does nothing unless the device has the ping-check component or the profile has a
        // pingCheck.
        if (!hasComponentPingCheck) return

        ipoeProfile.pingCheck?.run {
            // A full ping-check configuration is sent only for types other than OFF and AUTO.
            if (this.pingCheckType != PingCheckType.OFF && this.pingCheckType != PingCheckType.AUTO) {
                addCommand(
                    PingCheckCommand(this)
                )
            }
            // Always added after any PingCheckCommand, targeting the auth interface name when
            // present, else the IPoE interface.
            addCommand(
                PingCheckOffCommand(
                    authIface?.interfaceName ?: ipoeProfile.name,
                    this
                )
            )
        }
    }

}
