/*
 * Posts to /rci/ one "system mount" command for each partition uid, each marked with
 * addNoFalseParam.
 */
package com.beldebex.knext.commands.command.router.usb

import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder

class MountUsbPartitionsCommand(partitionsUid: List<String>) : MultiCommandBuilder(req = "/rci/", type = CommandType.POST) {
    init {
        // Commands keep the list order, and duplicate uids yield duplicate commands. An empty list
        // adds no commands at all.
        partitionsUid.forEach {
            addCommand(
                CommandBuilder("system").addCommand(
                    CommandBuilder("mount").addParam("filesystem", it).addNoFalseParam()
                )
            )
        }
    }
}
