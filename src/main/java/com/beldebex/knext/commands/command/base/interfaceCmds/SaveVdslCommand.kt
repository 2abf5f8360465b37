/*
 * Builds the ordered batch of interface commands that applies a VDSL profile. It first drops PVC
 * sub-interfaces and takes the profile's interface out of bridge segments it should leave, then
 * sets the operating mode, OLR, carrier and profiles, segment membership, IPoE, IP settings,
 * description, ping check and up/down state, and ends with a configuration save. All of this runs
 * from the init block, where each helper appends commands to the inherited MultiCommandBuilder.
 * The order of calls in init is therefore the order in which the commands are emitted.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment

import java.util.ArrayList

class SaveVdslCommand(profile: VdslManagerProfile, segmentList: ArrayList<OneSegment>, interfaces: List<OneInterface>) : MultiCommandBuilder() {

    /**
     * The order matters: old PVCs and stale bridge memberships are cleared before the new mode and
     * segment are set, and the save comes last so it stores every change queued before it.
     */
    init {
        clearPvcInterfacesCommand(interfaces)
        clearBridgesCommand(profile, segmentList)
        usbDslCommand(profile)
        olrCommand(profile)
        vdslCommand(profile)
        segmentCommand(profile)
        ipoeCommand(profile)
        ipCommand(profile)
        descriptionCommand(profile)
        addPingCheck(profile)
        activeCommand(profile)
        saveCommand()
    }

    /**
     * Every interface whose name contains "UsbDsl0/Pvc" gets an "ipvc" command with no=true under
     * its own name; if none match, nothing is added.
     */
    private fun clearPvcInterfacesCommand(interfaces: List<OneInterface>) {
        interfaces
                .filter { it.interfaceName.contains("UsbDsl0/Pvc") }
                .forEach {
                    addCommand(InterfaceCommand().addCommand(
                            CommandBuilder(it.interfaceName).addCommand(
                                    CommandBuilder("ipvc").addParam("no", true)
                            )
                    ))
                }
    }

    private fun clearBridgesCommand(profile: VdslManagerProfile, segmentList: ArrayList<OneSegment>) {
        for (seg in segmentList) {
            // The interface leaves a segment either in INET mode, where no bridge is used, or when
            // the segment is not usedBy[0], the bridge target. Because of short-circuiting, usedBy
            // is only read outside INET mode, and it must then hold at least one entry.
            if (profile.operatingMode == OperatingMode.INET || profile.usedBy[0].name != seg.name) {
                for (intName in seg.interfacesNames) {
                    // If the name is listed twice in one segment, the removal command is queued
                    // twice.
                    if (intName == profile.name) {
                        removeSegmentCommand(seg, profile.name)
                    }
                }
            }
        }
    }

    /**
     * Joins the segment's remaining names with commas, skipping the removed name and empty names.
     * For example, ["Lan","Vdsl0","","Wifi"] without "Vdsl0" gives "Lan,Wifi", which becomes the
     * segment's "iseg include" value.
     */
    private fun removeSegmentCommand(segment: OneSegment, removedInterfaceName: String) {
        var newInterfacesString = ""

        for (j in segment.interfacesNames.indices) {
            if (segment.interfacesNames[j] != removedInterfaceName) {
                if (segment.interfacesNames[j].isNotEmpty()) {
                    // A comma is written only before a later entry, so the list never starts or
                    // ends with one.
                    if (newInterfacesString.isNotEmpty()) {
                        newInterfacesString += ","
                    }
                    newInterfacesString += segment.interfacesNames[j]
                }
            }
        }

        val cmd = CommandBuilder(segment.name).addCommand(CommandBuilder("iseg").addParam("include", newInterfacesString))
        addCommand(InterfaceCommand().addCommand(cmd))
    }

    private fun usbDslCommand(profile: VdslManagerProfile) {
        // The !! throws if the chosen mode carries no code; the same holds for frequencyType
        // below.
        val cmd = CommandBuilder("operating-mode").addParam("mode", profile.operatingMode.code!!)
        addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addCommand(cmd)))
    }

    private fun olrCommand(profile: VdslManagerProfile) {
        val cmd = CommandBuilder("olr").addParam("no", true)
        addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addCommand(cmd)))
    }

    private fun vdslCommand(profile: VdslManagerProfile) {
        val cmd = CommandBuilder("vdsl").addParam("carrier", profile.frequencyType.code!!)

        val cmdsList = ArrayList<CommandBuilder>()
        // Each profilesList entry is cast to a (String, Boolean) pair and becomes a "profile"
        // sub-command with no = !enabled. For example, ("p1", false) gives profile p1 with
        // no=true, and ("p1", true) gives no=false.
        @Suppress("UNCHECKED_CAST")
        (0 until profile.profilesList.size).mapTo(cmdsList) { CommandBuilder("").addParam("profile", profile.profilesList[it].first as String).addParam("no", !(profile.profilesList[it].second as Boolean)) }
        cmd.addParams("profile", *cmdsList.toTypedArray())

        // A PSD mask is sent only in BRIDGE_SERVER mode and only when the mask is non-empty.
        if (profile.operatingMode == OperatingMode.BRIDGE_SERVER && profile.psdMask.isNotEmpty()) {
            cmd.addCommand(CommandBuilder("psdmask").addParam("mask", profile.psdMask))
        }

        addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addCommand(cmd)))
    }

    private fun segmentCommand(profile: VdslManagerProfile) {
        if (profile.operatingMode == OperatingMode.BRIDGE_CLIENT || profile.operatingMode == OperatingMode.BRIDGE_SERVER) {
            // In bridge modes, usedBy[0] must be a OneSegment, or the cast throws
            // ClassCastException.
            val newSegment = profile.usedBy[0] as OneSegment
            addSegmentCommand(newSegment, profile.name)
        }
    }

    /**
     * Drops any existing copy of the added name and appends it at the end, so it appears once. For
     * example, ["Lan","Vdsl0"] plus "Vdsl0": at j=0 "Lan," is written because j+1<2, j=1 is
     * skipped, and the appended name gives "Lan,Vdsl0".
     */
    private fun addSegmentCommand(segment: OneSegment, addInterfaceName: String) {
        var newInterfacesString = ""

        for (j in segment.interfacesNames.indices) {
            if (segment.interfacesNames[j] != addInterfaceName) {
                if (segment.interfacesNames[j].isNotEmpty()) {
                    newInterfacesString += segment.interfacesNames[j]
                    if (j + 1 < segment.interfacesNames.size || addInterfaceName.isNotEmpty()) {
                        newInterfacesString += ","
                    }
                }
            }
        }

        newInterfacesString += addInterfaceName

        val cmd = CommandBuilder(segment.name).addCommand(CommandBuilder("iseg").addParam("include", newInterfacesString))
        addCommand(InterfaceCommand().addCommand(cmd))
    }

    private fun ipoeCommand(profile: VdslManagerProfile) {
        if (profile.operatingMode != OperatingMode.INET) {
            val cmd = CommandBuilder("ipoe")
            // All five IPoE parameters are sent with empty strings in every mode except INET.
            cmd.addParam("inet-vlan", "")
            cmd.addParam("voip-vlan", "")
            cmd.addParam("iptv-vlan", "")
            cmd.addParam("voip-port", "")
            cmd.addParam("iptv-port", "")
            addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addCommand(cmd)))
        }
    }

    private fun ipCommand(profile: VdslManagerProfile) {
        // Only INET gets a full IP configuration; every bridge mode instead has its IP address,
        // DNS and gateway cleared.
        if (profile.operatingMode == OperatingMode.INET) {
            addIpCommand(profile)
        } else {
            addNoIpCommand(profile)
        }
    }

    private fun addIpCommand(profile: VdslManagerProfile) {
        val cmd = CommandBuilder("ip")

        val tcpCommand = CommandBuilder("tcp").addCommand(CommandBuilder("adjust-mss").addParam("no", true))

        val ttlCommand = CommandBuilder("adjust-ttl")
        // When isNoDecrementTtl is true, TTL is incremented by 1; otherwise the TTL adjustment is
        // removed.
        if (profile.isNoDecrementTtl) {
            ttlCommand.addParam("inc", true).addParam("value", 1)
        } else {
            ttlCommand.addParam("no", true)
        }

        val addressCommand = CommandBuilder("address")
        when (profile.ipSettingsType) {
            IpSettingsType.MANUAL -> {
                cmd.addCommand(tcpCommand)
                cmd.addCommand(ttlCommand)
                addressCommand
                        .addCommand(CommandBuilder("dhcp").addParam("no", true))
                        .addParam("address", profile.ip)
                        .addParam("mask", profile.mask)
            }
            IpSettingsType.AUTO -> {
                cmd.addCommand(tcpCommand)
                cmd.addCommand(ttlCommand)
                addressCommand
                        .addParam("no", true)
                        .addParam("dhcp", true)
            }
            // NO_IP sends neither the TCP MSS nor the TTL command, and only clears the address and
            // DHCP.
            IpSettingsType.NO_IP -> {
                addressCommand.addParam("no", true).addCommand(CommandBuilder("dhcp").addParam("no", true))
            }
        }

        cmd.addCommand(addressCommand)

        // All three DNS values go into one "name-server" parameter group in this order.
        cmd.addParams("name-server", profile.dns1, profile.dns2, profile.dns3)

        // A null gateway and an empty gateway are treated alike and both produce "gateway no".
        if (profile.gateway != null && profile.gateway?.isNotEmpty() == true) {
            cmd.addParam("gateway", profile.gateway)
        } else {
            cmd.addCommand(CommandBuilder("gateway").addParam("no", true))
        }

        // Without an MTU, the MTU setting is explicitly removed rather than left unchanged.
        if (profile.mtu != null) {
            cmd.addParam("mtu", profile.mtu)
        } else {
            cmd.addCommand(CommandBuilder("mtu").addParam("no", true))
        }

        addCommand(InterfaceCommand()
                .addCommand(CommandBuilder(profile.name).addCommand(cmd)))
        // The IP priority command is queued only on the INET path, right after the interface's ip
        // block.
        addCommand(SetInterfaceIpPrioCommand(profile))
    }

    private fun addNoIpCommand(profile: VdslManagerProfile) {
        val cmd = CommandBuilder("ip")
        cmd.addCommand(CommandBuilder("address").addParam("no", true))
        cmd.addCommand(CommandBuilder("name-server").addParam("no", true))
        cmd.addCommand(CommandBuilder("gateway").addParam("no", true))
        addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addCommand(cmd)))

        // Clearing "ip global" is queued as a separate interface command, after the address,
        // name-server and gateway clearing.
        addCommand(InterfaceCommand()
                .addCommand(CommandBuilder(profile.name)
                        .addCommand(CommandBuilder("ip")
                                .addCommand(CommandBuilder("global")
                                        .addParam("no", true)))))
    }

    private fun descriptionCommand(profile: VdslManagerProfile) {
        if (profile.operatingMode == OperatingMode.INET) {
            addCommand(InterfaceCommand().addCommand(CommandBuilder(profile.name).addParam("description", profile.description)))
        }
    }

    private fun addPingCheck(profile: VdslManagerProfile) {
        val pingCheck = profile.pingCheck
        if (pingCheck != null) {
            // A configuring PingCheckCommand is added only for types other than OFF and AUTO.
            // PingCheckOffCommand follows whenever pingCheck is non-null, and a null pingCheck
            // adds nothing.
            if (pingCheck.pingCheckType != PingCheckType.OFF && pingCheck.pingCheckType != PingCheckType.AUTO) {
                addCommand(PingCheckCommand(pingCheck))
            }

            addCommand(PingCheckOffCommand(profile.name, pingCheck))
        }
    }

    private fun activeCommand(profile: VdslManagerProfile) {
        // The !! throws if isActive is null. When active, the profile's own interface is brought
        // up; when inactive, the down command goes to UsbDsl0 whatever profile.name is.
        if (profile.isActive!!) {
            addCommand(InterfaceCommand()
                    .addCommand(CommandBuilder(profile.name)
                            .addCommand(CommandBuilder("up").addParam("no", false))))
        } else {
            // for deactivating - main element is VDSL interface
            addCommand(InterfaceCommand()
                    .addCommand(CommandBuilder("UsbDsl0")
                            .addCommand(CommandBuilder("up").addParam("no", true))))
        }
    }

    private fun saveCommand() {
        // Saving the system configuration is queued last, after every interface command from init.
        addCommand(CommandBuilder("system").addCommand(CommandBuilder("configuration").addParam("save", true)))
    }
}
