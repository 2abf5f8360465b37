/*
 * Single command to "/rci/components/commit" with reason set to "manual", sent as POST unless
 * another CommandType is passed.
 */
package com.beldebex.knext.commands.command.router.firmware

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder

/**
 * Обновление прошивки роутера
 * */
class UpdateFirmwareCommand(
    type: CommandType = CommandType.POST
) : CommandBuilder("", "/rci/components/commit", type) {

    init {
        addParam("reason", "manual")
    }
}
