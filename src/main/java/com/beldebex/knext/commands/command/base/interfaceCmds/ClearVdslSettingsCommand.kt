/*
 * Builds an ordered batch of commands that returns one VDSL profile's interface to default
 * settings and then saves the configuration. The constructor queues everything. First, each
 * segment that lists the profile's interface gets a command that re-includes that segment's other
 * interfaces. Next come interface commands that clear ping-check, IP, description, VDSL, IPoE,
 * global IP and OLR settings, and a save command comes last. All work appends to the inherited
 * MultiCommandBuilder through addCommand, so the queue order is the call order.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.FrequencyType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneSegment

import java.util.ArrayList

class ClearVdslSettingsCommand(profile: VdslManagerProfile, segmentList: ArrayList<OneSegment>): MultiCommandBuilder() {

	init {
		// Clearing is queued before saving so the save command sits after every change in the
		// batch.
		this.clearCommand(profile, segmentList)
		this.saveCommand()
	}

	private fun clearCommand(profile: VdslManagerProfile, segmentList: ArrayList<OneSegment>) {

		// Each segment's interface list is scanned for the profile's name, and a segment with no
		// match gets no command. A name listed twice in one segment queues two identical commands.
		for (segment in segmentList) {
			for (segmentsInterface in segment.interfacesNames){
				if (segmentsInterface == profile.name){
					this.removeSegmentCommand(segment, profile.name)
				}
			}
		}

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(CommandBuilder("ping-check")
							.addCommand(CommandBuilder("profile").addParam("no", true)))
				)
		)

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(CommandBuilder("ip")
							.addCommand(CommandBuilder("address")
								.addParam("no", true)
								.addParam("dhcp", true))
							.addParam("name-server", false)
							.addCommand(CommandBuilder("gateway").addParam("no", true))
							.addCommand(CommandBuilder("mtu").addParam("no", true))
							.addCommand(CommandBuilder("tcp")
								.addCommand(CommandBuilder("adjust-mss").addParam("no", true)))
							.addCommand(CommandBuilder("adjust-ttl")
								.addParam("inc", true)
								.addParam("value", 1))
						)
				)
		)

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(CommandBuilder("description").addParam("no", true))
				)
		)

		// Resets the VDSL line to profile all with the AUTO carrier code and the operating mode to
		// the INET code, both inside one interface command.
		val vdslCommand = CommandBuilder("vdsl")
		vdslCommand.addParam("profile", "all")
		vdslCommand.addParam("carrier", FrequencyType.AUTO.code)

		val operatingModeCommand = CommandBuilder("operating-mode")
		operatingModeCommand.addParam("mode", OperatingMode.INET.code)
 
		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(vdslCommand)
						.addCommand(operatingModeCommand)
				)
		)

		// Every IPoE VLAN and port parameter is given an empty string.
		val ipoeCommand = CommandBuilder("ipoe")
			ipoeCommand.addParam("inet-vlan", "")
			ipoeCommand.addParam("voip-vlan", "")
			ipoeCommand.addParam("iptv-vlan", "")
			ipoeCommand.addParam("voip-port", "")
			ipoeCommand.addParam("iptv-port", "")

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(ipoeCommand)
				)
		)

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name)
						.addCommand(CommandBuilder("ip").addCommand(CommandBuilder("global").addParam("no", true)))
				)
		)

		this.addCommand(
			InterfaceCommand()
				.addCommand(
					CommandBuilder(profile.name).addCommand(CommandBuilder("olr").addParam("no", true))
				)
		)

	}


	private fun removeSegmentCommand(segment: OneSegment, removedInterfaceName: String) {
		// Builds the segment's member list without the removed interface and skips empty names.
		// For interfaces ["A", "", "B", "C"] with "B" removed, the result is "A,C". If nothing
		// remains, the include parameter is an empty string.
		var interfacesNamesToConnect = ""

		for (i in segment.interfacesNames.indices) {
			if (segment.interfacesNames[i] != removedInterfaceName && segment.interfacesNames[i].isNotEmpty()) {
				// comma-separated list of the remaining interfaces
				if (interfacesNamesToConnect.isNotEmpty()) {
					interfacesNamesToConnect += ","
				}
				interfacesNamesToConnect += segment.interfacesNames[i]
			}
		}

		this.addCommand(
			InterfaceCommand().addCommand(
				CommandBuilder(segment.name).addCommand(
					CommandBuilder("iseg").addParam("include", interfacesNamesToConnect)
				)
			)
		)
	}

	private fun saveCommand() {
		this.addCommand(
			CommandBuilder("system").addCommand(
				CommandBuilder("configuration")
					.addParam("save", true)
			)
		)
	}
}
