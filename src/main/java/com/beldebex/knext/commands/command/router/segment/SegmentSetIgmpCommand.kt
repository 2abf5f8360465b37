/*
 * Produces a multi-command sequence for IGMP proxying. It marks upstreamInterface as the IGMP
 * upstream and switches downstream on or off for the segment. It starts the igmp-proxy service
 * only when enabling, and it always sets the forced protocol version. The commands are added in
 * exactly that order.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo

class SegmentSetIgmpCommand(
        segment: OneSegment,
        isIgmpEnabled: Boolean,
        upstreamInterface: OneInterface,
        igmpProtocol: IgmpInfo.IgmpProtocol
) : MultiCommandBuilder() {

    init {
        // The upstream flag is set to true even when disabling. The downstream no param is the
        // inverse of isIgmpEnabled, so disabling sends no=true.
        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(upstreamInterface.id).addCommand(
                        CommandBuilder("igmp")
                            .addParam("upstream", true)
                    )
                ).addCommand(
                    CommandBuilder(segment.innerName).addCommand(
                        CommandBuilder("igmp").addCommand(
                            CommandBuilder("downstream")
                                .addParam("no", !isIgmpEnabled)
                        )
                    )
                )
        )

        // When disabling, no service command is added, so nothing here stops the igmp-proxy
        // service.
        if (isIgmpEnabled)
            addCommand(CommandBuilder("service").addNoFalseCommand("igmp-proxy"))

        addCommand(
            CommandBuilder("igmp-proxy")
                .addCommand(when (igmpProtocol) {
                    IgmpInfo.IgmpProtocol.AUTO ->
                        CommandBuilder("force").addParam("no", true)
                    IgmpInfo.IgmpProtocol.V1 ->
                        CommandBuilder("force").addParam("protocol", "igmp-v1")
                    IgmpInfo.IgmpProtocol.V2 ->
                        CommandBuilder("force").addParam("protocol", "igmp-v2")
                })
        )
    }
}
