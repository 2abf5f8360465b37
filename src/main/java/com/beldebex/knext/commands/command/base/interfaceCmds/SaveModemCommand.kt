/*
 * Turns one modem connection profile into a tree of router configuration commands and then saves
 * the configuration. The constructor picks a modem-specific builder by modem type, and each of
 * these adds an interface subtree named after the profile. Shared helpers attach the TTL and DNS
 * part and, for LTE and QMI modems, the IPv6 part. The constructor then adds the remaining steps
 * in a fixed order: ping check, interface priority, up or down state, optional standby, and
 * finally the configuration save. All steps read the same profile and device model, and they are
 * collected through the inherited addCommand of MultiCommandBuilder.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.router.iFace.StandbyCommand
import com.beldebex.knext.helpers.UsbModemHelper.ModemType
import com.beldebex.knext.helpers.ktExtensions.hasComponentIpv6
import com.beldebex.knext.helpers.ktExtensions.isInterfaceStandbyTimeoutSupport
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.model.StandbyMode
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

/**
 * Holds the whole command sequence for saving one modem profile, and builds it entirely in init,
 * so a new instance is complete as soon as it is constructed. The order argument sets the
 * interface priority, where -1 or less means leave it unset. A null standbyMode skips the standby
 * step, and hasComponentPingCheck decides whether ping-check commands are added at all.
 */
class SaveModemCommand(
        private val deviceModel: DeviceModel,
        private val profile: ModemManagerProfile,
        private val standbyMode: StandbyMode?,
        private val order: Int,
        private val hasComponentPingCheck: Boolean,
) : MultiCommandBuilder() {
    /**
     * Each top-level command is added in the order below, so the interface body exists before its
     * ping check, priority, up state and standby are set, and the save comes last.
     */
    init {
        // Exactly one modem-specific subtree is built per profile; any modem type other than the
        // six listed makes construction throw a RuntimeException, so no partial command list ever
        // escapes.
        when (profile.modemType) {
            ModemType.CdcEthernet -> {
                cdcModemCommand(profile)
            }

            ModemType.USBLte -> {
                lteModemCommand(profile)
            }

            // Both Yota variants share the minimal builder, which sets only enable, schedule and
            // description, with no TTL, DNS or mobile settings.
            ModemType.Yota,
            ModemType.YotaOne -> {
                yotaModemCommand(profile)
            }

            ModemType.USBModem -> usbModemCommand(profile)
            ModemType.UsbQmi -> usbQmiModemCommand(profile)
            else -> throw RuntimeException("Unknown modemType:${profile.modemType}")
        }

        // Runs after the interface body so that the ping-check commands refer to an interface the
        // earlier commands already configure.
        addPingCheck(profile)

        // The interface/name/ip chain is added every time, even when order is -1 and the ip node
        // ends up with no child.
        addCommand(
                CommandBuilder("interface").addCommand(
                        CommandBuilder(profile.name)
                                .addCommand(
                                        CommandBuilder("ip")
                                                .apply {
                                                    // A non-negative order marks the interface as a
                                                    // global route candidate with that priority; for
                                                    // example order 0 yields global enabled=true
                                                    // order=0, while order -1 adds nothing under ip.
                                                    if (order > -1) {
                                                        addCommand(CommandBuilder("global")
                                                                .addParam("enabled", true)
                                                                .addParam("order", order))
                                                    }
                                                }
                                )
                )
        )

        // Sets the interface up or down from profile.isActive only after all settings are in
        // place.
        upCommand(profile)

        // The standby command gets a flag from the device model telling it whether the device
        // supports a standby timeout, so the same mode can produce different output on different
        // devices.
        if (standbyMode != null) {
            addCommand(
                    CommandBuilder("interface").addCommand(
                            CommandBuilder(profile.name)
                                    .addCommand(StandbyCommand(standbyMode, deviceModel.isInterfaceStandbyTimeoutSupport()))
                    )
            )
        }

        // Saving is always the last command, so it persists everything queued above it.
        saveCommand()
    }

    /**
     * CDC Ethernet modems get enable, schedule, TTL/DNS and description, but no mobile, USB or
     * authentication subtree.
     */
    private fun cdcModemCommand(profile: ModemManagerProfile) {
        addCommand(
                InterfaceCommand().addCommand(
                        CommandBuilder(profile.name)
                                .addParam("no", false)
                                .apply {
                                    // Schedule handling used by every modem builder: with no
                                    // schedule, a "schedule" child with no=true clears any
                                    // existing binding; otherwise the schedule id becomes a
                                    // parameter of the interface itself.
                                    if (profile.schedule == null) addCommand(
                                            CommandBuilder("schedule")
                                                    .addParam("no", true)
                                    )
                                    else {
                                        // The double-bang is safe here only because the branch
                                        // runs after the null check on the same property.
                                        val schedule = profile.schedule!!
                                        addParam("schedule", schedule.id)
                                    }
                                }
                                .apply(addIpTtlPart(profile))
                                .addParam("description", profile.description)
                )
        )
    }

    /**
     * Builds the smallest interface body of all modem types, since these modems are configured
     * only by enable state, schedule and description.
     */
    private fun yotaModemCommand(profile: ModemManagerProfile) {
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addParam("no", false)
                                        .apply {
                                            if (profile.schedule == null) addCommand(
                                                    CommandBuilder("schedule")
                                                            .addParam("no", true)
                                            )
                                            else {
                                                val schedule = profile.schedule!!
                                                addParam("schedule", schedule.id)
                                            }
                                        }
                                        .addParam("description", profile.description)
                        )
        )
    }

    /**
     * Builds a USB LTE interface in this order: enable, schedule and description, then the mobile
     * section (roaming, band masks, operator), then USB APN and acquisition mode, then PAP/CHAP
     * authentication, then TTL/DNS, and IPv6 only when the profile states a preference.
     */
    private fun lteModemCommand(profile: ModemManagerProfile) {
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addParam("no", false)
                                        .apply {
                                            if (profile.schedule == null) addCommand(
                                                    CommandBuilder("schedule")
                                                            .addParam("no", true)
                                            )
                                            else {
                                                val schedule = profile.schedule!!
                                                addParam("schedule", schedule.id)
                                            }
                                        }
                                        .addParam("description", profile.description)
                                        .addCommand(
                                                CommandBuilder("mobile")
                                                        .addParam("roaming", profile.roaming)
                                                        .apply {
                                                            // Band masks are written only when the profile
                                                            // carries band lists; with null lists the mobile
                                                            // section holds just roaming and operator.
                                                            if (profile.bandLists != null) {
                                                                val bandUmtsParams = profile.bandLists!!.umts
                                                                        .map { band ->
                                                                            CommandBuilder()
                                                                                    .apply {
                                                                                        addParam("band", band.band)
                                                                                        // Every band becomes a disable-band entry, and an
                                                                                        // enabled band also gets the no=true marker, which
                                                                                        // negates the disable. For example, an enabled band
                                                                                        // 3 and a disabled band 7 produce a negated disable
                                                                                        // for 3 and a plain disable for 7.
                                                                                        if (band.enabled) addNoTrueParam()
                                                                                    }
                                                                        }

                                                                val bandLteParams = profile.bandLists!!.lte
                                                                        .map { band ->
                                                                            CommandBuilder()
                                                                                    .apply {
                                                                                        addParam("band", band.band)
                                                                                        if (band.enabled) addNoTrueParam()
                                                                                    }
                                                                        }

                                                                // The UMTS and LTE lists go under separate nodes,
                                                                // and an empty list still adds its node, with an
                                                                // empty disable-band list.
                                                                addCommand(CommandBuilder("umts")
                                                                        .addParamsList("disable-band", bandUmtsParams))
                                                                addCommand(CommandBuilder("lte")
                                                                        .addParamsList("disable-band", bandLteParams))
                                                            }
                                                        }
                                                        .apply {
                                                            // A non-empty PLMN pins the operator; a null or
                                                            // empty PLMN negates the operator node so the modem
                                                            // selects one itself.
                                                            if (profile.plmn?.isNotEmpty() == true) addCommand(
                                                                    CommandBuilder("operator")
                                                                            .addParam("plmn", profile.plmn)
                                                            )
                                                            else addCommand(
                                                                    CommandBuilder("operator")
                                                                            .addNoTrueParam()
                                                            )
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("usb")
                                                        .apply {
                                                            // Only an empty APN, not a null one, is negated; a
                                                            // null APN falls into the else branch and is passed
                                                            // to addParam as is.
                                                            if (profile.usbApn?.isEmpty() == true) addCommand(
                                                                    CommandBuilder("apn")
                                                                            .addParam("no", true)
                                                            )
                                                            else addParam("apn", profile.usbApn)
                                                        }
                                                        .apply {
                                                            // Acquisition mode comes from the network type's
                                                            // string form; with no network type,
                                                            // addNoTrueCommand("acq") negates the setting
                                                            // instead of sending a value.
                                                            val modemNetworkType = profile.usbQmiNetworkType?.getStateStringRepresentation()
                                                            if (modemNetworkType == null) addNoTrueCommand("acq")
                                                            else addParam("acq", modemNetworkType)
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("authentication")
                                                        .apply {
                                                            // PAP and CHAP are each set on their own, so
                                                            // choosing one explicitly negates the other, and any
                                                            // other method negates both.
                                                            if (profile.authenticationType == AuthMethod.PAP) addParam(AuthMethod.PAP.cmdCode, true)
                                                            else addCommand(CommandBuilder(AuthMethod.PAP.cmdCode).addParam("no", true))
                                                        }
                                                        .apply {
                                                            if (profile.authenticationType == AuthMethod.CHAP) addParam(AuthMethod.CHAP.cmdCode, true)
                                                            else addCommand(CommandBuilder(AuthMethod.CHAP.cmdCode).addParam("no", true))
                                                        }
                                                        .apply {
                                                            // The identity is negated only for an empty login; a
                                                            // null login is not empty here, so it goes to
                                                            // addParam.
                                                            if (profile.login?.isEmpty() == true) {
                                                                addCommand(CommandBuilder("identity").addParam("no", true))
                                                            } else {
                                                                addParam("identity", profile.login)
                                                            }
                                                        }
                                                        .apply {
                                                            // The same empty-versus-null rule as for the login
                                                            // applies to the password.
                                                            if (profile.password?.isEmpty() == true) addCommand(CommandBuilder("password").addParam("no", true))
                                                            else addParam("password", profile.password)
                                                        }
                                                        // authentication is switched off when the login is empty
                                                        .addParam("no", profile.login?.isEmpty() == true)
                                        )
                                        .apply(addIpTtlPart(profile))
                                        .apply { if (profile.isIpv6Enabled != null) addIpv6Part(profile) }
                        )
        )
    }

    /**
     * Builds a plain USB modem interface: AT init strings under a tty or modem node, then dial
     * phone, USB APN with comment and acquisition mode, then authentication with CHAP always on,
     * then TTL/DNS, and a final connect with no=false.
     */
    private fun usbModemCommand(profile: ModemManagerProfile) {
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addParam("no", false)
                                        .apply {
                                            if (profile.schedule == null) addCommand(
                                                    CommandBuilder("schedule").addParam("no", true)
                                            )
                                            else {
                                                // Uses a safe call here instead of a double-bang;
                                                // inside this branch the schedule is already known
                                                // to be non-null.
                                                addParam("schedule", profile.schedule?.id)
                                            }
                                        }
                                        .addParam("description", profile.description)
                                        .apply {
                                            // An AT string is used only when the profile has extra
                                            // info and the string is non-empty; otherwise the slot
                                            // holds null.
                                            val cmdAT1 = if (profile.haveExtraInfo() && profile.getAt1().isNotEmpty()) CommandBuilder("").addParam("string", profile.getAt1()) else null
                                            val cmdAT2 = if (profile.haveExtraInfo() && profile.getAt2().isNotEmpty()) CommandBuilder("").addParam("string", profile.getAt2()) else null
                                            val cmdAT3 = if (profile.haveExtraInfo() && profile.getAt3().isNotEmpty()) CommandBuilder("").addParam("string", profile.getAt3()) else null

                                            // The node name for the init strings depends on the
                                            // device's version check against the given version
                                            // string, returning "tty" when isHigherOrEr is true
                                            // and "modem" otherwise.
                                            val modemCmd = if (deviceModel.isHigherOrEr("4.00.A.9.0")) "tty" else "modem"

                                            // The init list always starts with a no=true entry,
                                            // which clears existing init strings, and then adds up
                                            // to three AT strings in order.
                                            addCommand(
                                                    CommandBuilder(modemCmd)
                                                            .addParams("init", CommandBuilder("").addParam("no", true), cmdAT1, cmdAT2, cmdAT3)
                                            )
                                        }
                                        .addCommand(
                                                CommandBuilder("modem")
                                                        .addCommand(
                                                                CommandBuilder("connect")
                                                                        .addParam("no", profile.phone?.isEmpty())
                                                                        .addParam("phone", profile.phone)
                                                        )
                                        )
                                        .addCommand(
                                                CommandBuilder("usb")
                                                        .addCommand(
                                                                CommandBuilder("apn")
                                                                        .apply {
                                                                            // The APN value goes on a nested "apn" child of the
                                                                            // usb apn node, with the comment as a sibling
                                                                            // parameter, unlike the LTE builder, which puts apn
                                                                            // directly on usb.
                                                                            if (profile.usbApn?.isEmpty() == true) addCommand(
                                                                                    CommandBuilder("apn")
                                                                                            .addParam("no", true)
                                                                            )
                                                                            else addParam("apn", profile.usbApn)
                                                                        }
                                                                        .addParam("comment", profile.usbComment)
                                                        )
                                                        .apply {
                                                            val modemNetworkType = profile.usbQmiNetworkType?.getStateStringRepresentation()
                                                            if (modemNetworkType == null) addNoTrueCommand("acq")
                                                            else addParam("acq", modemNetworkType)
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("authentication")
                                                        .addParam(AuthMethod.CHAP.cmdCode, true)
                                                        .apply {
                                                            // CHAP is always on for this modem type, and an
                                                            // empty login then negates both the identity and the
                                                            // whole authentication node through the final no
                                                            // parameter.
                                                            if (profile.login?.isEmpty() == true) {
                                                                addCommand(CommandBuilder("identity").addParam("no", true))
                                                            } else {
                                                                addParam("identity", profile.login)
                                                            }
                                                        }
                                                        .apply {
                                                            if (profile.password?.isEmpty() == true) addCommand(CommandBuilder("password").addParam("no", true))
                                                            else addParam("password", profile.password)
                                                        }
                                                        // authentication is switched off when the login is empty
                                                        .addParam("no", profile.login?.isEmpty() == true)
                                        )
                                        .apply(addIpTtlPart(profile))
                                        .addCommand(CommandBuilder("connect").addParam("no", false))
                        )
        )
    }

    /**
     * Builds a USB QMI interface: USB APN and acquisition mode, the same mobile band and operator
     * logic as LTE, then authentication driven by the selected AuthMethod, then TTL/DNS and the
     * optional IPv6 part.
     */
    private fun usbQmiModemCommand(profile: ModemManagerProfile) {
        addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addParam("no", false)
                                        .apply {
                                            if (profile.schedule == null) addCommand(
                                                    CommandBuilder("schedule")
                                                            .addParam("no", true)
                                            )
                                            else {
                                                addParam("schedule", profile.schedule!!.id)
                                            }
                                        }
                                        .addParam("description", profile.description)
                                        .addCommand(
                                                CommandBuilder("usb")
                                                        .addCommand(
                                                                CommandBuilder("apn")
                                                                        .apply {
                                                                            // An empty APN negates the whole apn node, and the
                                                                            // comment is sent only together with a non-empty or
                                                                            // null APN.
                                                                            if (profile.usbApn?.isEmpty() == true) addNoTrueParam()
                                                                            else {
                                                                                addParam("apn", profile.usbApn)
                                                                                addParam("comment", profile.usbComment)
                                                                            }
                                                                        }
                                                        )
                                                        .apply {
                                                            val modemNetworkType = profile.usbQmiNetworkType?.getStateStringRepresentation()
                                                            if (modemNetworkType == null) addNoTrueCommand("acq")
                                                            else addParam("acq", modemNetworkType)
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("mobile")
                                                        .addParam("roaming", profile.roaming)
                                                        .apply {
                                                            if (profile.bandLists != null) {
                                                                val bandUmtsParams = profile.bandLists!!.umts
                                                                        .map { band ->
                                                                            CommandBuilder()
                                                                                    .apply {
                                                                                        addParam("band", band.band)
                                                                                        if (band.enabled) addNoTrueParam()
                                                                                    }
                                                                        }

                                                                val bandLteParams = profile.bandLists!!.lte
                                                                        .map { band ->
                                                                            CommandBuilder()
                                                                                    .apply {
                                                                                        addParam("band", band.band)
                                                                                        if (band.enabled) addNoTrueParam()
                                                                                    }
                                                                        }

                                                                addCommand(CommandBuilder("umts")
                                                                        .addParamsList("disable-band", bandUmtsParams))
                                                                addCommand(CommandBuilder("lte")
                                                                        .addParamsList("disable-band", bandLteParams))
                                                            }
                                                        }
                                                        .apply {
                                                            if (profile.plmn?.isNotEmpty() == true) addCommand(
                                                                    CommandBuilder("operator")
                                                                            .addParam("plmn", profile.plmn)
                                                            )
                                                            else addCommand(
                                                                    CommandBuilder("operator")
                                                                            .addNoTrueParam()
                                                            )
                                                        }
                                        )
                                        .addCommand(
                                                CommandBuilder("authentication")
                                                        .apply {
                                                            // With NONE selected, every method except NONE and
                                                            // AUTO is negated one by one; otherwise only the
                                                            // selected method's cmdCode is set to true, which
                                                            // covers AUTO as well.
                                                            if (profile.authenticationType == AuthMethod.NONE) {
                                                                val authenticationTypes = AuthMethod.entries
                                                                        .filter {
                                                                            it != AuthMethod.NONE
                                                                                    && it != AuthMethod.AUTO
                                                                        }
                                                                authenticationTypes.forEach { authentication ->
                                                                    addCommand(CommandBuilder(authentication.cmdCode)
                                                                            .addParam("no", true)
                                                                    )
                                                                }
                                                            } else addParam(profile.authenticationType.cmdCode, true)
                                                        }
                                                        .apply {
                                                            // The identity is cleared when authentication is
                                                            // NONE, even if a login is stored, or when the login
                                                            // is empty.
                                                            if (profile.authenticationType == AuthMethod.NONE || profile.login?.isEmpty() == true) addCommand(
                                                                    CommandBuilder("identity").addParam("no", true)
                                                            )
                                                            else addParam("identity", profile.login)
                                                        }
                                                        .apply {
                                                            if (profile.authenticationType == AuthMethod.NONE || profile.password?.isEmpty() == true) addCommand(
                                                                    CommandBuilder("password").addParam("no", true)
                                                            )
                                                            else addParam("password", profile.password)
                                                        }
                                        )
                                        .apply(addIpTtlPart(profile))
                                        .apply { if (profile.isIpv6Enabled != null) addIpv6Part(profile) }
                        )
        )
    }

    /**
     * Returns a receiver lambda rather than adding the command directly, so that each modem
     * builder can apply it to its own interface builder in a chain. Inside, this is that interface
     * builder.
     */
    private fun addIpTtlPart(
            profile: ModemManagerProfile,
    ): CommandBuilder.() -> Unit = {
        val interfaceBuilder = this
        addCommand(
                CommandBuilder("ip")
                        .addCommand(
                                CommandBuilder("adjust-ttl")
                                        .apply {
                                            // Inbound TTL adjustment is emitted only on devices
                                            // that pass the version check; on other devices recv
                                            // is left untouched.
                                            if (deviceModel.isHigherOrEr("3.07.A.0.3")) {
                                                if (profile.ttlModifyType?.inbound == null) addNoTrueCommand("recv")
                                                else addParam("recv", profile.ttlModifyType!!.inbound)
                                            }
                                        }
                                        .apply {
                                            // Outbound TTL is always handled: a null outbound
                                            // value negates send, and any other value is sent as
                                            // given.
                                            if (profile.ttlModifyType?.outbound == null) addNoTrueCommand("send")
                                            else addParam("send", profile.ttlModifyType!!.outbound)
                                        }
                        )
                        .apply {
                            // A null isIgnoreDns leaves name-server handling untouched. true sends
                            // name-servers=false and false sends name-servers=true, since the flag
                            // is inverted.
                            if (profile.isIgnoreDns != null) {
                                val ignoreDns = profile.isIgnoreDns!!
                                addParam("name-servers", !ignoreDns)

                                // the IPv6 name-servers setting belongs to the interface, not to "ip"
                                if (deviceModel.hasComponentIpv6()){
                                    // This IPv6 command is added to the interface while the "ip"
                                    // node is still being built, so it comes before "ip" among the
                                    // interface's children.
                                    interfaceBuilder.addCommand(CommandBuilder("ipv6")
                                            .addParam("name-servers", !ignoreDns))
                                }
                            }
                        }
        )
    }

    /**
     * Sets automatic IPv6 address, prefix and name servers on or off together, and matches the PDP
     * context type to that choice.
     */
    private fun CommandBuilder.addIpv6Part(profile: ModemManagerProfile) {
        // A true value sets auto on all three with no=false; false sets the same nodes with
        // no=true, so all three are switched off together.
        if (profile.isIpv6Enabled == true)
            addCommand(
                    CommandBuilder("ipv6")
                            .addCommand(CommandBuilder("address").addParam("auto", true).addNoFalseParam())
                            .addCommand(CommandBuilder("prefix").addParam("auto", true).addNoFalseParam())
                            .addCommand(CommandBuilder("name-servers").addParam("auto", true).addNoFalseParam())
            )
        else
            addCommand(
                    CommandBuilder("ipv6")
                            .addCommand(CommandBuilder("address").addParam("auto", true).addNoTrueParam())
                            .addCommand(CommandBuilder("prefix").addParam("auto", true).addNoTrueParam())
                            .addCommand(CommandBuilder("name-servers").addParam("auto", true).addNoTrueParam())
            )

        // The PDP type follows the same flag: "ipv4v6" when IPv6 is on, and "ipv4" otherwise.
        addCommand(
                CommandBuilder("mobile").addParam("pdp", if (profile.isIpv6Enabled == true) "ipv4v6" else "ipv4")
        )
    }

    /**
     * Ping-check commands are added only when the device has the ping-check component and the
     * profile carries a ping-check setting.
     */
    private fun addPingCheck(
            profile: ModemManagerProfile,
    ) {
        // Without the component, nothing is added, even if the profile has ping-check data.
        if (!hasComponentPingCheck) return
        profile.pingCheck?.let { pingCheck ->
            if (pingCheck.pingCheckType != PingCheckType.OFF
                    && pingCheck.pingCheckType != PingCheckType.AUTO
            ) addCommand(PingCheckCommand(pingCheck))
            // Added whenever a ping-check setting exists, whatever its type, and after the
            // PingCheckCommand when that one is present; OFF and AUTO get only this command.
            addCommand(PingCheckOffCommand(profile.name, pingCheck))
        }
    }

    /**
     * Both branches build the same interface/name/up path and differ only in the no flag.
     */
    private fun upCommand(
            profile: ModemManagerProfile,
    ) {
        // isActive must be non-null by the time this runs, because a null value throws here and
        // aborts construction.
        if (profile.isActive!!) addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addCommand(CommandBuilder("up").addParam("no", false))
                        )
        )
        else addCommand(
                InterfaceCommand()
                        .addCommand(
                                CommandBuilder(profile.name)
                                        .addCommand(CommandBuilder("up").addParam("no", true))
                        )
        )
    }

    /**
     * Adds the single command that asks the device to save its configuration with save=true.
     */
    private fun saveCommand() {
        addCommand(
                CommandBuilder("system").addCommand(
                        CommandBuilder("configuration").addParam("save", true)
                )
        )
    }
}
