/*
 * Describes a parameterless POST to the configuration save path, with an empty command name.
 */
package com.beldebex.knext.commands.command.base.interfaceCmds

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SaveConfigurationCommand:CommandBuilder("","/rci/system/configuration/save",CommandType.POST)
