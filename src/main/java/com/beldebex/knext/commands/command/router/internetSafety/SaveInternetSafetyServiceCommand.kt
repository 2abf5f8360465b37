/*
 * Builds a POST batch that turns internet safety services on or off, assigns device profiles and
 * credentials for the active service, then saves the configuration. buildCmd sets service states
 * first. It then handles the first active model that is a service, adding profile assignments only
 * when changeState is true and adding credentials in either case. The save comes last.
 */
package com.beldebex.knext.commands.command.router.internetSafety

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel

class SaveInternetSafetyServiceCommand: MultiCommandBuilder {

    @JvmOverloads
    constructor(models: ArrayList<BaseInternetSafetyModel>, changeState:Boolean = true): super(CommandType.POST) {
        buildCmd(models, changeState)
    }

    constructor(model: BaseInternetSafetyModel, changeState:Boolean): this(arrayListOf(model), changeState)

    private fun buildCmd(models: ArrayList<BaseInternetSafetyModel>, changeServiceState: Boolean) {

        if(changeServiceState) setServicesState(models)

        // The first active model in list order wins and later active ones are ignored. For [A
        // inactive, B active, C active], B is chosen.
        var activeModel: BaseInternetSafetyModel? = null
        for (i in 0 until models.size) {
            if (activeModel == null && models[i].isActive) {
                activeModel = models[i]
            }
        }

        // If no model is active, or the active one is not a service, both profiles and credentials
        // are skipped.
        if(activeModel?.isService == true) {
            if(changeServiceState) setDeviceProfiles(activeModel)
            setServicesAuth(activeModel)
        }

        addCommand(SystemConfigSaveCommand())
    }

    private fun setServicesState(models: ArrayList<BaseInternetSafetyModel>) {

        // Each service model gets enable set to its isActive, so inactive services are explicitly
        // disabled.
        models.forEach {
            if (it.isService) {
                addCommand(CommandBuilder(it.type.serviceName).addParam("enable", it.isActive))
            }
        }
    }

    private fun setDeviceProfiles(model: BaseInternetSafetyModel) {
        // Without a default profile no assign command is sent at all, including the per-device
        // entries.
        if(model.defaultProfile == null) {
            return
        }

        val assignCommands = mutableListOf<CommandBuilder>()
        // The first entry holds the default profile with no host. Each device then adds its own
        // profile keyed by MAC, and its profileType must be non-null.
        assignCommands.add(CommandBuilder().addParam(model.type.assignProp, model.defaultProfile!!.code))

        model.devices.forEach {
            assignCommands.add(CommandBuilder().addParam(model.type.assignProp, it.profileType!!.code).addParam("host", it.mac))
        }

        addCommand(CommandBuilder(model.type.serviceName).addParams("assign", *assignCommands.toTypedArray()))
    }

    private fun setServicesAuth(model: BaseInternetSafetyModel) {
        // Credentials are sent only for account-based models, and getAuthData must then be
        // non-null.
        if (model.isWithAccount())
            addCommand(CommandBuilder(model.type.serviceName)
                    .addParam("login", model.getAuthData()!!.login)
                    .addParam("password", model.getAuthData()!!.getPassword()))
    }

}
