/*
 * Builds a POST batch that edits a route. When editModel is given, it queues an "ip" → "route"
 * command for it with the addNoTrueParam marker. When newModel is given, it queues one without the
 * marker. A SystemConfigSaveCommand follows. Both route commands get their keys by serializing the
 * model with the application's Gson and copying every JSON property into addParam.
 */
package com.beldebex.knext.commands.command.router.ip

import com.google.gson.JsonParser
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.ip.IpRouteModel

class SaveIpRouteCommand(editModel: IpRouteModel?, newModel: IpRouteModel?)
    : MultiCommandBuilder(CommandType.POST) {
    init {
        // The edited route's command is queued before the new one. With both models null, only the
        // save command is sent.
        if (editModel != null) {
            addRemoveCommand(editModel)
        }
        if (newModel != null) {
            addCommand(newModel)
        }
        addCommand(SystemConfigSaveCommand())
    }

    private fun addRemoveCommand(editModel: IpRouteModel) {
        val routeCommandBuilder = CommandBuilder("route")
        val jsonObject = JsonParser.parseString(
                KNextApplication.dependencyGraph.gson.toJson(editModel, IpRouteModel::class.java)
        ).asJsonObject
        for (key in jsonObject.keySet()) {
            routeCommandBuilder.addParam(key, jsonObject[key])
        }
        routeCommandBuilder.addNoTrueParam()
        addCommand(CommandBuilder("ip").addCommand(routeCommandBuilder))
    }

    /**
     * This private addCommand overloads the inherited one by parameter type. The call at its end
     * passes a CommandBuilder, so it reaches MultiCommandBuilder's version and does not recurse.
     */
    private fun addCommand(editModel: IpRouteModel) {
        val routeCommandBuilder = CommandBuilder("route")
        val jsonObject = JsonParser.parseString(
                KNextApplication.dependencyGraph.gson.toJson(editModel, IpRouteModel::class.java)
        ).asJsonObject
        for (key in jsonObject.keySet()) {
            routeCommandBuilder.addParam(key, jsonObject[key])
        }
        addCommand(CommandBuilder("ip").addCommand(routeCommandBuilder))
    }
}
