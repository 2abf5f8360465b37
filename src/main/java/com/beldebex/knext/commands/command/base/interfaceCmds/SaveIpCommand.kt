/*
 * Describes a request to the ip path for the profile's interface with a name-server list: first an
 * entry negating name servers on that interface, then one slot per DNS field.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile

/**
 * Установка опорных dns
 *
 */
class SaveIpCommand(profile: InternetManagerProfile) : CommandBuilder("", "/rci/ip?name=${profile.name}") {
    init {
        // A DNS value that is null or empty yields null in its slot; for example, dns1 set, dns2
        // empty and dns3 null give the entries clear, dns1, null, null.
        addParams("name-server", CommandBuilder("").addParam("no", true).addParam("interface", profile.name),
                profile.dns1?.let { if(it.isNotEmpty()) CommandBuilder("").addParam("address", profile.dns1).addParam("domain", "").addParam("interface", profile.name) else null },
                profile.dns2?.let { if(it.isNotEmpty()) CommandBuilder("").addParam("address", profile.dns2).addParam("domain", "").addParam("interface", profile.name) else null },
                profile.dns3?.let { if(it.isNotEmpty()) CommandBuilder("").addParam("address", profile.dns3).addParam("domain", "").addParam("interface", profile.name) else null }
        )
    }
}
