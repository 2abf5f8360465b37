/*
 * Builds a POST batch for "/rci/" that writes remote-access settings. It queues one "ip" command
 * for each of http, telnet and ssh, in that order, skipping any model that is null, then a
 * SystemConfigSaveCommand. Each command sets the service's port and a nested "security-level"
 * block of boolean flags. Only http can also get an "ssl" block, filled from httpsPort. With all
 * three models null, only the save command is sent.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels

class SaveAccessSettingsCommand(
        remoteAccessIpModels: RemoteAccessIpModels,
        httpsPort: String?
) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {
        remoteAccessIpModels.http?.let {
            // Each security-level flag falls back to false when securityLevel or the flag itself
            // is null, so every flag is always sent. For http the flags are public, private and
            // ssl.
            addCommand(
                    CommandBuilder("ip")
                            .addCommand(
                                    CommandBuilder("http")
                                            .addParam("port", it.port.toString())
                                            .addCommand(
                                                    CommandBuilder("security-level")
                                                            .addParam("public", it.securityLevel?.`public` ?: false)
                                                            .addParam("private", it.securityLevel?.`private` ?: false)
                                                            .addParam("ssl", it.securityLevel?.ssl ?: false)
                                            ).also { cb ->
                                                httpsPort?.let {
                                                    // An empty httpsPort is treated like a null one and
                                                    // adds no ssl block. For example, "443" yields an
                                                    // ssl block with port "443", while "" adds nothing.
                                                    if (httpsPort.isNotEmpty()) {
                                                        // The ssl block is attached to the http builder cb
                                                        // inside also, so it sits beside security-level
                                                        // rather than at the "ip" level.
                                                        cb.addCommand(
                                                                CommandBuilder("ssl")
                                                                        .addParam("port", httpsPort)
                                                        )
                                                    }
                                                }
                                            }
                            )
            )
        }

        remoteAccessIpModels.telnet?.let {
            // Telnet, and ssh below, use the same port and security-level shape as http, but with
            // only the public and private flags and never an ssl block.
            addCommand(
                    CommandBuilder("ip")
                            .addCommand(
                                    CommandBuilder("telnet")
                                            .addParam("port", it.port.toString())
                                            .addCommand(
                                                    CommandBuilder("security-level")
                                                            .addParam("public", it.securityLevel?.`public` ?: false)
                                                            .addParam("private", it.securityLevel?.`private` ?: false)
                                            )
                            )
            )
        }

        remoteAccessIpModels.ssh?.let {
            addCommand(
                    CommandBuilder("ip")
                            .addCommand(
                                    CommandBuilder("ssh")
                                            .addParam("port", it.port.toString())
                                            .addCommand(
                                                    CommandBuilder("security-level")
                                                            .addParam("public", it.securityLevel?.`public` ?: false)
                                                            .addParam("private", it.securityLevel?.`private` ?: false)
                                            )
                            )
            )
        }
        addCommand(SystemConfigSaveCommand())
    }
}
