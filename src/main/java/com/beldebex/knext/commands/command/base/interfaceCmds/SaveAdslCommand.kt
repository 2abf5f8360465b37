/*
 * Builds an ordered batch of commands that applies an ADSL profile. It sets the line operating
 * mode and OLR on the fixed UsbDsl0 interface, then the profile's ipvc link, IP settings,
 * interface priority, description, global IP order, ping-check and up/down state, and ends with a
 * configuration save. The init block fixes this order, and each private method appends builders to
 * the inherited MultiCommandBuilder via addCommand. The profile needs a non-null pingCheck with a
 * non-null profile name and a non-null isActive, or construction throws at the !! operators.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile

class SaveAdslCommand(profile: AdslManagerProfile) : MultiCommandBuilder() {

	init {
		this.usbDslCommand(profile)
		this.olrCommand()
		this.ipvcCommand(profile)
		this.ipCommand(profile)
		this.usbDslIpGlobalCommand(profile)
		this.profileIpGlobalCommand(profile)
		this.profileDescriptionCommand(profile)
		this.addPingCheckCommand(profile)
		this.addSecondPingCheckCommand(profile)
		this.activeCommand(profile)
		this.addSaveCommand()
	}


	private fun usbDslCommand(profile: AdslManagerProfile) {
		val operatingModeBuilder = CommandBuilder("operating-mode")
		// Mode and annex both come from the profile's enum codes and go together under one
		// operating-mode command on UsbDsl0.
		operatingModeBuilder.addParam("mode", profile.operatingMode.code)
		operatingModeBuilder.addParam("annex", profile.annexType.code)

		InterfaceCommand().let {
			it.addCommand(
				CommandBuilder("UsbDsl0")
					.addCommand(operatingModeBuilder)
			)

			this.addCommand(it)
		}
	}

	private fun olrCommand() {
		val olrBuilder = CommandBuilder("olr")
		olrBuilder.addParam("no", true)

		InterfaceCommand().let {
			it.addCommand(
				CommandBuilder("UsbDsl0")
					.addCommand(olrBuilder)
			)

			this.addCommand(it)
		}
	}

	private fun ipvcCommand(profile: AdslManagerProfile) {
		// The ipvc link always gets the inet role and an empty port, while VPI, VCI and
		// encapsulation come from the profile. The same interface command also marks the profile
		// interface up.
		val ipvcBuilder = CommandBuilder("ipvc")
		ipvcBuilder.addParam("role", "inet")
		ipvcBuilder.addParam("port", "")
		ipvcBuilder.addParam("vpi", profile.vpiString)
		ipvcBuilder.addParam("vci", profile.vciString)
		ipvcBuilder.addParam("encapsulation", profile.encapsulationType.code)

		CommandBuilder(profile.name).let {
			it.addParam("up", true)
			it.addCommand(ipvcBuilder)

			InterfaceCommand().let { command ->
				command.addCommand(it)

				this.addCommand(command)
			}
		}
	}


	private fun ipCommand(profile: AdslManagerProfile) {
		val ipBuilder = CommandBuilder("ip")
		val tcpBuilder = CommandBuilder("tcp")
		val mssBuilder: CommandBuilder = CommandBuilder("adjust-mss").addParam("no", true)
		val tcpCommand = tcpBuilder.addCommand(mssBuilder)
		val ttlBuilder = CommandBuilder("adjust-ttl")
		// With isNoDecrementTtl set, adjust-ttl gets inc with value 1; otherwise adjust-ttl is
		// negated.
		if (profile.isNoDecrementTtl) {
			ttlBuilder.addParam("inc", true)
			ttlBuilder.addParam("value", 1)
		} else {
			ttlBuilder.addParam("no", true)
		}

		val addressBuilder = CommandBuilder("address")
		// Only AUTO and MANUAL attach the TCP MSS and TTL subcommands. NO_IP clears the address
		// and DHCP without them, and any other type leaves the address builder with no parameters.
		when (profile.ipSettingsType) {
			IpSettingsType.NO_IP -> {
				addressBuilder.addParam("no", true)
				addressBuilder.addCommand(CommandBuilder("dhcp").addParam("no", true))
			}
			IpSettingsType.AUTO -> {
				ipBuilder.addCommand(tcpCommand)
				ipBuilder.addCommand(ttlBuilder)
				addressBuilder.addParam("no", true)
				addressBuilder.addParam("dhcp", true)
			}
			IpSettingsType.MANUAL -> {
				ipBuilder.addCommand(tcpCommand)
				ipBuilder.addCommand(ttlBuilder)
				// MANUAL turns DHCP off and sets the static address and mask from the profile.
				addressBuilder.addCommand(CommandBuilder("dhcp").addParam("no", true))
					.addParam("address", profile.ip)
					.addParam("mask", profile.mask)
			}
			else -> {}
		}

		ipBuilder.addCommand(addressBuilder)
			.addParams("name-server", profile.dns1, profile.dns2, profile.dns3)

		val gateway = profile.gateway

		// A null or empty gateway queues a gateway-negating subcommand instead of an empty gateway
		// value.
		if (gateway?.isNotEmpty() == true) {
			ipBuilder.addParam("gateway", gateway)

		} else {
			ipBuilder.addCommand(CommandBuilder("gateway").addParam("no", true))
		}

		// A null MTU likewise negates mtu instead of sending a value.
		if (profile.mtu != null) {
			ipBuilder.addParam("mtu", profile.mtu)

		} else {
			ipBuilder.addCommand(CommandBuilder("mtu").addParam("no", true))
		}

		CommandBuilder(profile.name).let {
			it.addCommand(ipBuilder)

			InterfaceCommand().let { command ->
				command.addCommand(it)

				this.addCommand(command)
			}
		}
	}

	private fun usbDslIpGlobalCommand(profile: AdslManagerProfile) {
		this.addCommand(
			SetInterfaceIpPrioCommand(profile)
		)
	}

	private fun profileIpGlobalCommand(profile: AdslManagerProfile) {

		// Sets the description parameter on the profile's interface from profile.description.
		this.addCommand(
			InterfaceCommand().addCommand(
				CommandBuilder(profile.name).addParam("description", profile.description)
			)
		)
	}

	private fun profileDescriptionCommand(profile: AdslManagerProfile) {

		this.addCommand(
			InterfaceCommand().addCommand(
				CommandBuilder(profile.name)
					.addCommand(CommandBuilder("ip")
						.addCommand(CommandBuilder("global").addParam("enabled", true).addParam("order","auto"))
					)
			)
		)
	}

	private fun addPingCheckCommand(profile: AdslManagerProfile) {
		// Both !! operators throw if the profile has no ping-check or the ping-check has no
		// profile name, even when the type is OFF.
		val pingCheck = profile.pingCheck!!
		val pingBuilder = CommandBuilder(pingCheck.profile!!)

		when (pingCheck.pingCheckType) {
			// OFF queues the per-interface ping-check command from here and returns, so no
			// top-level ping-check profile command is added.
			PingCheckType.OFF -> {
				this.addSecondPingCheckCommand(profile)
				return
			}
			PingCheckType.AUTO -> pingBuilder.addParam("no", true)

			PingCheckType.ICMP,
			PingCheckType.TCP,
			PingCheckType.TLS -> {
				pingBuilder.addParams("host", pingCheck.host)
				pingBuilder.addCommand(CommandBuilder("update-interval").addParam("seconds", pingCheck.updateInterval))
				pingBuilder.addParam("mode", pingCheck.mode)
				pingBuilder.addCommand(CommandBuilder("max-fails").addParam("count", pingCheck.maxFails))

				// Port is sent only for TCP. ICMP and TLS share the remaining host, interval, mode
				// and max-fails settings.
				if (pingCheck.pingCheckType == PingCheckType.TCP) {
					pingBuilder.addParam("port", pingCheck.port)
				}
			}

			else -> {}
		}

		// This ping-check command is added directly, not wrapped in an InterfaceCommand like the
		// per-interface commands.
		CommandBuilder("ping-check").let { pingCheckBuilder ->
			pingCheckBuilder.addCommand(CommandBuilder("profile").addCommand(pingBuilder))
			this.addCommand(pingCheckBuilder)
		}
	}

	private fun addSecondPingCheckCommand(profile: AdslManagerProfile) {

		val pingCheckBuilder = CommandBuilder("ping-check")
		val pingCheckType = profile.pingCheck?.pingCheckType
		// A null pingCheck makes pingCheckType null and falls to the empty else branch, so the
		// queued interface command carries a bare ping-check builder.
		when (pingCheckType) {
			PingCheckType.OFF -> pingCheckBuilder.addCommand(CommandBuilder("profile").addParam("no", true))

			PingCheckType.AUTO -> pingCheckBuilder.addParam("profile", "default")

			PingCheckType.ICMP,
			PingCheckType.TCP,
			PingCheckType.TLS -> {
				val pingCheck = profile.pingCheck!!
				pingCheckBuilder.addParam("profile", pingCheck.profile)
			}

			else -> {}
		}

		CommandBuilder(profile.name).let {
			it.addCommand(pingCheckBuilder)

			InterfaceCommand().let { command ->
				command.addCommand(it)

				this.addCommand(command)
			}
		}
	}

	private fun activeCommand(profile: AdslManagerProfile) {
		// When active, UsbDsl0 is brought up before the profile interface. When inactive, only
		// UsbDsl0 is taken down and the profile interface is left untouched.
		val active = profile.isActive!!
		if (active) {
			this.addCommand(
				InterfaceCommand().addCommand(
					CommandBuilder("UsbDsl0").addCommand(CommandBuilder("up").addParam("no", false))
				)
			)

			this.addCommand(
				InterfaceCommand().addCommand(
					CommandBuilder(profile.name).addCommand(CommandBuilder("up").addParam("no", false))
				)
			)
		} else {
			this.addCommand(
				InterfaceCommand().addCommand(
					CommandBuilder("UsbDsl0").addCommand(CommandBuilder("up").addParam("no", true))
				)
			)
		}
	}


	// system configuration save
	private fun addSaveCommand() {
		// Queued last by init, after every other command in the batch.
		this.addCommand(
			CommandBuilder("system").addCommand(CommandBuilder("configuration").addParam("save", true))
		)
	}
}
