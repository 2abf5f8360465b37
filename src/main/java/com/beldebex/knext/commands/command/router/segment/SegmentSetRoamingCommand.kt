/*
 * Builds a multi-command sequence of a segment's roaming settings, added in a fixed order:
 * per-radio RRM and fast transition (FT), then the IAPP key, optional band steering, and peer
 * isolation. A missing main radio is skipped entirely. The mobility domain id and the RRM flag are
 * the same for both radios.
 */
package com.beldebex.knext.commands.command.router.segment

import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference

class SegmentSetRoamingCommand(
        segment: OneSegment,
        fastTransitionMode: OneSegment.FastTransitionMode,
        mobilityDomainId: String,
        mobilityDomainKey: String,
        isRrmBssEnabled: Boolean,
        bandSteeringPreference: BandSteeringPreference?,
        saveBandSteeringPreferenceInToSegment: Boolean,
        isPeerIsolation: Boolean
) : MultiCommandBuilder() {

    init {
        // A null mainWifi2Interface produces no command for that radio, and the rest of the
        // sequence still follows.
        segment.mainWifi2Interface?.let {wifi2 ->
            addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(wifi2.interfaceName)
                        .addParam("rrm", isRrmBssEnabled)
                        .addCommand(
                            CommandBuilder("ft").apply {
                                // FT is enabled on this radio for ENABLED_ON_BOTH,
                                // ENABLED_ON_BOTH_SEPARATELY or ENABLED_ON_WIFI2. In this code,
                                // both of the "both" modes produce identical commands. Any other
                                // mode, such as ENABLED_ON_WIFI5, sends enable=false and removes
                                // mdid with a no-true command.
                                if (fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_BOTH
                                        || fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY
                                        || fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_WIFI2
                                ) {
                                    addParam("enable", true)
                                    addParam("mdid", mobilityDomainId)
                                } else {
                                    addParam("enable", false)
                                    addNoTrueCommand("mdid")
                                }
                            }
                        )
                )
            )
        }

        // This mirrors the wifi2 block, with ENABLED_ON_WIFI5 taking the place of ENABLED_ON_WIFI2
        // in the enabling set.
        segment.mainWifi5Interface?.let {wifi5 ->
            addCommand(
                CommandBuilder("interface").addCommand(
                    CommandBuilder(wifi5.interfaceName)
                        .addParam("rrm", isRrmBssEnabled)
                        .addCommand(
                            CommandBuilder("ft").apply {
                                if (fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_BOTH
                                        || fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_BOTH_SEPARATELY
                                        || fastTransitionMode == OneSegment.FastTransitionMode.ENABLED_ON_WIFI5
                                ) {
                                    addParam("enable", true)
                                    addParam("mdid", mobilityDomainId)
                                } else {
                                    addParam("enable", false)
                                    addNoTrueCommand("mdid")
                                }
                            }
                        )
                )
            )
        }

        // The IAPP key is sent on every call, whatever fastTransitionMode is and whether or not
        // any radio is present.
        addCommand(
            CommandBuilder("interface")
                .addCommand(
                    CommandBuilder(segment.innerName).addCommand(
                        CommandBuilder("iapp")
                            .addParam("key", mobilityDomainKey)
                    )
                )
        )

        // A null preference adds no band-steering command. Otherwise the target is segment.name
        // when saveBandSteeringPreferenceInToSegment is true, and the fixed "WifiMaster1" when it
        // is false.
        bandSteeringPreference?.let {
            addCommand(
                SegmentSetBandSteeringCommand(
                    if (saveBandSteeringPreferenceInToSegment) segment.name else "WifiMaster1",
                    it
                )
            )
        }

        // The no param is the inverse of isPeerIsolation, so turning isolation on sends no=false.
        addCommand(
            CommandBuilder("interface").addCommand(
                CommandBuilder(segment.innerName)
                    .addCommand(CommandBuilder("peer-isolation").addParam("no", !isPeerIsolation))
            )
        )
    }
}
