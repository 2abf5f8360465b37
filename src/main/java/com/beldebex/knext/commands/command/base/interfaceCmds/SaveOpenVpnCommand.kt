/*
 * Assembles a three-part batch for saving an OpenVPN interface: an interface command that turns
 * authentication off for the named profile, an interface command carrying the connection settings,
 * and a system configuration save. The init block adds them in that order, so the save is the last
 * entry added. Building the batch also changes the profile, because the settings step writes
 * profile.isGlobal so that the global flag is resent only when it changes.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile

class SaveOpenVpnCommand(profile: OpenVpnManagerProfile) : MultiCommandBuilder() {

    init {
        authCommand(profile)
        vpnCommand(profile)
        saveCommand()
    }

    /**
     * Authentication is switched off in its own interface command, apart from the settings built
     * in vpnCommand.
     */
    private fun authCommand(profile: OpenVpnManagerProfile) {
        addCommand(
                InterfaceCommand().addCommand(
                        CommandBuilder(profile.name)
                                .addCommand(
                                        CommandBuilder("authentication")
                                                .addParam("no", true)
                                )))
    }

    private fun vpnCommand(profile: OpenVpnManagerProfile) {
        // profile.isActive must be non-null here or the !! throws; the up command carries the
        // inverted value, so an active profile yields no=false.
        val vpnCommand = CommandBuilder(profile.name)
                .addParam("description", profile.description)
                .addParams("role", "misc")
                .addCommand(CommandBuilder("up")
                        .addParam("no", !profile.isActive!!)
                )
                .addCommand(CommandBuilder("ip")
                        .addCommand(CommandBuilder("tcp")
                                .addCommand(CommandBuilder("adjust-mss")
                                        .apply {
                                            // Exactly one parameter is set on adjust-mss:
                                            // autoTcpmss true gives pmtu=true, false gives
                                            // no=true.
                                            if (profile.autoTcpmss) {
                                                addParam("pmtu", true)
                                            } else {
                                                addParam("no", true)
                                            }
                                        })
                        )
                        .addCommand(CommandBuilder("address")
                                .addParam("no", true)
                        )
                        .addParam("name-server", false)
                        .apply {
                            // The global command is included only for a new profile or when the
                            // remembered isGlobal differs from isUsedForInternet. Example:
                            // isGlobal false and isUsedForInternet true adds global with
                            // auto=true, and the assignment below sets isGlobal to true, so
                            // building again from the same profile leaves global out.
                            if (profile.isNew
                                    || profile.isGlobal != profile.isUsedForInternet) {
                                addCommand(CommandBuilder("global")
                                        .apply {
                                            if (profile.isUsedForInternet) {
                                                addParam("auto", true)
                                            } else {
                                                addParam("no", true)
                                            }
                                        })
                                profile.isGlobal = profile.isUsedForInternet
                            }
                        }
                        .addParam("mtu", profile.mtu.toString())
                )
                .addCommand(CommandBuilder("openvpn")
                        .addCommand(CommandBuilder("connect")
                                .addParam("via", profile.via?.interfaceName ?: "")
                                .addParam("no", false)
                        )
                        .addParam("accept-routes", profile.isAcceptRoutes)
                        .addCommand(
                                CommandBuilder("config")
                                        .addParam("config", profile.config)
                        )
                )
                .apply {
                    // Without a schedule, a nested schedule command with no=true is sent;
                    // otherwise only the schedule id is added as a parameter.
                    if (profile.schedule == null) {
                        addCommand(CommandBuilder("schedule").addParam("no", true))
                    } else {
                        addParam("schedule", profile.schedule!!.id)
                    }
                }

        addCommand(InterfaceCommand().addCommand(vpnCommand))
    }

    private fun saveCommand() {
        addCommand(CommandBuilder("system")
                .addCommand(
                        CommandBuilder("configuration")
                                .addParam("save", true)
                )
        )
    }
}
