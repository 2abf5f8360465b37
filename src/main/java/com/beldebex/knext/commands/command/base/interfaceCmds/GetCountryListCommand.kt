package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

/**
 * Получить доступные страны
 */
class GetCountryListCommand(interfaceName:String):CommandBuilder("","/rci/show/interface/country-codes/country-code?name=$interfaceName",CommandType.GET)
