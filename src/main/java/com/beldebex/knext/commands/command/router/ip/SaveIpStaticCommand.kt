/*
 * Builds a POST batch that saves one static entry as two "ip" → "static" commands followed by a
 * SystemConfigSaveCommand. The first carries every field Gson serializes except disable, schedule
 * and index. The second carries disable and either the schedule value or a "schedule" block marked
 * with addNoTrueParam. Both "ip" wrappers get the same index.
 */
package com.beldebex.knext.commands.command.router.ip

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.models.router.ip.IpStaticModel

class SaveIpStaticCommand(ipStaticModel: IpStaticModel) : MultiCommandBuilder(CommandType.POST) {
    init {
        addMainCommand(ipStaticModel)
        addCommand(SystemConfigSaveCommand())
    }

    private fun addMainCommand(editModel: IpStaticModel) {
        // toJsonTree gives a tree directly, so the three keys can be removed before the remaining
        // fields are copied into the first command.
        val jsonObject = KNextApplication.dependencyGraph.gson.toJsonTree(editModel, IpStaticModel::class.java).asJsonObject
        jsonObject.remove("disable")
        jsonObject.remove("schedule")
        jsonObject.remove("index")
        val staticCommandBuilder = CommandBuilder("static")
        val staticNoticeCommandBuilder = CommandBuilder("static")
        for (key in jsonObject.keySet()) {
            staticCommandBuilder.addParam(key, jsonObject[key])
        }
        staticNoticeCommandBuilder.addParam("disable", editModel.isDisable)
        // A null schedule is sent as a marked "schedule" sub-command instead of a schedule value.
        if (editModel.schedule == null) {
            staticNoticeCommandBuilder.addCommand(CommandBuilder("schedule").addNoTrueParam())
        } else {
            staticNoticeCommandBuilder.addParam("schedule", editModel.schedule)
        }
        // numeric index is sent as a number, anything else as the raw string
        val index = NumberParseHelper.getIntFromString(editModel.index, null) ?: editModel.index
        // Since a non-numeric index falls back to the raw string, the "index" key is left out only
        // when editModel.index is null.
        addCommand(CommandBuilder("ip")
                .apply { index?.let { addParam("index", it) } }
                .addCommand(staticCommandBuilder))
        addCommand(CommandBuilder("ip")
                .apply { index?.let { addParam("index", it) } }
                .addCommand(staticNoticeCommandBuilder))
    }

}
