/*
 * Sends segment configuration changes to a device as batches of router commands and reports the
 * outcome through RxJava streams. Each public method builds a command tree, usually with
 * CommandBuilder or MultiCommandBuilder, and obtains a dispatcher for the device from the shared
 * pool. It sends the tree and, in most methods, appends a configuration save as the last step so
 * the save follows the changes in the same batch. Most methods subscribe on the IO scheduler and
 * deliver results on the Android main thread. The methods share no mutable state; each call builds
 * its own commands.
 */
package com.beldebex.knext.managers.deviceControl

import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.router.segment.InterfaceIsegCommand
import com.beldebex.knext.commands.command.router.segment.LinkAggregationsCommand
import com.beldebex.knext.commands.command.router.segment.RemoveSegmentNetworkCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateNotRouterCommand
import com.beldebex.knext.commands.command.router.segment.SegmentCreateSetDhcpConfigCommand
import com.beldebex.knext.commands.command.router.segment.SegmentDeleteCommand
import com.beldebex.knext.commands.command.router.segment.SegmentRenameCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetAdditionalModeIpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetDhcpConfigCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetIgmpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetNatCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRestrictionsCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRoamingCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRouterIpCommand
import com.beldebex.knext.commands.command.router.segment.SetupSegmentIsegParamCommand
import com.beldebex.knext.helpers.ktExtensions.hasComponentMdns
import com.beldebex.knext.helpers.ktExtensions.hasSegmentSideBandSteeringSupport
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpConfiguration
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds only the dispatcher pool, so one instance can serve several devices: every method resolves
 * its dispatcher from the DeviceModel it is given.
 */
class DeviceSegmentsControlManager(private val commandDispatchersPool: ICommandDispatchersPool) {


    /**
     * Creates a segment with two commands whose choice depends on whether the device is a router.
     * The `!!` checks run inside the flatMapCompletable lambda, so a null name, address or mask on
     * a router reaches the subscriber as an error rather than throwing at the call site. Only the
     * first response is awaited, and its value is discarded.
     */
    fun createSegment(
        deviceModel: DeviceModel,
        segmentName: String?,
        segmentIndex: Int,
        ipAddress: String?,
        mask: String?,
        newVlanIndex: Int,
        allLanPortsString: String
    ): Completable =
            commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                val command1: CommandBuilder
                val command2: CommandBuilder

                // Both branches assign command1 and command2, which is what lets them be declared
                // as vals without initial values above.
                if (deviceModel.isRouterType) {
                    // Router branch: the segment is created with its IP, mask, VLAN index and port
                    // list, then given a DHCP configuration derived from the same index and
                    // address.
                    command1 = SegmentCreateCommand(segmentName!!, segmentIndex, ipAddress!!, mask!!, newVlanIndex, allLanPortsString)
                    command2 = SegmentCreateSetDhcpConfigCommand(segmentIndex, ipAddress)
                } else {
                    // Non-router branch: ipAddress, mask, newVlanIndex and allLanPortsString are
                    // ignored, and only segmentName must be non-null.
                    command1 = SegmentCreateNotRouterCommand(segmentName!!, segmentIndex)
                    // The inner name is built from the index, so index 2 gives "Bridge2". Passing
                    // null address, mask and gateway with an empty DNS list sends the
                    // additional-mode IP command with nothing filled in.
                    command2 = SegmentSetAdditionalModeIpCommand(
                            segmentInnerName = "Bridge" + segmentIndex,
                            address = null,
                            mask = null,
                            gateway = null,
                            dns = ArrayList())
                }

                // The save command is added last so it follows the creation commands in the same
                // POST batch.
                commandDispatcher.sendCommand(
                        MultiCommandBuilder(CommandType.POST)
                                .addCommand(command1)
                                .addCommand(command2)
                                .addCommand(SystemConfigSaveCommand())).firstOrError().ignoreElement()
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())


    /**
     * Deletes the segment and detaches every 2.4 and 5 GHz network interface listed on it, then
     * saves. The command tree is built eagerly at call time, and nothing is sent until the
     * returned Completable is subscribed. Unlike most methods here, the scheduler operators sit
     * inside the flatMapCompletable, so they apply to the send, not to the dispatcher lookup.
     */
    fun deleteSegment(deviceModel: DeviceModel?, segment: OneSegment) =
            MultiCommandBuilder(CommandType.POST)
                .addCommand(SegmentDeleteCommand(segment))
                .apply {
                    // The have-checks guard each loop; a segment with no wireless interfaces
                    // produces just the delete and save commands.
                    if (segment.haveWifi2Interface()) {
                        // One RemoveSegmentNetworkCommand is added per interface name. A segment
                        // with two 5 GHz interfaces and one 2.4 GHz interface therefore yields
                        // three removal commands between the delete and the save.
                        segment.wifi2Interfaces.forEach {
                            addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
                        }
                    }

                    if (segment.haveWifi5Interface()) {
                        segment.wifi5Interfaces.forEach {
                            addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
                        }
                    }
                }
                .addCommand(SystemConfigSaveCommand())
                .let { commands ->
                    commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                        commandDispatcher.sendCommand(commands)
                                .firstOrError()
                                .ignoreElement()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                    }
                }

    /**
     * Renames a segment and saves. A null segment or newName fails inside the lambda and reaches
     * the subscriber as an error.
     */
    fun renameSegment(deviceModel: DeviceModel?, segment: OneSegment?, newName: String?): Completable =
            commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                commandDispatcher.sendCommand(
                        MultiCommandBuilder()
                                .addCommand(SegmentRenameCommand(segment!!, newName!!))
                                .addCommand(SystemConfigSaveCommand())).firstOrError().ignoreElement()
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())


    /**
     * Here the `!!` checks run while the command is built, before any stream exists. A null
     * segment, upstream interface or protocol therefore throws at the call site instead of through
     * the returned Completable. The save is appended directly to the IGMP command rather than to a
     * MultiCommandBuilder.
     */
    fun saveSegmentIgmpParams(
            deviceModel: DeviceModel?, segment: OneSegment?, isIgmpEnabled: Boolean, upstreamInterface: OneInterface?, igmpProtocol: IgmpInfo.IgmpProtocol?) =
            SegmentSetIgmpCommand(segment!!, isIgmpEnabled, upstreamInterface!!, igmpProtocol!!)
                    .addCommand(SystemConfigSaveCommand())
                    .let { commands ->
                        commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                            commandDispatcher.sendCommand(commands).firstOrError().ignoreElement()
                        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    }

    /**
     * The traffic limits and schedule may be null and are passed through as they are; only the
     * segment is required. Here firstOrError applies to the whole flatMapped stream, so the first
     * response from any dispatcher emission completes the call.
     */
    fun saveSegmentRestrictions(deviceModel: DeviceModel?, segment: OneSegment?, trafficLimit: Int?, trafficLimitUpstream: Int?, schedule: String?) =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(
                        MultiCommandBuilder().addCommand(SegmentSetRestrictionsCommand(segment!!, trafficLimit, trafficLimitUpstream, schedule)).addCommand(SystemConfigSaveCommand())
                )
            }.firstOrError().ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())


    /**
     * Sets the iseg parameters of the bridge named bridgeName, which must be non-null. include,
     * vlanPort, vlan and port go through as they are, nulls included.
     */
    fun setSegmentSegParam(deviceModel: DeviceModel?, bridgeName: String?, include: String?, vlanPort: String?, vlan: String?, port: String?) =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(
                        MultiCommandBuilder().addCommand(SetupSegmentIsegParamCommand(
                                bridgeName!!,
                                include,
                                vlanPort,
                                vlan,
                                port)
                        ).addCommand(SystemConfigSaveCommand()))

            }.firstOrError().ignoreElement().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Saves the segment list and optional link-aggregation changes in one batch. The 15-second
     * timeout covers the wait for the first response, so a device that stays silent makes the
     * Completable fail with a timeout error.
     */
    fun saveSegmentsMainData(
            deviceModel: DeviceModel?,
            segmentList: List<OneSegment>,
            linkAggregationForSave: MutableMap<String, Boolean>) =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                MultiCommandBuilder().apply {
                    // With an empty map no link-aggregation command is sent, and the batch holds
                    // only the iseg and save commands.
                    if (linkAggregationForSave.isNotEmpty())
                        addCommand(LinkAggregationsCommand(linkAggregationForSave))
                    // InterfaceIsegCommand receives the full segment list on every call,
                    // regardless of which segments changed.
                    addCommand(InterfaceIsegCommand(segmentList))
                    addCommand(SystemConfigSaveCommand())
                }.let { commands ->
                    commandDispatcher.sendCommand(commands)
                }
            }
                    .timeout(15, TimeUnit.SECONDS)
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())


    /**
     * Applies a wireless profile in two sends: first the interface command, then, once the first
     * send emits, a separate configuration save. Each save response is mapped to 0, so the
     * Observable emits 0 per completed save and carries no device data. Both sends resolve the
     * dispatcher from the pool independently.
     */
    fun changeSegmentWifiInfo(deviceModel: DeviceModel?, wispProfile: WispManagerProfile): Observable<Int> =
        InterfaceCommand().let { command ->
            if (wispProfile.wpsEnabled != null) {
                // Runs only when wpsEnabled is set, and then autoSelfPin must also be non-null or
                // `!!` throws while the command is built. The "no" flags are negations, so
                // wpsEnabled = true sends no = false. This block also brings the interface up and
                // sets SSID hiding from isHideSsid.
                command.addCommand(
                        CommandBuilder(wispProfile.name)
                            .addParams(
                                "wps",
                                CommandBuilder("").addParam("no", !wispProfile.wpsEnabled!!),
                                CommandBuilder("")
                                        .addCommand(
                                                CommandBuilder("auto-self-pin")
                                                        .addParam("no", !wispProfile.autoSelfPin!!))
                            ).addCommand(CommandBuilder("up").addParam("no", false))
                            .addCommand(CommandBuilder("hide-ssid").addParam("no", !wispProfile.isHideSsid))
                )
            }

            // Radio-level settings go to the part of the profile name before the first "/", so a
            // name "A/B" targets "A"; a name with no "/" is used whole.
            command.addCommand(

                    CommandBuilder(wispProfile.name.split("/").toTypedArray().get(0))
                        .addParams("channel",
                                CommandBuilder().addParam("channel", wispProfile.channel.toString()),
                                CommandBuilder().addCommand(
                                        CommandBuilder("auto-rescan").let { autoRescanBUilder ->
                                            if (wispProfile.rescan == DeviceControlManagerParser.WifiMasterInfo.AutoRescan.AtStart) {
                                                // With AtStart, auto-rescan is switched off through
                                                // its "no" flag, and no schedule is sent.
                                                autoRescanBUilder.addParam("no", true)
                                            } else {
                                                // For any other rescan value, the hour is the
                                                // phone's current local hour with minute 0. A call
                                                // at 14:37 sends hour 14, min 0, plus the interval
                                                // from rescan?.toInt(), which is null when rescan is
                                                // null.
                                                autoRescanBUilder
                                                        .addParam("hour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                                                        .addParam("min", 0)
                                                        .addParam("interval", wispProfile.rescan?.toInt())
                                            }
                                        }
                                ),
                                CommandBuilder().addParam("width", wispProfile.channelWidth.toString())
                        )
                        .apply {
                            // This and the following optional settings are added only when the
                            // profile has a value, so older or partial profiles leave those device
                            // settings untouched.
                            if (wispProfile.qam256 != null) addParam("vht", wispProfile.qam256)
                        }
                        .apply {
                            // A null beamforming value skips the whole block. true enables
                            // explicit beamforming, and false sends the explicit node with a "no"
                            // flag set.
                            wispProfile.beamforming?.let { enable ->
                                if (enable) {
                                    val explicitBuilder = CommandBuilder("explicit").addParam("enabled", true)
                                    // dlMumimo is written in two places when present: as "mu-mimo"
                                    // under the explicit beamforming node and as "downlink-mumimo"
                                    // on the radio itself.
                                    wispProfile.dlMumimo?.let {
                                        explicitBuilder.addParam("mu-mimo", wispProfile.dlMumimo)
                                        addParam("downlink-mumimo", wispProfile.dlMumimo)
                                    }
                                    addCommand(CommandBuilder("beamforming").addCommand(explicitBuilder))
                                } else {
                                    addCommand(CommandBuilder("beamforming")
                                            .addCommand(
                                                    CommandBuilder("explicit")
                                                            .addNoTrueParam()
                                            ))
                                }
                            }
                        }
                        .apply {
                            // Each of these four parameters is written only when non-null,
                            // independently of the others.
                            if (wispProfile.ulMumimo != null) addParam("uplink-mumimo", wispProfile.ulMumimo)
                            if (wispProfile.dlOfdma != null) addParam("downlink-ofdma", wispProfile.dlOfdma)
                            if (wispProfile.ulOfdma != null) addParam("uplink-ofdma", wispProfile.ulOfdma)
                            if (wispProfile.targetWaketime != null) addParam("target-waketime", wispProfile.targetWaketime)
                        }
                        .apply {
                            // With airtimeFairness true, ATF is enabled and inbound comes from the
                            // profile. With false, it is disabled and inbound is forced to false
                            // whatever the profile holds.
                            wispProfile.airtimeFairness?.let { enable ->
                                if (enable)
                                    addCommand(CommandBuilder("atf")
                                            .addParam("disable", false)
                                            .addParam("inbound", wispProfile.inbound))
                                else
                                    addCommand(CommandBuilder("atf")
                                            .addParam("disable", true)
                                            .addParam("inbound", false))
                            }
                        }
                        .apply {
                            // Country code is sent only when the profile carries one.
                            wispProfile.countryCode?.let { code ->
                                addCommand(
                                    CommandBuilder("country-code").addParam("code", code)
                                )
                            }
                        }
                        .addCommand(CommandBuilder("compatibility").addParam("annex", wispProfile.mode))
                        .addCommand(CommandBuilder("power").addParam("power", wispProfile.power))
                        .addParam("tx-burst", wispProfile.txBurst)
            )
        }.let { command ->
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(command)
            }.flatMap { json ->
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                    commandDispatcher.sendCommand(SaveConfigurationCommand())
                }
            }
                    .map {
                        // The save response is discarded; 0 only signals that both sends produced
                        // a response.
                        0
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }


    /**
     * Detaches one network interface from a segment. The segment's iseg entry is rewritten with
     * the include value computed for that interface, empty vlan-port and vlan, and the segment's
     * current ports. The removal command is placed before the iseg update and the save in the same
     * batch.
     */
    fun segmentRemoveNetwork(deviceModel: DeviceModel?, segment: OneSegment, interfaceName: String) =
            CommandBuilder(segment.name).addCommand(CommandBuilder("iseg")
                    .addParam("include", segment.getInclude(interfaceName))
                    .addParam("vlan-port", "")
                    .addParam("vlan", "")
                    .addParam("port", segment.ports)
            ).let { command ->
                CommandBuilder("interface").addCommand(command)
            }.let { interfaceCommand ->
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                    commandDispatcher.sendCommand(
                            MultiCommandBuilder()
                                    .addCommand(RemoveSegmentNetworkCommand(interfaceName))
                                    .addCommand(interfaceCommand)
                                    .addCommand(SystemConfigSaveCommand()))
                }.map {
                    // Each response maps to 0, and nothing limits the stream to its first element,
                    // so callers receive one 0 per dispatcher response.
                    0
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
            }


    /**
     * Writes a segment's router-mode IP, NAT, DHCP and access settings in one batch. Only an mDNS
     * change is skipped on devices without that component. Segment, address, mask and dhcpConfig
     * must be non-null, and dhcpInfoOnLoad is passed through with the new DHCP config.
     */
    fun saveRouterIpParams(deviceModel: DeviceModel,
                           segment: OneSegment?,
                           ipAddress: String?,
                           mask: String?,
                           nat: Boolean,
                           dhcpConfig: DhcpInfo?,
                           isSystemAccessEnabled: Boolean,
                           isMdnsEnabled: Boolean,
                           dhcpInfoOnLoad: DhcpInfo?) =

            commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                MultiCommandBuilder()
                        .addCommand(SegmentSetRouterIpCommand(segment!!, ipAddress!!, mask!!))
                        .addCommand(SegmentSetNatCommand(segment, nat))
                        .addCommand(SegmentSetDhcpConfigCommand(segment, dhcpConfig!!, dhcpInfoOnLoad))
                        .addCommand(CommandBuilder("interface")
                                .addCommand(CommandBuilder(segment.name)
                                        .addCommand(CommandBuilder("security-level").apply { addParam(if (isSystemAccessEnabled) "private" else "protected", true) }))
                        )
                        .apply {
                            // The mDNS reflector command is added only when the device reports the
                            // mDNS component. On other devices isMdnsEnabled has no effect.
                            if (deviceModel.hasComponentMdns()) {
                                // The parameter name carries the choice: enabled sends enforce =
                                // true, and disabled sends disable = true.
                                addCommand(CommandBuilder("mdns")
                                        .addCommand(CommandBuilder("reflector")
                                                .addParam(if (isMdnsEnabled) "enforce" else "disable", true)))
                            }
                        }
                        .addCommand(SystemConfigSaveCommand())
                        .let { commands ->
                            commandDispatcher.sendCommand(
                                    commands).firstOrError().ignoreElement()
                        }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Unlike most methods here, this waits for the whole response stream to complete, not just its
     * first element. The timeout then fails the Completable if completion takes longer than 15
     * seconds. Only segmentName must be non-null; address fields and ipConfiguration go through as
     * given.
     */
    fun saveAdditionalModeIpParams(
            deviceModel: DeviceModel?,
            segmentName: String?,
            ipAddress: String?,
            mask: String?,
            gateway: String?,
            dns: List<String>,
            ipConfiguration: IpConfiguration) =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(
                        MultiCommandBuilder()
                                .addCommand(SegmentSetAdditionalModeIpCommand(segmentName!!, ipAddress, mask, gateway, dns, ipConfiguration))
                                .addCommand(SystemConfigSaveCommand()))
            }.ignoreElements().timeout(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())


    /**
     * Roaming settings are built eagerly, so a null segment, fast-transition mode, domain id or
     * domain key throws at the call site. Whether band steering is applied per segment comes from
     * the device model, not from the caller, and bandSteeringPreference itself may be null.
     */
    fun saveRouterRoamingParams(deviceModel: DeviceModel,
                                segment: OneSegment?,
                                fastTransitionModeOptions: OneSegment.FastTransitionMode?,
                                domainId: String?,
                                domainKey: String?,
                                isRrmBssEnabled: Boolean,
                                bandSteeringPreference: BandSteeringPreference?,
                                isPeerIsolation: Boolean) =
            SegmentSetRoamingCommand(
                    segment!!,
                    fastTransitionModeOptions!!,
                    domainId!!,
                    domainKey!!,
                    isRrmBssEnabled,
                    bandSteeringPreference,
                    deviceModel.hasSegmentSideBandSteeringSupport(),
                    isPeerIsolation)
                    .addCommand(SystemConfigSaveCommand())
                    .let { command ->
                        commandDispatchersPool.getDispatcher(deviceModel).flatMapCompletable { commandDispatcher ->
                            commandDispatcher.sendCommand(command)
                                    .firstOrError()
                                    .ignoreElement()
                        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    }

}
