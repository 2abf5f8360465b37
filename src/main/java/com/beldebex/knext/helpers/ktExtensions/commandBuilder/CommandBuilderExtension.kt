/*
 * Adds ipv6cp settings to a command builder only when IPv6 setup is supported: a DISABLED mode
 * adds a nested ipv6cp command with the no-true param, and any other mode sets ipv6cp to true.
 */
package com.beldebex.knext.helpers.ktExtensions.commandBuilder

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6

fun CommandBuilder.addIpv6cpParamOrRemoveCommand(
    isIpv6SetupSupport: Boolean,
    ipv6Mode: Ipv6.MODE
): CommandBuilder {
    // The same builder is returned for chaining, and nothing is added when IPv6 setup is
    // unsupported.
    return this.also { builder ->
        if (isIpv6SetupSupport) {
            if (ipv6Mode == Ipv6.MODE.DISABLED) {
                builder.addCommand(CommandBuilder("ipv6cp")
                    .addNoTrueParam()
                )
            } else {
                builder.addParam("ipv6cp", true)
            }
        }
    }
}
