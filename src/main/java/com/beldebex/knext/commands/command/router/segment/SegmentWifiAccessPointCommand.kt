/*
 * Builds an "interface" command that configures one Wi-Fi access point from iFace, including its
 * up state, SSID, visibility, WPS, encryption, schedule and PSK. Each setting becomes a child of a
 * builder named after the interface, and that builder is attached as the only child at the end of
 * init. The isExtenderOnlyDevice flag decides whether WPS also carries auto-self-pin. The
 * isSupportWpa3 flag decides whether owe and wpa3 entries appear. For WEP security, both the
 * encryption block and the authentication block are left out.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneInterface

class SegmentWifiAccessPointCommand(iFace: OneInterface, isSupportWpa3: Boolean, isExtenderOnlyDevice: Boolean?)
    : CommandBuilder("interface") {
    init {
        val builder = CommandBuilder(iFace.interfaceName)

        // An inactive interface sends no=true for "up", and an active one sends no=false.
        builder.addCommand(CommandBuilder("up").addParam("no", !iFace.isActive))

        builder.addCommand(CommandBuilder("ssid").addParam("ssid", iFace.ssid))

        // A null hideSsid counts as false, so it sends no=true for hide-ssid.
        builder.addCommand(CommandBuilder("hide-ssid").addParam("no", !(iFace.hideSsid?: false)))


        // Only an explicit true takes this branch. Both null and false send WPS with the extra
        // auto-self-pin child.
        if (isExtenderOnlyDevice == true) {
            builder.addParams(
                "wps",
                CommandBuilder().addParam("no", !(iFace.wpsEnabled?: false))
            )
        } else {
            builder.addParams("wps",
                CommandBuilder().addParam("no", !(iFace.wpsEnabled?: false)),
                CommandBuilder().addCommand(CommandBuilder("auto-self-pin").addParam("no", !(iFace.autoSelfPin?: false)))
            )
        }

        // Each flag comes from isContainedIn on the interface's security value and drives one
        // entry in the encryption block below.
        val wpa = WifiNetworkInfo.WifiNetworkSecurity.WPA.isContainedIn(iFace.security)
        val wpa2 = WifiNetworkInfo.WifiNetworkSecurity.WPA2.isContainedIn(iFace.security)
        val wpa3 = WifiNetworkInfo.WifiNetworkSecurity.WPA3.isContainedIn(iFace.security)
        val owe = WifiNetworkInfo.WifiNetworkSecurity.OWE.isContainedIn(iFace.security)
        val open = WifiNetworkInfo.WifiNetworkSecurity.OPEN.isContainedIn(iFace.security)

        val encryption = CommandBuilder("encryption")
        // "enable" gets no=open, so an open network turns encryption off. The mode entries instead
        // get no set to the negation of their own flag.
        encryption.addCommand(CommandBuilder("enable").addParam("no", open))
        encryption.addCommand(CommandBuilder("wpa").addParam("no", !wpa))
        encryption.addCommand(CommandBuilder("wpa2").addParam("no", !wpa2))

        if (isSupportWpa3) {
            encryption.addCommand(CommandBuilder("owe").addParam("no", !owe))

            // Only an exact WPA3_192_EAP match sends wpa3 with enable and suite-b. Every other
            // value sends wpa3 with a plain no flag.
            if (iFace.security == WifiNetworkInfo.WifiNetworkSecurity.WPA3_192_EAP) {
                encryption.addCommand(CommandBuilder("wpa3").addParam("enable", true).addParam("suite-b", true))
            } else {
                encryption.addCommand(CommandBuilder("wpa3").addParam("no", !wpa3))
            }
        }

        if (iFace.security != WifiNetworkInfo.WifiNetworkSecurity.WEP) builder.addCommand(encryption)

        // A null or empty schedule sends a negated "schedule" command instead of a schedule value.
        if (iFace.schedule != null && iFace.schedule!!.isNotEmpty()) {
            builder.addParam("schedule",iFace.schedule)
        } else {
            builder.addCommand(CommandBuilder("schedule").addNoTrueParam())
        }

        if (iFace.security != WifiNetworkInfo.WifiNetworkSecurity.WEP) {
            // The key is sent only when the security mode reports isWithPsk and the password is
            // non-empty. A null security value, or a PSK mode with an empty password, falls
            // through to wpa-psk with no=true.
            if (iFace.security?.isWithPsk() == true && !iFace.password.isNullOrEmpty()) {
                builder.addCommand(
                    CommandBuilder("authentication")
                        .addCommand(CommandBuilder("wpa-psk").addParam("psk", iFace.password)))
            } else {
                builder.addCommand(
                    CommandBuilder("authentication")
                        .addCommand(CommandBuilder("wpa-psk").addParam("no", true)))
            }
        }

        addCommand(builder)
    }
}
