/*
 * Builds one POST request that creates a proxy interface, sets its protocol, upstream server,
 * connecting interface, global IP use, credentials and schedule, and saves the configuration. All
 * commands are queued in the init block from the constructor properties, so the object is fully
 * built once constructed. serverAddress is split into a host and an optional port before the
 * upstream command is made. The global IP setting depends on the old and new internet-use flags
 * and on order, and an order below zero is never sent.
 */
package com.beldebex.knext.commands.command.router.connections

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Proxy

class ProxyCmd(
    private val ifaceName: String,
    private val useForInternetOldState: Boolean = false,
    private val useForInternet: Boolean,
    private val connectionName: String,
    private val serverAddress: String,
    private val selectedScheduleId: String,
    private val selectedVia: String,
    private val selectedProtocol: Proxy.Protocol.Proto,
    private val username: String? = null,
    private val password: String? = null,
    private val order: Int
) : MultiCommandBuilder(
    CommandType.POST
) {
    init {
        addCommand(CommandBuilder("interface").addParam("name", ifaceName))
        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(ifaceName)
                        .addParam("description", connectionName)
                        .also {
                            // Both values are assigned in each branch below, which Kotlin requires
                            // before they are read.
                            val server: String
                            val port: String?

                            if (serverAddress.contains(":")) {
                                // Splits on every colon but reads only the first two parts:
                                // "proxy.local:3128" gives host "proxy.local" and port "3128", and
                                // any text after a second colon is not sent.
                                val addressParts = serverAddress.split(":")
                                server = addressParts[0]
                                port = addressParts[1]
                            } else {
                                server = serverAddress
                                port = null
                            }
                            // proxy is added three times as separate child builders, for protocol,
                            // upstream and connect via.
                            it.addCommand(
                                CommandBuilder("proxy").addCommand(
                                    CommandBuilder("protocol").addParam("proto",
                                        when (selectedProtocol) {
                                            Proxy.Protocol.Proto.HTTP -> "http"
                                            Proxy.Protocol.Proto.HTTPS -> "https"
                                            Proxy.Protocol.Proto.SOCKS5 -> "socks5"
                                        }
                                    )
                                )
                            ).addCommand(
                                CommandBuilder("proxy").addCommand(
                                    CommandBuilder("upstream").also { upstream ->
                                        upstream.addParam("host", server)
                                        // port is sent only when the address held a colon; without
                                        // one only host is set.
                                        port?.let {  upstream.addParam("port", port) }
                                    }
                                )
                            ).addCommand(
                                CommandBuilder("proxy").addCommand(
                                    CommandBuilder("connect").addParam("via", selectedVia)
                                )
                            ).addCommand(
                                CommandBuilder("ip")
                                    .also {
                                        // old true and new false sends global with addNoTrueParam;
                                        // old false and new true sends global auto, plus order
                                        // when it is 0 or more, so order -1 leaves it out.
                                        if (useForInternetOldState && !useForInternet)
                                            it.addCommand(CommandBuilder("global").addNoTrueParam())
                                        else if (!useForInternetOldState && useForInternet)
                                            it.addCommand(
                                                CommandBuilder("global")
                                                    .addParam("auto", true)
                                                    .also {
                                                        if (order > -1)
                                                            it.addParam("order", order)
                                                    }
                                            )
                                        else if (useForInternetOldState && useForInternet) {
                                            // With the flag on both before and after, global is
                                            // re-sent with enabled and order only when order is
                                            // above -1, e.g. order 2 sends it and -1 sends
                                            // nothing; both flags false also add nothing.
                                            if (order > -1) {
                                                it.addCommand(
                                                    CommandBuilder("global")
                                                        .addParam("enabled", true)
                                                        .addParam("order", order)
                                                )
                                            }
                                        }
                                    }
                            )
                        }
                        //Authentication
                        .addCommand(
                            CommandBuilder("authentication")
                                .also {
                                    // A null username or password sends that sub-command with
                                    // addNoTrueParam; an empty string is not null and is sent as
                                    // the value.
                                    if (username != null)
                                        it.addParam("identity", username)
                                    else it.addCommand(CommandBuilder("identity").addNoTrueParam())
                                    if (password != null)
                                        it.addParam("password", password)
                                    else it.addCommand(CommandBuilder("password").addNoTrueParam())
                                }
                        )
                        //Schedule
                        .also {
                            // A non-empty id is sent as the schedule parameter; an empty one sends
                            // schedule with addNoTrueParam.
                            if (selectedScheduleId.isNotEmpty())
                                it.addParam("schedule", selectedScheduleId)
                            else it.addCommand(CommandBuilder("schedule").addNoTrueParam())
                        }
                )
        )
        // Save is queued last so it follows the whole interface configuration.
        addCommand(SystemConfigSaveCommand())
    }
}
