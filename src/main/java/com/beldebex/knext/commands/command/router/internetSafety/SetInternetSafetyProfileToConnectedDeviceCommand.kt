/*
 * Assigns the model's default profile to one connected device, addressed by MAC, through the
 * service's assign command, then saves the configuration. defaultProfile must be non-null, or
 * construction throws.
 */
package com.beldebex.knext.commands.command.router.internetSafety

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel

class SetInternetSafetyProfileToConnectedDeviceCommand(cd: ConnectedDevice, model: BaseInternetSafetyModel) : MultiCommandBuilder(CommandType.POST) {

    init {
        addCommand(CommandBuilder(model.type.serviceName)
                .addParams("assign", CommandBuilder().addParam(model.type.assignProp, model.defaultProfile!!.code)
                        .addParam("host", cd.mac)))

        // The save follows the assignment so that the change persists.
        addCommand(SystemConfigSaveCommand())
    }
}
