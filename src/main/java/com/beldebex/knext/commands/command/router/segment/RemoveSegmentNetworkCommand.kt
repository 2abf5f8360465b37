/*
 * Builds an interface command for one named interface with a fixed series of settings, passed
 * through addNoTrueCommand, addNoTrueParam and blank values: up, ssid, hide-ssid, encryption,
 * schedule, authentication, wps, wmm, ft and rrm. The private helper assembles the whole sub-tree
 * and attaches it as a single child.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class RemoveSegmentNetworkCommand(interfaceName: String) : CommandBuilder("interface") {
    init {
        addCommand(interfaceName)
    }

    /**
     * Builds the per-interface node first and attaches it last. The encryption key gets an empty
     * list, and wpa-psk gets an empty psk string.
     */
    private fun addCommand(interfaceName: String) {
        val segmentCommand = CommandBuilder(interfaceName)
        segmentCommand
            .addNoTrueCommand("up")
            .addNoTrueCommand("ssid")
            .addNoTrueCommand("hide-ssid")
            .addCommand(
                CommandBuilder("encryption")
                    .addNoTrueCommand("enable")
                    .addNoTrueCommand("wpa")
                    .addNoTrueCommand("wpa2")
                    .addParams("key", emptyList())
            )
            .addNoTrueCommand("schedule")
            .addCommand(
                CommandBuilder("authentication")
                    .addCommand(
                        CommandBuilder("wpa-psk")
                            .addParam("psk", "")
                            .addNoTrueParam()
                    )
            )
            .addNoTrueCommand("wps")
            .addNoTrueCommand("wmm")
            .addCommand(
                CommandBuilder("ft")
                    .addNoTrueCommand("enable")
                    .addNoTrueCommand("mdid")
                    .addNoTrueCommand("otd")
            )
            .addNoTrueCommand("rrm")

        addCommand(segmentCommand)
    }
}
