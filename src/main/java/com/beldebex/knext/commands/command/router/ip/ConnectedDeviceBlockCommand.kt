/*
 * Builds one POST batch for the /rci/ endpoint that sets a device, identified by its MAC, as
 * denied or permitted under ip hotspot host, then adds a SystemConfigSaveCommand to the same
 * batch.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class ConnectedDeviceBlockCommand(
    mac: String,
    isBlocked: Boolean
) :
    MultiCommandBuilder("/rci/", CommandType.POST) {
    init {
        addCommand(
            CommandBuilder("ip").addCommand(
                CommandBuilder("hotspot").addCommand(
                    CommandBuilder("host").apply {
                        addParam("mac", mac)
                        // Only one of deny or permit is sent, as true; the other key is left out
                        // rather than sent as false.
                        if (isBlocked) {
                            addParam("deny", true)
                        } else {
                            addParam("permit", true)
                        }
                    }
                )
            )
        )
        addCommand(SystemConfigSaveCommand())
    }
}
