package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

/**
 * Удаление интерфейса из роутера
 */
class DeleteInterfaceCommand(interfaceName:String?, isIpoe: Boolean):CommandBuilder("","/rci/interface${if (isIpoe) "/ipoe" else ""}?name=$interfaceName",CommandType.DELETE)
