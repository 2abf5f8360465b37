/*
 * Builds the full set of commands that saves an edited WISP profile: the channel and width of the
 * interface named by getMasterName(), then the profile's state, SSID, description, encryption and
 * PSK, its IPv4 address, DNS and TTL, an optional ping check and IPv6 setup, standby, schedule,
 * BSSID and global IP order. All the work runs in init, which appends each piece to the
 * MultiCommandBuilder in a fixed order and ends with a configuration save. Nearly every
 * sub-builder nests as interface, then profile.name, then the setting. Optional steps are switched
 * by constructor flags, nulls, empty strings or a -1 order.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.InterfaceIpv6Command
import com.beldebex.knext.commands.command.router.iFace.StandbyCommand
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyModeData
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv4Data
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl.viewpager.fragment.model.Ipv6Data

/**
 * profile, isIpv6SetupSupport, inetIpv6Mode and ipv6Data are plain constructor parameters, read
 * only during init. The others are kept as properties; deviceModel is read again inside
 * setIpDataIface.
 */
class SaveWispCommand(
    val deviceModel: DeviceModel?,
    profile: WispManagerProfile,
    isIpv6SetupSupport: Boolean,
    inetIpv6Mode: Ipv6.MODE,
    ipv6Data: Ipv6Data,
    val ipv4Mode: Ip.IpConfigMode,
    val ipv4Data: Ipv4Data,
    val ipv4Mask: String,
    val standbyMode: StandbyMode?,
    val standbyData: StandbyModeData,
    val standbyTimeoutSupport: Boolean,
    val schedule: String,
    val bssid: String,
    val order: Int,
    private val hasComponentPingCheck: Boolean
): MultiCommandBuilder() {

    /**
     * Steps are appended in the order written here, and addSaveCommand comes after every setting
     * step.
     */
    init {
        addWidthCommand(profile)
        addWispCommand(deviceModel, profile)
        // ipv4Mask is passed separately from ipv4Data; the STATIC branch in setIpDataIface needs
        // both it and the address to be non-empty.
        addCommand(
            setIpDataIface(
                profile.name,
                ipv4Mode,
                ipv4Data.address,
                ipv4Mask,
                ipv4Data.defaultGateway,
                ipv4Data.ignoreDnsV4,
                ipv4Data.dnsList,
                ipv4Data.inboundTtl,
                ipv4Data.outboundTtl,
            )
        )
        // Adds nothing unless hasComponentPingCheck is true and the profile has a non-null
        // pingCheck.
        addPingCheck(profile)
        // Without IPv6 setup support, inetIpv6Mode and ipv6Data are ignored entirely.
        if (isIpv6SetupSupport) {
            addCommand(
                InterfaceIpv6Command(
                    true,
                    profile.name,
                    inetIpv6Mode,
                    ipv6Data
                )
            )
        }
        // A null standbyMode skips this step, so standbyData and standbyTimeoutSupport are then
        // unused.
        if (standbyMode != null) {
            addCommand(
                CommandBuilder("interface")
                    .addCommand(
                        CommandBuilder(profile.name).addCommand(
                            StandbyCommand(
                                standbyMode = standbyMode,
                                standbyTimeoutSupport = standbyTimeoutSupport,
                                retryTimeoutInSec = standbyData.retryTimeoutInSec
                            )
                        )
                    )
            )
        }

        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(profile.name).apply {
                        // An empty schedule is not simply left out: it emits a schedule
                        // sub-command with addNoTrueParam instead of a schedule param.
                        if (schedule.isNotEmpty()) {
                            addParam("schedule", schedule)
                        } else {
                            addCommand(
                                CommandBuilder("schedule").addNoTrueParam()
                            )
                        }
                    }
                )
        )

        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(profile.name)
                        .addCommand(
                            CommandBuilder("mac").apply {
                                // Same pattern as schedule, under mac: an empty bssid yields a
                                // bssid sub-command with addNoTrueParam.
                                if (bssid.isNotEmpty()) {
                                    addParam("bssid", bssid)
                                } else {
                                    addCommand(
                                        CommandBuilder("bssid").addNoTrueParam()
                                    )
                                }
                            }
                        )
                )
        )

        // This interface/profile/ip block is added even when order is -1; in that case ip holds no
        // global sub-command.
        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(profile.name)
                        .addCommand(
                            CommandBuilder("ip").apply {
                                // Any order of 0 or more, for example 2, yields global with
                                // enabled true and order 2.
                                if (order > -1) {
                                    addCommand(
                                        CommandBuilder("global").apply {
                                            addParam("enabled", true)
                                            addParam("order", order)
                                        }
                                    )
                                }
                            }
                        )
                )
        )

        addSaveCommand()
    }


    /**
     * Targets profile.getMasterName(), not profile.name. A null channel is sent as the string "0",
     * and channelWidth is sent through toString().
     */
    private fun addWidthCommand(profile: WispManagerProfile) {
        addCommand(InterfaceCommand().addCommand(
                CommandBuilder(profile.getMasterName()).apply {
                    addParam("channel", profile.channel ?: "0"); addParam("width",
                        profile.channelWidth.toString()
                    )
                }
            )
        )
    }

    /**
     * The deviceModel parameter carries the same value as the property. Here it only decides
     * whether the wpa3 and owe sub-commands are added.
     */
    private fun addWispCommand(deviceModel: DeviceModel?, profile: WispManagerProfile) {
        addCommand(
            InterfaceCommand().addCommand(
                CommandBuilder(profile.name).apply {
                    // up gets no set to the inverse of isActive, so an active profile gives
                    // no=false. isActive must be non-null, because !! throws on null.
                    addCommand(
                        CommandBuilder("up").addParam(
                            "no",
                            !profile.isActive!!
                        )
                    )
                    addCommand(
                        CommandBuilder("ssid").addParam(
                            "ssid",
                            profile.ssid
                        )
                    )
                    addParam("description", profile.description)

                    // Each flag comes from isContainedIn checked against profile.security. enable,
                    // wpa and wpa2 are always added; wpa3 and owe are added only when the device
                    // supports them.
                    addCommand(
                        CommandBuilder("encryption").apply {
                            val wpa =
                                WifiNetworkInfo.WifiNetworkSecurity.WPA.isContainedIn(profile.security)
                            val wpa2 =
                                WifiNetworkInfo.WifiNetworkSecurity.WPA2.isContainedIn(profile.security)
                            val wpa3 =
                                WifiNetworkInfo.WifiNetworkSecurity.WPA3.isContainedIn(profile.security)
                            val owe =
                                WifiNetworkInfo.WifiNetworkSecurity.OWE.isContainedIn(profile.security)
                            var open =
                                WifiNetworkInfo.WifiNetworkSecurity.OPEN.isContainedIn(profile.security)
                            // Only the exact WEP value takes this branch. Keys with an empty hex
                            // are dropped, so three keys with one blank hex give two key entries.
                            // Each entry has hex and id, and default only on the default key.
                            if (profile.security == WifiNetworkInfo.WifiNetworkSecurity.WEP) {
                                val params = profile.encryptionKeys.map { key ->
                                    if (key.hex.isEmpty()) {
                                        return@map null
                                    }
                                    return@map CommandBuilder("").apply {
                                        addParam("hex", key.hex)
                                        addParam("id", key.id)
                                        if (key.isDefault) {
                                            addParam("default", true)
                                        }
                                    }
                                }.filterNotNull().toTypedArray()
                                addParams("key", *params)
                                // Forcing open to false makes enable get no=false for WEP, even if
                                // OPEN was also matched.
                                open = false
                            }
                            // enable is sent with no=open: an open network gives no=true and any
                            // other gives no=false.
                            addCommand(CommandBuilder("enable").addParam("no", open))
                            addCommand(
                                CommandBuilder("wpa").addParam(
                                    "no",
                                    !wpa
                                )
                            )
                            addCommand(
                                CommandBuilder("wpa2").addParam(
                                    "no",
                                    !wpa2
                                )
                            )
                            // With a null deviceModel, or one where isSupportWpa3 is false, wpa3
                            // and owe are not sent at all rather than sent with no=true.
                            deviceModel?.let { deviceModel ->
                                if (deviceModel.isSupportWpa3) {
                                    addCommand(
                                        CommandBuilder("wpa3").addParam(
                                            "no",
                                            !wpa3
                                        )
                                    )
                                    addCommand(
                                        CommandBuilder("owe").addParam(
                                            "no",
                                            !owe
                                        )
                                    )
                                }
                            }
                        }
                    )

                    val password = profile.password
                    // The PSK is sent only when the security uses a PSK and the password is
                    // non-null and non-empty. A PSK security with an empty password falls through
                    // to wpa-psk with no=true.
                    if (profile.security.isWithPsk() && password != null && password.isNotEmpty()) {
                        addCommand(
                            CommandBuilder("authentication")
                                .addCommand(
                                    CommandBuilder("wpa-psk")
                                        .addParam("no", false)
                                        .addParam("psk", profile.password)
                                )
                        )
                    } else {
                        addCommand(
                            CommandBuilder("authentication")
                                .addCommand(
                                    CommandBuilder("wpa-psk")
                                        .addParam("no", true)
                                )
                        )
                    }
                }
            )
        )
    }

    private fun ipCommand(profile: WispManagerProfile) {
        addCommand(SetInterfaceIpPrioCommand(profile))
    }

    /**
     * When a pingCheck exists, PingCheckOffCommand is always added. PingCheckCommand is added
     * before it only for types other than OFF and AUTO, so AUTO yields just PingCheckOffCommand.
     */
    private fun addPingCheck(profile: WispManagerProfile) {
        if (!hasComponentPingCheck) {
            return
        }
        profile.pingCheck?.let { pc ->
            if (pc.pingCheckType != PingCheckType.OFF && pc.pingCheckType != PingCheckType.AUTO) {
                addCommand(PingCheckCommand(pc))
            }
            addCommand(PingCheckOffCommand(profile.name, pc))
        }
    }

    /**
     * Called as the last step of init.
     */
    private fun addSaveCommand() {
        addCommand(
            CommandBuilder("system").addCommand(
                CommandBuilder("configuration").addParam("save", true),
            )
        )
    }

    /**
     * Builds a single interface/id/ip tree holding three parts in sequence: address and gateway,
     * the name-server list, then adjust-ttl. Only deviceModel is read from the instance.
     */
    private fun setIpDataIface(
        inetInterfaceId: String,
        configMode: Ip.IpConfigMode,
        ipAddress: String,
        ipMask: String,
        ipDefGateway: String,
        ignoreDns: Boolean,
        dnsList: List<String>,
        ipv4InboundTtl: String,
        ipv4OutboundTtl: String,
    ) = CommandBuilder("interface")
        .addCommand(
            CommandBuilder(inetInterfaceId).addCommand(
                CommandBuilder("ip")
                    //IPv4 settings
                    .apply {
                        // STATIC takes effect only when both the address and the mask are
                        // non-empty. STATIC with an empty mask falls to the else branch, where
                        // dhcp is false because configMode is not AUTO.
                        if (configMode == Ip.IpConfigMode.STATIC && ipAddress.isNotEmpty() && ipMask.isNotEmpty()) {
                            addCommand(CommandBuilder("address").apply {
                                addNoTrueCommand("dhcp")
                                addParam("address", ipAddress)
                                addParam("mask", ipMask)

                            })
                            // A static setup with an empty gateway gets
                            // addNoTrueCommand("gateway") instead of a gateway param.
                            if (ipDefGateway.isNotEmpty()) {
                                addParam("gateway", ipDefGateway)
                            } else {
                                addNoTrueCommand("gateway")
                            }
                        } else {
                            // name-servers is sent as the inverse of ignoreDns, so ignoreDns false
                            // gives true.
                            addParam("name-servers", !ignoreDns)
                            // dhcp is true only for AUTO; DISABLED and an incomplete STATIC both
                            // give false.
                            addCommand(
                                CommandBuilder("address").addNoTrueParam()
                                    .addParam("dhcp", configMode == Ip.IpConfigMode.AUTO)
                            )
                            addNoTrueCommand("gateway")
                        }

                    }
                    .addParamsList("name-server", mutableListOf<CommandBuilder>().apply {
                        // The list always opens with a name-servers entry from addNoTrueParam,
                        // even when no servers follow.
                        add(CommandBuilder("name-servers").addNoTrueParam())
                        // DISABLED sends no servers. Otherwise blank entries are filtered out, so
                        // a list of one server and one empty string yields a single name-server
                        // after the leading entry.
                        if (configMode != Ip.IpConfigMode.DISABLED) {
                            addAll(dnsList.filter { !it.isNullOrEmpty() }
                                .map { CommandBuilder().addParam("name-server", it) })
                        }
                    })
                    .addCommand(CommandBuilder("adjust-ttl").apply {
                        // recv is only touched when deviceModel is non-null and isHigherOrEr
                        // returns true for the given version string. With a null deviceModel the
                        // comparison is null == true, which is false.
                        if (deviceModel?.isHigherOrEr("3.07.A.0.3") == true) {
                            if (ipv4InboundTtl.isNotEmpty()) {
                                addParam("recv", ipv4InboundTtl)
                            } else {
                                addNoTrueCommand("recv")
                            }
                        }
                        // send is always handled, with a param or addNoTrueCommand, whatever the
                        // device version check gives.
                        if (ipv4OutboundTtl.isNotEmpty()) {
                            addParam("send", ipv4OutboundTtl)
                        } else {
                            addNoTrueCommand("send")
                        }
                    })
            )
        )
}
