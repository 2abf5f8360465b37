/*
 * Builds one POST to /rci/interface for the named PPTP profile, filled in by setPptpParams from
 * init. It follows the PPPoE save closely, with these differences in the code: a nullable mtu
 * inside the IPv4 block, up sent as a nested command, a connect command that is always present,
 * MPPE encryption, a schedule setting, and ccp taken from isCppEnabled.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.iFace.Ipv4Command
import com.beldebex.knext.commands.command.router.iFace.Ipv6Command
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.addIpv6cpParamOrRemoveCommand
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

class SavePptpCommand(profile: PPTPManagerProfile) : CommandBuilder(
		"",
		"/rci/interface?name=${profile.name}",
		CommandType.POST
) {

	init {
		setPptpParams(profile)
	}

	private fun setPptpParams(profile: PPTPManagerProfile) {
		if (profile.isIpv6SetupSupport == true
				&& profile.ipv6Data != null
				&& profile.inetIpv6Mode != null) {
			addCommand(Ipv6Command(true, profile.name, profile.inetIpv6Mode!!, profile.ipv6Data!!))
		}

		if (profile.ipv4Data != null
				&& profile.ipv4Mode != null) {
			addCommand(
					Ipv4Command(profile.name, profile.ipv4Mode!!, profile.ipv4Data!!, true)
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
							.apply {
								// A null mtu becomes an mtu command with addNoTrueParam rather
								// than a value.
								if (profile.mtu != null) addParam("mtu", profile.mtu!!)
								else addCommand(CommandBuilder("mtu").addNoTrueParam())
							}
			)
		}
		// isActive must be non-null or the !! throws; an active profile yields up with no=false.
		addCommand(CommandBuilder("up")
				.addParam("no", !profile.isActive!!)
		)
		addParam("ccp", false)
		addParam("description", profile.description)
		// Here the via value comes from innerInterfaceName; with no via, connect is still sent
		// with an empty via and role misc is added.
		if (profile.via != null) {
			addCommand(CommandBuilder("connect")
					.addParam("via", profile.via!!.innerInterfaceName)
					.addParam("no", false)
			)
		} else {
			addCommand(
					CommandBuilder("connect")
							.addParam("via", "")
							.addParam("no", false)
			)
			addParams("role", arrayListOf("misc"))
		}
		// serviceAddress supplies the peer; null or empty sends peer with no=true.
		if (profile.serviceAddress.isNullOrEmpty()) {
			addCommand(CommandBuilder("peer").addParam("no", true))
		} else {
			addParam("peer", profile.serviceAddress)
		}
		addIpv6cpParamOrRemoveCommand(
				profile.isIpv6SetupSupport == true,
				profile.inetIpv6Mode ?: Ipv6.MODE.DISABLED)

		addCommand(CommandBuilder("authentication")
				.addParam("identity", profile.username)
				.addParam("password", profile.password)
				.apply {
					// As in the PPPoE save, methods not selected are sent false and the selected
					// one true only when its cmdCode is non-empty.
					AuthMethod.methodsForPpp
							.filter {it != profile.authMethod }
							.forEach {
								addParam(it.cmdCode, false)
							}
					if (profile.authMethod.cmdCode.isNotEmpty()) {
						addParam(profile.authMethod.cmdCode, true)
					}
				})
		addCommand(CommandBuilder("schedule")
				.addParam("no", true)
		)
		addParam("ccp", profile.isCppEnabled)
		addCommand(CommandBuilder("encryption")
				.apply {
					// mppe is true only when isEncryptionEnabled is true; false and null both give
					// false.
					if (profile.isEncryptionEnabled != null) {
						if (profile.isEncryptionEnabled!!) {
							addParam("mppe", true)
						} else {
							addParam("mppe", false)
						}
					} else {
						addParam("mppe", false)
					}
				})
		if (profile.schedule == null) {
			addCommand(CommandBuilder("schedule").addParam("no", true))
		} else {
			addParam("schedule", profile.schedule!!.id)
		}
	}
}
