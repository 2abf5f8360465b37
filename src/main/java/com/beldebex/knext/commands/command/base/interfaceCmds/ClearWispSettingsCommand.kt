/*
 * Assembles one batched POST to "/rci/" that resets a WISP profile's interface settings,
 * optionally removes its ping-check profile, and then saves the configuration. The init block runs
 * three helpers in a fixed order, and each appends one top-level builder through
 * MultiCommandBuilder.addCommand. As a result, build() emits a JSON array in that same order:
 * reset, then optional ping-check removal, then save.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile

class ClearWispSettingsCommand(profile: WispManagerProfile, private val hasComponentPingCheck: Boolean) : MultiCommandBuilder() {

    init {
        addWispCommand(profile)
        addPingCheckCommand(profile)
        addSaveCommand()
    }


    /**
     * Inside each apply block the receiver is the nested CommandBuilder, so those addCommand calls
     * nest children; only the call at the end appends to this batch.
     */
    private fun addWispCommand(profile: WispManagerProfile) {
        val wispCommand = CommandBuilder(profile.name).apply {
            addCommand(CommandBuilder("up").addParam("no", true))
            addCommand(CommandBuilder("ssid").addParam("ssid", ""))
            addCommand(CommandBuilder("description").addParam("no", true))
            addCommand(CommandBuilder("encryption").apply {
                addCommand(CommandBuilder("enable").addParam("no", true))
                addCommand(CommandBuilder("wpa").addParam("no", true))
                addCommand(CommandBuilder("wpa2").addParam("no", true))
                // The key list is set to empty rather than negated with "no", unlike the flags
                // around it.
                addParams("key", emptyList())

            })
            addCommand(CommandBuilder("authentication").apply {
                addCommand(CommandBuilder("wpa-psk").addParam("psk", "").addParam("no", true))
            })
            addCommand(CommandBuilder("wps").addParam("no", true))
            addCommand(CommandBuilder("ip").apply {
                addCommand(CommandBuilder("address").apply {
                    addCommand(CommandBuilder("dhcp").apply {
                        addParam("no", true)
                    })
                    addParam("address","")
                    addParam("mask","")
                    addParam("no", true)
                })
                addCommand(CommandBuilder("global").addParam("no", true))
                addCommand(CommandBuilder("gateway").addParam("no", true))
                addCommand(CommandBuilder("name-server").addParam("no",true))
            })
        }

        // Wraps the profile builder in an InterfaceCommand and adds it as the first batch entry.
        addCommand(InterfaceCommand().addCommand(wispCommand))

    }

    private fun addPingCheckCommand(profile: WispManagerProfile) {
        // Returns early when there is no ping-check component, so the batch then holds two entries
        // instead of three.
        if (!hasComponentPingCheck) return
        val pingCheckCommand = CommandBuilder("ping-check").apply {
            addCommand(CommandBuilder("profile").apply {
                addParam("no", true)
            })
        }
        val profileCommand = CommandBuilder(profile.name).apply {
            addCommand(pingCheckCommand)
        }

        addCommand(InterfaceCommand().addCommand(profileCommand))
    }

    private fun addSaveCommand() {
        // Added last, after the reset entry and the optional ping-check entry.
        addCommand(CommandBuilder("system")
                .addCommand(CommandBuilder("configuration")
                        .addParam("save", true)))
    }


}
