/*
 * Describes a POST to the USB power-cycle path carrying the interface name and a pause value of
 * 2000.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

/**
 * Перезагрузка модема
 *
 */
class RebootModemCommand(interfaceName:String?):CommandBuilder("","/rci/interface/usb/power-cycle",CommandType.POST){
    init {
        // A null interfaceName is handed to addParam unchanged.
        addParam("name",interfaceName)
        addParam("pause",2000)
    }
}
