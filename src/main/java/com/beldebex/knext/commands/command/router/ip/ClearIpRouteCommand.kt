/*
 * Builds a POST batch for "/rci/". For each route in the list it queues an "ip" → "route" command
 * marked with addNoTrueParam and filled from the route's non-null fields. One
 * SystemConfigSaveCommand follows, so an empty list sends only the save.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.router.ip.IpRouteModel
import java.util.ArrayList

class ClearIpRouteCommand(ipRouteModelList: ArrayList<IpRouteModel>) : MultiCommandBuilder("/rci/", CommandType.POST) {

    init {

        for (model in ipRouteModelList) {
            val removeRoute = CommandBuilder("route")
            removeRoute.addNoTrueParam()

            model.host?.run { removeRoute.addParam("host", this) }
            model.mask?.run { removeRoute.addParam("mask", this) }
            model.network?.run { removeRoute.addParam("network", this) }
            model.`interface`?.run { removeRoute.addParam("interface", this) }
            model.auto?.run { removeRoute.addParam("auto", this) }
            // The "default" key carries an empty value and is added only when isDefault is true.
            if (model.isDefault) removeRoute.addParam("default", "")
            model.gateway?.run { removeRoute.addParam("gateway", this) }
            // The interface value is sent twice, under "interface" above and again under "name".
            model.`interface`?.run { removeRoute.addParam("name", this) }

            addCommand(CommandBuilder("ip").addCommand(removeRoute))
        }
        addCommand(SystemConfigSaveCommand())
    }
}
