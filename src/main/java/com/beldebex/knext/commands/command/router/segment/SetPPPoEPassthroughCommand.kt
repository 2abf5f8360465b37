/*
 * Builds a "pppoe pass" command naming the WAN and LAN interfaces. If either name is null or
 * empty, it gets addNoTrueParam instead, and neither interface is sent.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder

class SetPPPoEPassthroughCommand(srcInterface: String?, dstInterface: String?) : CommandBuilder("pppoe") {
    init {
        val subIFaceCmd = CommandBuilder("pass")
        if (srcInterface.isNullOrEmpty() || dstInterface.isNullOrEmpty()) {
            subIFaceCmd.addNoTrueParam()
        } else {
            subIFaceCmd.addParam("wan-iface", srcInterface)
            subIFaceCmd.addParam("lan-iface", dstInterface)
        }
        addCommand(subIFaceCmd)
    }
}
