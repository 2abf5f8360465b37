/*
 * Builds one POST request to /rci/interface with the profile name in the query, whose nested
 * commands and parameters describe a PPPoE interface. All content is added from init through
 * getPppoeParamsCommandBuilder: optional IPv6 and IPv4 blocks, the up state and description,
 * connection and peer, IPv6CP, authentication and the PPPoE service name.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.iFace.Ipv4Command
import com.beldebex.knext.commands.command.router.iFace.Ipv6Command
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.addIpv6cpParamOrRemoveCommand
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

class SavePppoeCommand(profile: PPPoEManagerProfile) : CommandBuilder(
        "",
        "/rci/interface?name=${profile.name}",
        CommandType.POST
) {

	init {
		getPppoeParamsCommandBuilder(profile)
	}

	private fun getPppoeParamsCommandBuilder(profile: PPPoEManagerProfile) {
		// The IPv6 block is sent only when the support flag is exactly true, so null counts as
		// unsupported, and both mode and data are present.
		if (profile.isIpv6SetupSupport == true
				&& profile.ipv6Data != null
				&& profile.inetIpv6Mode != null) {
			addCommand(Ipv6Command(true, profile.name, profile.inetIpv6Mode!!, profile.ipv6Data!!))
		}

		// mtu, global and TCP MSS settings ride inside the IPv4 command, so all of them are
		// omitted when IPv4 mode or data is missing.
		if (profile.ipv4Data != null
				&& profile.ipv4Mode != null) {
			addCommand(
					Ipv4Command(profile.name, profile.ipv4Mode!!, profile.ipv4Data!!, true)
							.addParam("mtu", profile.mtu.toString())
							.addCommand(
									CommandBuilder("global")
											.apply {
												if (profile.isUsedForInternet) {
													addParam("enable", true)
													addParam("auto", true)
												} else {
													addParam("no", true)
												}
											}
							)
							.addCommand(
									CommandBuilder("tcp")
											.addCommand(
													CommandBuilder("adjust-mss")
															.apply {
																if (profile.autoTcpmss) {
																	addParam("pmtu", true)
																} else {
																	addParam("no", true)
																}
															}
											)
							)
			)
		}
		addParam("up", profile.isActive)
		addParam("ccp", false)
		addParam("description", profile.description)
		if (profile.via != null) {
			val connectCmd = CommandBuilder("connect")
			// A via interface named Dsl0 gets a connect command with addNoTrueParam instead of a
			// via parameter; any other name is sent as via.
			if (profile.via!!.interfaceName == "Dsl0") {
				connectCmd.addNoTrueParam()
			} else {
				connectCmd.addParam("via", profile.via!!.interfaceName)
			}
			addCommand(connectCmd)
		} else {
			// role misc is added only when there is no via interface.
			addParams("role", arrayListOf("misc"))
		}
		if (profile.hubName.isNullOrEmpty()) {
			addCommand(CommandBuilder("peer").addParam("no", true))
		} else {
			addParam("peer", profile.hubName)
		}
		addIpv6cpParamOrRemoveCommand(
				profile.isIpv6SetupSupport == true,
				profile.inetIpv6Mode ?: Ipv6.MODE.DISABLED)
		addCommand(CommandBuilder("authentication")
				.addParam("identity", profile.username)
				.addParam("password", profile.password)
				.apply {
					// Every PPP method except the chosen one is sent as false, and the chosen one
					// is set true only if its cmdCode is non-empty.
					AuthMethod.methodsForPpp
							.filter {it != profile.authMethod }
							.forEach {
								addParam(it.cmdCode, false)
							}
					if (profile.authMethod.cmdCode.isNotEmpty()) {
						addParam(profile.authMethod.cmdCode, true)
					}
				})
		addCommand(CommandBuilder("pppoe")
				.addCommand(CommandBuilder("service")
						.apply {
							if (profile.serviceName.isNullOrEmpty()) {
								addParam("no", true)
							} else {
								addParam("service", profile.serviceName)
							}
						}
				))
	}

}
