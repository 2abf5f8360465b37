/*
 * Builds an interface command that sets band steering on one interface. For a preferred band or
 * the default, it passes a list that starts with enabled=true and adds one preference entry. For
 * DISABLED, it adds a band-steering child through addNoTrueParam instead.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference

class SegmentSetBandSteeringCommand(iFaceName: String, bandSteeringPreference: BandSteeringPreference): CommandBuilder("interface") {

    /**
     * Initialized before init runs, because property initializers and init blocks execute in
     * declaration order.
     */
    private val bsParams = mutableListOf(CommandBuilder("").addParam("enabled", true))

    init {
        val command = CommandBuilder(iFaceName)
        when(bandSteeringPreference) {
                // WIFI5 appends preference band "5"; WIFI2 below does the same with "2".
                BandSteeringPreference.WIFI5 -> {
                    bsParams.add(CommandBuilder("")
                        .addCommand(
                            CommandBuilder("preference")
                            .addParam("band",  "5")))
                    command.addParamsList("band-steering", bsParams)
                }
                BandSteeringPreference.WIFI2 -> {
                    bsParams.add(CommandBuilder("")
                        .addCommand(
                            CommandBuilder("preference")
                            .addParam("band",  "2")))
                    command.addParamsList("band-steering", bsParams)
                }
                BandSteeringPreference.DEFAULT -> {
                    bsParams.add(CommandBuilder("").addParam("preference", false))
                    command.addParamsList("band-steering", bsParams)
                }
                BandSteeringPreference.DISABLED -> {
                    // bsParams is left unused here.
                    command.addCommand(CommandBuilder("band-steering").addNoTrueParam())
                }
            }
        addCommand(command)
        }
    }
