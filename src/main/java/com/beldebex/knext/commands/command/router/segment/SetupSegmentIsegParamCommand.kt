/*
 * Builds an "interface <bridgeName> iseg" command whose params are only the optional arguments
 * that were given.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SetupSegmentIsegParamCommand(bridgeName: String,
                                   include: String? = null,
                                   vlanPort: String? = null,
                                   vlan: String? = null,
                                   port: String? = null
) : CommandBuilder("interface") {
    init {
        val dealerCmd = CommandBuilder(bridgeName)
        val isegValue = CommandBuilder("iseg")
        // Null arguments are omitted rather than sent empty. For example, passing only include
        // yields an iseg node with a single include param.
        include?.let { isegValue.addParam("include", it) }
        vlanPort?.let { isegValue.addParam("vlan-port", it) }
        vlan?.let { isegValue.addParam("vlan", it) }
        port?.let { isegValue.addParam("port", it) }

        dealerCmd.addCommand(isegValue)

        addCommand(dealerCmd)
    }
}
