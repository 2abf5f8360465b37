/*
 * Wraps device configuration and status requests as RxJava streams. Each public method obtains a
 * CommandDispatcher for the given DeviceModel from the pool, sends one or more commands (a
 * CommandBuilder path, a typed command object or a MultiCommandBuilder batch), and then either
 * hands the JSON reply to DeviceControlManagerParser or maps it to a constant. Write operations
 * usually finish with a configuration save, either inside the same batch or as a chained follow-up
 * request. That save is only sent if every earlier step succeeds. Most streams subscribe on the io
 * scheduler and deliver on the Android main thread. Several read methods turn any error into an
 * empty result, and the firmware queries resubscribe whenever a ContinuationException is raised.
 * Some replies are written back into the caller's DeviceModel or profile objects, so those objects
 * are shared state between this class and its callers.
 */
package com.beldebex.knext.managers

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Pair
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.GetTags
import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.ShowCommand
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ChannelCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearAdslSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearVdslSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ClearWispSettingsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.DeleteInterfaceCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetCountryListCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.GetWpsPinCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.RebootModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveAdslCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveIpoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveModemCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveOpenVpnCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePppoeCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SavePptpCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveVdslCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveWispCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.SetPriorityCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowChannelsCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceInfoCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceStatCommand
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowSiteSurveyCommand
import com.beldebex.knext.commands.command.complex.GetLogsCommand
import com.beldebex.knext.commands.command.complex.ShowIdentificationCommand
import com.beldebex.knext.commands.command.complex.ShowInterfaceCommand
import com.beldebex.knext.commands.command.complex.ShowSystemCommand
import com.beldebex.knext.commands.command.complex.ShowVersionCommand
import com.beldebex.knext.commands.command.router.firmware.ChangeAutoUpdateSandboxCommand
import com.beldebex.knext.commands.command.router.firmware.ReleaseNotesCommand
import com.beldebex.knext.commands.command.router.firmware.SetAutoUpdateSchedule
import com.beldebex.knext.commands.command.router.firmware.SetFirmwareAutoUpdateStatusCommand
import com.beldebex.knext.commands.command.router.firmware.UpdateFirmwareCommand
import com.beldebex.knext.commands.command.router.host.KnownHostCommand
import com.beldebex.knext.commands.command.router.internetSafety.FirewallRuleControlCommand
import com.beldebex.knext.commands.command.router.internetSafety.SetInternetSafetyProfileToConnectedDeviceCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.ConnectedDeviceBlockCommand
import com.beldebex.knext.commands.command.router.ip.DeleteIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SaveAccessSettingsCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SetConnectedDeviceIpCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeHostCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeUnknownHostCommand
import com.beldebex.knext.commands.command.router.segment.GetConnectionPoliciesCommand
import com.beldebex.knext.commands.command.router.segment.GetPPPoEPassthroughCommand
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
import com.beldebex.knext.commands.command.router.segment.SegmentSetEapRadiusCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetIgmpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetNatCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRestrictionsCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRoamingCommand
import com.beldebex.knext.commands.command.router.segment.SegmentSetRouterIpCommand
import com.beldebex.knext.commands.command.router.segment.SegmentWifiAccessPointCommand
import com.beldebex.knext.commands.command.router.segment.SetPPPoEPassthroughCommand
import com.beldebex.knext.commands.command.router.segment.SetUnregisteredDevicesConnectionPolicyCommand
import com.beldebex.knext.commands.command.router.segment.SetupSegmentIsegParamCommand
import com.beldebex.knext.commands.command.router.system.StartDeviceCoalaAgent
import com.beldebex.knext.commands.command.router.system.SystemResetCommand
import com.beldebex.knext.commands.command.router.user.DeleteUser
import com.beldebex.knext.commands.command.router.user.GetUsers
import com.beldebex.knext.commands.command.router.user.SaveUser
import com.beldebex.knext.commands.command.router.wifi.StartWpsCommand
import com.beldebex.knext.commands.command.router.wifi.StopWpsCommand
import com.beldebex.knext.core.rx.composeBase
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.models.DeviceLogEntry
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.SimpleConnectionPolicy
import com.beldebex.knext.models.connectedDevice.TrafficShapeTemp
import com.beldebex.knext.models.connectionsInterface.AvailableWispNetwork
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile
import com.beldebex.knext.models.deviceControl.Association
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.deviceControl.DeviceIdentificationInfo
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.UnregisteredDeviceConnectionPolicies
import com.beldebex.knext.models.deviceControl.failSafe.FailSafeLastChange
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.router.internetSafety.InternetSafetyAssignedHost
import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.DhcpHostModel
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.router.ip.IpTrafficShapeUnknownHostModel
import com.beldebex.knext.models.router.ip.RcIpHotspotHostModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.show.rc.RcServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wps.WpsStatus
import com.beldebex.knext.others.errors.NdmError
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.io
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keeps no mutable fields of its own. The parser turns replies into models, the pool hands out a
 * dispatcher per device, and gson is used directly for the few replies that map straight onto a
 * model class. getDispatcher returns an Observable, so every chain begins by flat-mapping onto it,
 * and nothing is sent until the returned stream is subscribed.
 */
open class DeviceControlManager (
        private val deviceControlManagerParser: DeviceControlManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson) {


    /**
     * Builds the full interface list from three requests. The raw /rci/interface configuration is
     * zipped with the parsed show-interface list so the parser can merge both views into one
     * InterfacesList. That result is then zipped with the IGMP proxy protocol. zip pairs emissions
     * by index, so it emits only after every source has emitted once, and an error in any of the
     * three fails the whole stream.
     */
    fun getInterfaces(deviceModel: DeviceModel): Observable<InterfacesList> {
        return Observable.zip(
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommand(CommandBuilder("", "/rci/interface", CommandType.GET))
                }.zipWith(getShowInterface(deviceModel)) { jsonObject, interfacesList ->
                    deviceControlManagerParser.parseInterfacesListFromInterface(deviceModel, jsonObject, interfacesList)
                },
                getIgmpProtocol(deviceModel),
                { interfacesList: InterfacesList, igmpProtocol: IgmpInfo.IgmpProtocol? ->
                    val hasIgmp = deviceModel.isIgmpInstalled
                    // When the device reports IGMP as installed, each segment must already carry
                    // igmpInfo from the parser; a segment without it throws NullPointerException
                    // at the !! and fails the stream. The one device-wide protocol is copied into
                    // every segment. Otherwise igmpInfo is set to null on every segment, and the
                    // AUTO placeholder from getIgmpProtocol is dropped.
                    for (segment in interfacesList.segments) {
                        if (hasIgmp) {
                            val igmpInfo = segment.igmpInfo!!
                            // igmpProtocol comes from the parsed igmp-proxy reply in this branch,
                            // because getIgmpProtocol only sends that request when isIgmpInstalled
                            // is true, the same flag tested here.
                            igmpInfo.igmpProtocol = igmpProtocol!!
                            segment.igmpInfo = igmpInfo
                        } else {
                            segment.igmpInfo = null
                        }
                    }

                    // Returns the same list instance the parser built, with its segments changed
                    // in place, rather than a copy.
                    interfacesList
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Fetches one interface's configuration and its show-info in parallel. It then reuses the list
     * parsers by rebuilding, around each reply, the JSON shape those parsers read from a full
     * listing. The result is an InterfacesList that holds only that interface.
     */
    fun getInterfaceByName(deviceModel: DeviceModel, ifaceName: String): Observable<InterfacesList> {
        return Observable.zip(
                getInterfaceInfo(deviceModel, ifaceName),
                getShowInterfaceInfo(deviceModel, ifaceName),
                { jsonInterface: JsonObject, showInterface: JsonObject? ->
                    // Wrap the single-interface replies in the shapes the list parsers expect
                    val interfaceJson = JsonObject()
                    // Copies only the member named ifaceName from the configuration reply. If the
                    // reply lacks that member, Gson's JsonObject.add stores JsonNull under the
                    // name rather than skipping it.
                    interfaceJson.add(ifaceName, jsonInterface[ifaceName])

                    // Rebuilds the nesting of a full show-interface reply. For example, ifaceName
                    // "X" yields {"show":{"interface":{"X":<showInterface>}}}, which is what
                    // parseInterfacesListFromShowInterface reads.
                    val show = JsonObject()
                    show.add("show", JsonObject())
                    show.getAsJsonObject("show").add("interface", JsonObject())
                    show.getAsJsonObject("show").getAsJsonObject("interface").add(ifaceName, showInterface)

                    // The show-based list is parsed first and passed in as the third argument.
                    // This is the same order getInterfaces uses, so the configuration parser
                    // always receives a list already built from the show reply.
                    deviceControlManagerParser
                            .parseInterfacesListFromInterface(
                                    deviceModel,
                                    interfaceJson,
                                    deviceControlManagerParser.parseInterfacesListFromShowInterface(
                                            deviceModel,
                                            show
                                    )
                            )
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Has no scheduler operators of its own, so it runs on whatever thread subscribes. Inside
     * getInterfaces that thread comes from the outer chain's subscribeOn(io).
     */
    fun getShowInterface(deviceModel: DeviceModel): Observable<InterfacesList> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ShowInterfaceCommand())
        }.map { jsonObject ->
            deviceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, jsonObject)
        }
    }
    /**
     * Asks the device for the running igmp-proxy configuration only when IGMP is installed.
     * Otherwise it emits AUTO without sending anything, which keeps the zip in getInterfaces from
     * waiting on a request that is never made.
     */
    private fun getIgmpProtocol(deviceModel: DeviceModel): Observable<IgmpInfo.IgmpProtocol> {
        return if (deviceModel.isIgmpInstalled) {
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/igmp-proxy", CommandType.GET))
            }.map { jsonObject ->
                deviceControlManagerParser.parseIgmpProxyProtocol(jsonObject)
            }
        } else {
            Observable.just(IgmpInfo.IgmpProtocol.AUTO)
        }
    }
    /**
     * Reads the whole IP configuration and hands it to parseIpDhcp. This is the only call in this
     * class that passes true as the second sendCommand argument.
     */
    fun getIp(deviceModel: DeviceModel?): Observable<IpInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/ip", CommandType.GET), true)
        }.map { jsonObject ->
            deviceControlManagerParser.parseIpDhcp(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Devices without mode support get RouterModeInfo with "router" for both constructor values,
     * emitted immediately with no request. Supported devices are asked for /rci/show/system/mode
     * and the reply is parsed.
     */
    fun getRouterMode(deviceModel: DeviceModel): Observable<RouterModeInfo> {
        if (!deviceModel.isSupportModes) {
            LogHelper.i("Router don't support modes")
            return Observable.just(RouterModeInfo("router", "router"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/show/system/mode", CommandType.GET))
        }.map { jsonObject ->
            deviceControlManagerParser.parseRouterMode(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends four show commands as one batch, so they cost a single round trip. Each reply is then
     * looked up by its command class and parsed separately before being combined into one
     * DeviceInfoForShown for display.
     */
    fun getAllDeviceInfo(deviceModel: DeviceModel): Observable<DeviceInfoForShown> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(
                    MultiCommandBuilder()
                            .addCommand(ShowVersionCommand())
                            .addCommand(ShowSystemCommand())
                            .addCommand(ShowIdentificationCommand())
                            .addCommand(ShowInterfaceCommand())
            )
        }.map { multiCommandResponse ->
            val deviceInfo = deviceControlManagerParser.parseDeviceInfo(multiCommandResponse.getResponseForCommand(ShowVersionCommand::class.java))
            // Each getResponseForCommand call picks one command's part of the batched reply, so
            // the four parse calls are independent of each other's results.
            val systemDeviceInfo = deviceControlManagerParser.parseSystemDeviceInfo(multiCommandResponse.getResponseForCommand(ShowSystemCommand::class.java))
            val identificationInfo = deviceControlManagerParser.parseDeviceIdentificationInfo(multiCommandResponse.getResponseForCommand(ShowIdentificationCommand::class.java))
            val interfacesList = deviceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, multiCommandResponse.getResponseForCommand(ShowInterfaceCommand::class.java))

            DeviceInfoForShown().also {
                it.setDeviceInfo(deviceInfo)
                it.setModelString(deviceInfo.model)
                // Shows the title when it is non-null and non-empty, and falls back to version
                // otherwise. For example, title "" or null gives the version string.
                it.setVersionString(deviceInfo.title?.let { if (it.isNotEmpty())  deviceInfo.title else deviceInfo.version} ?: deviceInfo.version)
                // Side effect: copies the component list from the version reply into the caller's
                // DeviceModel. Other code that reads deviceModel.components sees this list once
                // the stream has emitted.
                deviceModel.components = deviceInfo.components

                // A null uptime in the system reply throws NullPointerException here and fails the
                // whole combined stream.
                it.setUptimeString(ConvertHelper.getHumanReadableUptimeString(systemDeviceInfo.uptime!!, true))
                it.setCpuString(systemDeviceInfo.cpu.toString())
                // Used-memory percentage is computed as (memTotal - memFree) * 100 / memTotal and
                // then floored. For example, total 256 and free 64 give 192 * 100 / 256 = 75,
                // shown as "75".
                it.setMemString(Math.floor(((systemDeviceInfo.memTotal - systemDeviceInfo.memFree) * 100 / systemDeviceInfo.memTotal).toDouble()).toInt().toString())
                it.setServiceTagString(identificationInfo.serviceTag)

                // Interface data is added last, after all the text fields have been set from the
                // version, system and identification replies.
                it.addInterfacesListData(interfacesList)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends only the version show command and parses it into DeviceInfo. Unlike getAllDeviceInfo,
     * it does not copy components into the DeviceModel.
     */
    fun getDeviceInfo(deviceModel: DeviceModel?): Observable<DeviceInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ShowVersionCommand())
        }.map { jsonObject ->
            deviceControlManagerParser.parseDeviceInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Reads /rci/show/system alone and parses it with parseSingleSystemDeviceInfo, not the parser
     * used for the batched reply.
     */
    fun getSystemDeviceInfo(deviceModel: DeviceModel?): Observable<SystemDeviceInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/show/system", CommandType.GET))
        }.map { jsonObject ->
            deviceControlManagerParser.parseSingleSystemDeviceInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Posts to the running schedule path and returns the parsed list of schedules.
     */
    fun getSchedulesInfo(deviceModel: DeviceModel?): Observable<ArrayList<Schedule>> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/schedule", CommandType.POST))
        }.map { jsonObject ->
            deviceControlManagerParser.parseSchedulesInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends a single reboot command. The emitted 0 only signals that the device replied; the
     * reply's content is not read.
     */
    fun reboot(deviceModel: DeviceModel?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/system/reboot", CommandType.POST))
        }.map {
            0
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }


		/**
		 * Sends the log-clear command and emits 0 per reply. flatMap to Observable.just(0) has the
		 * same effect here as map { 0 }.
		 */
		fun clearLogs(device: DeviceModel?): Observable<Int> =
				commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/system/log/clear", CommandType.POST), false) }
						.flatMap { Observable.just(0) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())

		/**
		 * Reads up to maxLogsSize entries, since the limit is passed into GetLogsCommand. The
		 * show.log object, whose members are keyed by entry id, becomes a list of DeviceLogEntry.
		 * Malformed ids are skipped, but missing required fields fail the stream.
		 */
		fun getLogs(device: DeviceModel?, maxLogsSize: Int): Observable<ArrayList<DeviceLogEntry>> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(GetLogsCommand(maxLogsSize), false) }
						.map { jsonObject ->
								val allLogEntries = ArrayList<DeviceLogEntry>()

								// Both show and log must exist and be objects. Otherwise get
								// returns null, the following call throws, and the stream errors
								// instead of emitting a partial list.
								jsonObject.get("show").asJsonObject.get("log").asJsonObject.entrySet().forEach {
										val id = it.key
										val itObj = it.value

										val log: DeviceLogEntry

										// Keys that do not parse as integers are printed and
										// skipped. For example, key "12" becomes an entry with id
										// 12, while key "a1" produces no entry.
										try {
												log = DeviceLogEntry(id.toInt())
										} catch (e: NumberFormatException) {
												e.printStackTrace()
												return@forEach
										}

										val jsonObj = itObj.asJsonObject
										// ident and timestamp are required. If either is missing,
										// get returns null and the call on it throws, which fails
										// the whole log read.
										log.ident = jsonObj.get("ident").asString
										log.timestamp = jsonObj.get("timestamp").asString

										// The message fields are filled only when "message" is a
										// JSON object. A string, null or absent message leaves
										// level, label and message unset on the entry, but the
										// entry is still added.
										val jsonMessage = jsonObj.get("message")?.takeIf { element -> element.isJsonObject }?.asJsonObject

										jsonMessage?.let { message -> //In case of empty message
												log.level = message.get("level").asString
												log.label = message.get("label").asString
												log.message = message.get("message").asString


										}

										allLogEntries.add(log)
								}

								// Reverses the order in which entries were read. Gson keeps a
								// reply's member order, so the list ends up in reverse reply
								// order. It is not sorted by id.
								allLogEntries.reverse()

								return@map allLogEntries
						}
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}
		/**
		 * Returns the raw configuration reply for one interface, selected by the name query
		 * parameter. getInterfaceByName reads the member named after the interface out of this
		 * reply.
		 */
		fun getInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/interface?name=$interfaceName", CommandType.GET), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}
		/**
		 * Returns the raw show-info reply for one interface without parsing it, so callers read
		 * the JSON themselves.
		 */
		fun getShowInterfaceInfo(device: DeviceModel?, interfaceName: String): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(ShowInterfaceInfoCommand(interfaceName), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}
		/**
		 * Parses the DSL capabilities reply with the static InternetManagerProfileParser rather
		 * than the injected parser. The result is a map of capability names to Capability models.
		 */
		@Deprecated("Use dslManager::getCapabilities")
		fun getShowInterfaceCapabilitiesInfo(device: DeviceModel?, interfaceName: String): Observable<Map<String, Capability>> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/interface/dsl/capabilities?name=$interfaceName", CommandType.POST), false) }
						.map { jsonObject -> InternetManagerProfileParser.parseCapabilities(jsonObject) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		/**
		 * Devices without ping-check support get an empty JsonObject right away, without a request
		 * and without scheduler operators. For supported devices, a not-found reply also becomes
		 * an empty object, so an empty object means either unsupported or not found.
		 */
		fun getPingCheckInfo(device: DeviceModel): Observable<JsonObject> {
				return if (!device.isSupportPingCheck) {
						Observable.just(JsonObject())
				} else {
					commandDispatchersPool.getDispatcher(device)
							.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/ping-check", CommandType.GET), false) }
							.onErrorResumeNext { error: Throwable ->
									if (error is SessionThrowable && error.cause != null && error.cause is CoAPException) {
											// Only a SessionThrowable whose cause is a
											// CoAPException with the not-found code is swallowed.
											// Any other failure, including other CoAP codes, is
											// passed on unchanged.
											val cause = error.cause as CoAPException
											if (cause.code == CoAPMessageCode.CoapCodeNotFound) {
													LogHelper.w("Ping check not found")
													return@onErrorResumeNext Observable.just(JsonObject())
											}
									}
									return@onErrorResumeNext Observable.error<JsonObject>(error)
							}
							.observeOn(AndroidSchedulers.mainThread())
							.subscribeOn(Schedulers.io())
				}
		}
		/**
		 * Returns the raw IPoE interface configuration reply, unparsed.
		 */
		fun getPortsInfo(device: DeviceModel?): Observable<JsonObject> {
				return commandDispatchersPool.getDispatcher(device)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/interface/ipoe", CommandType.GET), false) }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}



		/**
		 * Runs three dependent requests in order. First it creates the IPoE interface, then it
		 * sends SaveIpoeCommand for the name the device assigned, then it saves the configuration.
		 * If the create step fails, or its reply lacks next-name, the stream errors and nothing
		 * after the creation is sent.
		 */
		fun saveIpoe(deviceModel: DeviceModel?, profile: EthernetManagerProfile): Observable<Int> {
				val createIpoeCommand = CommandBuilder("ipoe", "/rci/interface/ipoe", CommandType.POST)
				createIpoeCommand.addParam("name", profile.name)
				createIpoeCommand.addParam("inet-port", profile.port)
				createIpoeCommand.addParam("iptv-port", profile.ipTvPort)
				// All three VLAN parameters are sent as empty strings. Only the name and the two
				// port values come from the profile.
				createIpoeCommand.addParam("inet-vlan", "")
				createIpoeCommand.addParam("iptv-vlan", "")
				createIpoeCommand.addParam("voip-vlan", "")
				InterfaceCommand().addCommand(createIpoeCommand)

				return commandDispatchersPool.getDispatcher(deviceModel)
						.flatMap { commandDispatcher -> commandDispatcher.sendCommand(createIpoeCommand, false) }
						.flatMap { jsonObject ->
								LogHelper.d("saveIpoe:$jsonObject")
								// The create reply must carry next-name. That name is written into
								// profile.name, changing the caller's profile object, before
								// SaveIpoeCommand is built, so the follow-up command targets the
								// interface the device just created.
								if (jsonObject.has("next-name")) {
										val newName = jsonObject.get("next-name").asString
										profile.name = newName
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SaveIpoeCommand(profile), false) }
								} else {
										Observable.error<CommandDispatcher.MultiCommandResponse>(Throwable("Response has't next-name, response:$jsonObject"))
								}
						}
						.flatMap { commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) } }
						.map { 0 }
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
		}

		/**
		 * Both branches send the same chain apart from their first step. A new profile first posts
		 * to /rci/interface?name=<name> with no parameters; after that come the authentication
		 * reset, the PPPoE credentials, the IP settings and the configuration save. Each step
		 * waits for the previous reply, so a failure stops the later steps, including the save.
		 */
		fun savePppoe(deviceModel: DeviceModel?, profile: PPPoEManagerProfile): Observable<Int> {
				val changeInterfaceSettings = CommandBuilder("ipoe", "/rci/interface?name=${profile.name}", CommandType.POST)

				// Posts a "no" parameter set to true on the interface's authentication path. Both
				// branches send this before writing the new credentials.
				val emptyIpAuth = CommandBuilder("ipoe", "/rci/interface/authentication?name=${profile.name}", CommandType.POST)
				emptyIpAuth.addParam("no", true)
				val savePppoeAuthCommand = SavePppoeCommand(profile)
				val saveIpCommand = SaveIpCommand(profile)

				// isNew only decides whether the parameter-less interface post is sent first. The
				// remaining four requests are identical in both branches.
				return if (profile.isNew)
						commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(changeInterfaceSettings, false) }
								.flatMap { id ->
										//Reset authentication
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(emptyIpAuth, false) }
								}

								//Create new PPPoE profile with provided login and password
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(savePppoeAuthCommand, false) }
								}
								//Update ip address
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(saveIpCommand, false) }
								}
								//Save changes
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) }
								}
								.map { 0 }
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.io())
				else
						commandDispatchersPool.getDispatcher(deviceModel)
								.flatMap { commandDispatcher -> commandDispatcher.sendCommand(emptyIpAuth, false) }
								//Reset old credentials and update login and password
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(savePppoeAuthCommand, false) }
								}
								//Update ip address
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(saveIpCommand, false) }
								}
								//Save changes
								.flatMap {
										commandDispatchersPool.getDispatcher(deviceModel)
												.flatMap { commandDispatcher -> commandDispatcher.sendCommand(SystemConfigSaveCommand(), false) }
								}
								.map { 0 }
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeOn(Schedulers.io())
		}
    @SuppressLint("CheckResult")
    fun savePptp(deviceModel: DeviceModel?, pptpData: PPTPManagerProfile): Observable<Int> {

        // All four command objects are built once, when the method is called. The new-tunnel
        // branch reuses the same instances as the modify branch, differing only in the extra first
        // request.
        val pptpParamsCommandBuilder = CommandBuilder("ipoe", "/rci/interface?name=" + pptpData.name, CommandType.POST)
        val pptpAuthCommandBuilder = CommandBuilder("ipoe", "/rci/interface/authentication?name=" + pptpData.name, CommandType.POST)
        pptpAuthCommandBuilder.addParam("no", true)
        val savePptpCommand = SavePptpCommand(pptpData)
        val ipCommand = SaveIpCommand(pptpData as InternetManagerProfile)

        // A new tunnel gets five sequential requests: interface post, authentication reset, PPTP
        // settings, IP settings and configuration save. An existing one skips the interface post.
        // These sendCommand calls pass no second argument, unlike the PPPoE chain.
        return if (pptpData.isNew) {

            //Create pptp tunnel
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(pptpParamsCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher2 -> dispatcher2.sendCommand(pptpAuthCommandBuilder) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher3 -> dispatcher3.sendCommand(savePptpCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher4 -> dispatcher4.sendCommand(ipCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher5 -> dispatcher5.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        } else {

            //Modify pptp tunnel
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { commandDispatcher -> commandDispatcher.sendCommand(pptpAuthCommandBuilder) }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher1 -> dispatcher1.sendCommand(savePptpCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher2 -> dispatcher2.sendCommand(ipCommand) } }
                    .flatMap { commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher3 -> dispatcher3.sendCommand(SystemConfigSaveCommand()) } }
                    .map { 0 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        }
    }

    @SuppressLint("CheckResult")
    fun saveWisp(deviceModel: DeviceModel?, wispData: WispManagerProfile): Observable<Int> {
        // Sends SaveWispCommand, built with both the device model and the profile, as a single
        // request. No separate save command is chained here.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher ->
                    commandDispatcher.sendCommand(SaveWispCommand(deviceModel, wispData))
                }
                .map {
                    // Emits 0 once the device replies. An error reply ends the stream with that
                    // error.
                    0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The ADSL, VDSL, modem, OpenVPN and clear methods that follow share one pattern. Each sends a
     * single typed command built from its arguments, maps the reply to 0, and has no chained
     * configuration save in this class.
     */
    fun saveAdsl(deviceModel: DeviceModel?, adslData: AdslManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(SaveAdslCommand(adslData))
            }
            .map { 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }


    /**
     * Passes the full interface list to ClearAdslSettingsCommand, so that command decides which
     * interfaces are touched.
     */
    fun clearAdslSettings(deviceModel: DeviceModel?, interfaces: List<OneInterface>): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(ClearAdslSettingsCommand(interfaces)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * The segment list and the interface list are both handed to SaveVdslCommand together with the
     * profile. The command is built inside flatMap, so it is constructed only when the stream is
     * subscribed.
     */
    fun saveVdsl(
            deviceModel: DeviceModel?,
            profile: VdslManagerProfile,
            segmentList: ArrayList<OneSegment>,
            interfaces: List<OneInterface>): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SaveVdslCommand(profile, segmentList, interfaces)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends SaveModemCommand for the profile and emits 0 when the device replies.
     */
    fun saveModem(deviceModel: DeviceModel?, profile: ModemManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(
                SaveModemCommand(profile)) }.map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Builds ClearVdslSettingsCommand from the profile and the segment list, sends it, and emits 0
     * on reply.
     */
    fun clearVdslSettings(
        deviceModel: DeviceModel?,
        profile: VdslManagerProfile,
        segmentList: ArrayList<OneSegment>,
    ): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(ClearVdslSettingsCommand(profile, segmentList)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends SaveOpenVpnCommand for the profile and emits 0 on reply; errors pass through
     * unchanged.
     */
    fun saveOpenVpn(deviceModel: DeviceModel?, profile: OpenVpnManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SaveOpenVpnCommand(profile)) }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Sends ClearWispSettingsCommand for the profile and emits 0 on reply.
     */
    fun clearWispSettings(deviceModel: DeviceModel?, profile: WispManagerProfile): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(ClearWispSettingsCommand(profile)) }.map { 0 }
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    /**
     * Creates a segment and sets its addressing and configuration save in a single POST batch.
     * firstOrError takes the first batch reply and errors if the dispatcher stream completes
     * without one. The Completable then drops the reply value.
     */
    fun createSegment(deviceModel: DeviceModel, segmentName: String?, segmentIndex: Int, ipAddress: String?, mask: String?):
            Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable { dispatcher ->
                val segmentCommand: CommandBuilder
                val dhcpConfigCommand: CommandBuilder

                // Router devices need a non-null name, IP address and mask, and the DHCP setup is
                // derived from the index and that address. A null value throws
                // NullPointerException inside flatMapCompletable, so it surfaces as the
                // Completable's error.
                if (deviceModel.isRouterType) {
                    segmentCommand = SegmentCreateCommand(segmentName!!, segmentIndex, ipAddress!!, mask!!)
                    dhcpConfigCommand = SegmentCreateSetDhcpConfigCommand(segmentIndex, ipAddress)
                } else {
                    // Non-router devices get a bridge segment with empty IP settings
                    segmentCommand = SegmentCreateNotRouterCommand(segmentName!!, segmentIndex)
                    // The bridge name comes from the index, so index 2 yields "Bridge2". This is
                    // the same name-first argument order that saveAdditionalModeIpParams uses.
                    dhcpConfigCommand = SegmentSetAdditionalModeIpCommand(
                        "Bridge$segmentIndex",
                        null,
                        null,
                        null,
                        arrayListOf()
                    )
                }

                // Batch order is create, configure, then save. The save is part of the same
                // request rather than a follow-up call.
                dispatcher.sendCommand(
                    MultiCommandBuilder(type = CommandType.POST)
                        .addCommand(segmentCommand)
                        .addCommand(dhcpConfigCommand)
                        .addCommand(SystemConfigSaveCommand())
                ).firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Deletes a segment together with any of its Wi-Fi networks, then saves, all in one POST
     * batch. The batch is assembled when the method is called, not when the Completable is
     * subscribed.
     */
    fun deleteSegment(deviceModel: DeviceModel?, segment: OneSegment): Completable {
        val multiCommandBuilder = MultiCommandBuilder(type = CommandType.POST)

        multiCommandBuilder.addCommand(SegmentDeleteCommand(segment))

        // wifi2Interface and wifi5Interface are each checked separately, so the batch holds zero,
        // one or two network removals, keyed by interfaceName.
        segment.wifi2Interface?.let {
            multiCommandBuilder.addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
        }

        segment.wifi5Interface?.let {
            multiCommandBuilder.addCommand(RemoveSegmentNetworkCommand(it.interfaceName))
        }

        // The save goes last, after the segment deletion and any network removals.
        multiCommandBuilder
            .addCommand(SystemConfigSaveCommand())
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                // The scheduler operators sit on the inner send, so only that part subscribes on
                // io and completes on the main thread. getDispatcher is subscribed on the caller's
                // thread.
                it.sendCommand(multiCommandBuilder).firstOrError().ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            }
    }

    /**
     * Renames a segment and saves in one batch. A null segment or newName throws inside
     * flatMapCompletable and becomes the Completable's error, not a thrown exception.
     */
    fun renameSegment(deviceModel: DeviceModel?, segment: OneSegment?, newName: String?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                val multiCommandBuilder = MultiCommandBuilder()
                it.sendCommand(
                        multiCommandBuilder.addCommand(SegmentRenameCommand(segment!!, newName!!))
                                .addCommand(SystemConfigSaveCommand())
                ).firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Sets PPPoE passthrough between the two interfaces and saves in one batch. Null interface
     * names are passed through unchanged into SetPPPoEPassthroughCommand.
     */
    fun savePPPoEConfig(deviceModel: DeviceModel?, srcInterface: String?, dstInterface: String?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                it.sendCommand(MultiCommandBuilder()
                        .addCommand(SetPPPoEPassthroughCommand(srcInterface, dstInterface))
                        .addCommand(SystemConfigSaveCommand()))
                        .firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Sends four commands in one batch, in this order: router IP and mask, NAT flag, DHCP
     * configuration, and save. segment, ipAddress, mask and dhcpConfig must all be non-null or the
     * Completable errors.
     */
    fun saveRouterIpParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        ipAddress: String?,
        mask: String?,
        nat: Boolean,
        dhcpConfig: DhcpInfo?): Completable = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMapCompletable {
                it.sendCommand(MultiCommandBuilder()
                        .addCommand(SegmentSetRouterIpCommand(segment!!, ipAddress!!, mask!!))
                        .addCommand(SegmentSetNatCommand(segment, nat))
                        .addCommand(SegmentSetDhcpConfigCommand(segment, dhcpConfig!!))
                        .addCommand(SystemConfigSaveCommand()))
                        .firstOrError().ignoreElement()
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Arguments are passed by position to SegmentSetAdditionalModeIpCommand: segment name,
     * address, mask, gateway and DNS list. This matches the order createSegment uses for its
     * "Bridge<index>" call. timeout errors with TimeoutException if the whole chain has not
     * completed 15 seconds after subscription.
     */
    fun saveAdditionalModeIpParams(
            deviceModel: DeviceModel?,
            segmentName: String?,
            ipAddress: String?,
            mask: String?,
            gateway: String?,
            dns: List<String>): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    // The private helper's parameter labels do not follow the values passed in. Go
                    // by position: segmentName arrives as the first argument, ipAddress as the
                    // second, and so on.
                    saveAdditionalModeIpParamsDispatch(
                        segmentName!!,
                        ipAddress,
                        mask,
                        gateway,
                        dns,
                        it
                    )
                }
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * The roaming command is itself the builder, and addCommand returns it with the save appended,
     * so run sends roaming plus save as one request. The !! checks run when the method is called,
     * so null arguments throw synchronously instead of erroring the Completable.
     * bandSteeringPreference may stay null.
     */
    fun saveRouterRoamingParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        fastTransitionModeOptions: OneSegment.FastTransitionMode?,
        domainId: String?,
        domainKey: String?,
        isRrmBssEnabled: Boolean,
        bandSteeringPreference: BandSteeringPreference?
    ): Completable =
        SegmentSetRoamingCommand(
            segment!!, fastTransitionModeOptions!!, domainId!!, domainKey!!, isRrmBssEnabled, bandSteeringPreference
        ).addCommand(
            SystemConfigSaveCommand()
        ).run {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    // Sends the roaming command object that now carries the appended save, not a
                    // separate MultiCommandBuilder.
                    it.sendCommand(this)
                        .firstOrError()
                        .ignoreElement()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    /**
     * Same shape as saveRouterRoamingParams: the IGMP command carries the appended save. segment,
     * upstreamInterface and igmpProtocol are checked with !! at call time, so a null value throws
     * synchronously to the caller.
     */
    fun saveSegmentIgmpParams(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        isIgmpEnabled: Boolean,
        upstreamInterface: OneInterface?,
        igmpProtocol: IgmpInfo.IgmpProtocol?
    ): Completable =
        SegmentSetIgmpCommand(
            segment!!, isIgmpEnabled,
            upstreamInterface!!, igmpProtocol!!
        ).addCommand(
            SystemConfigSaveCommand()
        ).run {
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMapCompletable {
                    it.sendCommand(this)
                        .firstOrError()
                        .ignoreElement()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        }

    /**
     * Sends the restrictions and save as one batch. segment is checked inside flatMap, so a null
     * value errors the stream. Null trafficLimit, peerIsolation or accessToHomeApps values are
     * passed to the command as they are.
     */
    fun saveSegmentRestrictions(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        trafficLimit: Int?,
        peerIsolation: Boolean?,
        accessToHomeApps: Boolean?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            MultiCommandBuilder()
                .addCommand(
                    SegmentSetRestrictionsCommand(
                        segment!!,
                        trafficLimit,
                        peerIsolation,
                        accessToHomeApps
                    )
                )
                .addCommand(SystemConfigSaveCommand())
                .let { commandBuilder ->
                    it.sendCommand(commandBuilder)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Returns the raw passthrough reply as a Single. firstOrError fails it if the dispatcher
     * stream completes without a reply.
     */
    fun getPPPoEConfig(deviceModel: DeviceModel?): Single<JsonObject> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(GetPPPoEPassthroughCommand())
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    // Combines the hotspot policy list with the known connection policies
    fun getUnregisteredDevicePolicy(deviceModel: DeviceModel?): Single<UnregisteredDeviceConnectionPolicies> =
        Observable.zip(
            commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                // Sends the hotspot policy request, which returns a JSON array.
                // GetConnectionPoliciesCommand runs in parallel on its own dispatcher
                // subscription, and parseJson receives the object first and the array second, the
                // reverse of the zip order.
                CommandBuilder(
                    "",
                    "/rci/show/rc/ip/hotspot/policy",
                    CommandType.GET
                ).let { commandBuilder ->
                    it.sendCommandGetArray(commandBuilder)
                }
            },
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { it.sendCommand(GetConnectionPoliciesCommand()) },
            { policies: JsonArray?, connectionPolicies: JsonObject? ->
                UnregisteredDeviceConnectionPolicies.parseJson(connectionPolicies!!, policies!!)
            }
        )
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Sets the policy for unregistered devices on the segment and saves, both in one batch. A null
     * segment or policy makes the stream error.
     */
    fun setUnregisteredDevicePolicy(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        connectionPolicy: ConnectionPolicy?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            MultiCommandBuilder()
                .addCommand(
                    SetUnregisteredDevicesConnectionPolicyCommand(
                        segment!!,
                        connectionPolicy!!
                    )
                )
                .addCommand(SystemConfigSaveCommand())
                .let { commandBuilder ->
                    it.sendCommand(commandBuilder)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * firstOrError comes before map, so the Single takes the first reply and then parses it into
     * the simple policy list. A null reply throws at the !!.
     */
    fun getConnectionPolicies(deviceModel: DeviceModel?): Single<List<SimpleConnectionPolicy>> =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(GetConnectionPoliciesCommand())
            }
            .firstOrError()
            .map { json ->
                SimpleConnectionPolicy.parseConnectionPolicies(json!!)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * The EAP RADIUS command is added only when wpaEap is non-null, and segment is required only
     * in that case. The access-point command and the save are always added. The batch is built at
     * call time, so a null iFace throws synchronously to the caller.
     */
    fun saveAccessPoint(
        deviceModel: DeviceModel?,
        segment: OneSegment?,
        wpaEap: WpaEap?,
        iFace: OneInterface?,
        isSupportWpa3: Boolean,
        isHomeSegment: Boolean
    ): Completable =
        MultiCommandBuilder().apply {
            // When present, the RADIUS settings come first in the batch, ahead of the access-point
            // command that uses them.
            wpaEap?.run { addCommand(SegmentSetEapRadiusCommand(segment!!, this)) }
            addCommand(SegmentWifiAccessPointCommand(iFace!!, isSupportWpa3, isHomeSegment))
            addCommand(SystemConfigSaveCommand())
        }
            .let { multiCommandBuilder ->
                commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                    it.sendCommand(multiCommandBuilder)
                }
                    .firstOrError()
                    .ignoreElement()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }

    /**
     * Only bridgeName must be non-null. include, vlanPort, vlan and port are passed to
     * SetupSegmentIsegParamCommand as they are, and the save follows in the same batch.
     */
    fun setSegmentSegParam(
        deviceModel: DeviceModel?,
        bridgeName: String?,
        include: String?,
        vlanPort: String?,
        vlan: String?,
        port: String?
    ): Completable =
        commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            MultiCommandBuilder()
                .addCommand(SetupSegmentIsegParamCommand(bridgeName!!, include, vlanPort, vlan, port))
                .addCommand(SystemConfigSaveCommand())
                .run {
                    it.sendCommand(this)
                }
        }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Builds the additional-mode IP batch with its save and sends it on the dispatcher it is
     * given. It returns a Completable that completes on the first reply.
     */
    private fun saveAdditionalModeIpParamsDispatch(ip: String, mask: String?,
                                                   gate: String?, dhcpMode: String?, listDns: List<String>, commandDispatcher: CommandDispatcher): Completable {
        return MultiCommandBuilder()
                .addCommand(SegmentSetAdditionalModeIpCommand(ip, mask, gate, dhcpMode, listDns))
                .addCommand(SystemConfigSaveCommand())
                .run {
                    commandDispatcher.sendCommand(this)
                            .firstOrError()
                            .ignoreElement()
                }
    }


    /**
     * Builds a "dhcp" command tree for one segment from its dhcpInfo and the current relay or pool
     * state on the device. The result has an enabled pool, a relay setup, a disabled pool or
     * relay, or no children at all.
     */
    private fun getDhcpCommandBuilder(oneSegment: OneSegment): CommandBuilder {
        val commandDhcp = CommandBuilder("dhcp")
        val dhcp = oneSegment.dhcpInfo
        val commandDhcpPool = CommandBuilder("pool")

        // Sets the pool-name suffix. The main segment gets no suffix; an innerName of "guest" in
        // any letter case gets "_GUEST_AP"; any other name is upper-cased with an underscore, so
        // "Iot" gives "_WEBADMIN_IOT". Non-main segments must have an innerName or the !! throws.
        val webAdminStrSuffix = if (oneSegment.isMainSegment) "" else {
            val innerName: String = oneSegment.innerName!!
            when (innerName.lowercase(Locale.getDefault())) {
                "guest" -> "_GUEST_AP"
                else -> "_${innerName.uppercase(Locale.getDefault())}"
            }
        }

        commandDhcpPool.addParam("name", "_WEBADMIN$webAdminStrSuffix")

        // With no dhcpInfo, the method returns an empty "dhcp" builder that has no pool or relay
        // children.
        if (dhcp != null) {
            if (dhcp.dhcpStatus == OneSegment.DhcpStatus.Enabled) {
                // An enabled pool binds to the segment's name, sets the lease, and sets a range
                // with a begin address and a pool size.
                commandDhcpPool.addParam("enable", true)
                        .addCommand(CommandBuilder("bind")
                                .addParam("interface", oneSegment.getName())
                        )
                        .addParam("lease", dhcp.dhcpLease)
                        .addCommand(CommandBuilder("range")
                                .addParam("begin", dhcp.dhcpStartAddress
                                        ?: "192.168." + oneSegment.id + "1.33")
                                .addParam("size", dhcp.dhcpPoolSize)
                        )

                // default-router is sent only when the gateway is neither null nor empty.
                if (!TextUtils.isEmpty(dhcp.dhcpGateway)) {
                    commandDhcpPool.addCommand(CommandBuilder("default-router")
                            .addParam("address", dhcp.dhcpGateway)
                    )
                }

                // The dns-server block is added if either address is non-empty. address1 is added
                // only when non-empty, but address2 is added whenever it is non-null, even if
                // empty. For example, dns1 "" with dns2 "a" adds only address2.
                if (!TextUtils.isEmpty(dhcp.dns1) || !TextUtils.isEmpty(dhcp.dns2)) {
                    val cmdDns = CommandBuilder("dns-server")
                    if (!TextUtils.isEmpty(dhcp.dns1)) cmdDns.addParam("address1", dhcp.dns1)
                    if (dhcp.dns2 != null) cmdDns.addParam("address2", dhcp.dns2)

                    commandDhcpPool.addCommand(cmdDns)
                }

                commandDhcp.addCommand(commandDhcpPool)

                // An existing segment whose interface is currently in relay mode also gets relay
                // lan with no=true for that interface, so enabling the pool switches the relay
                // off. New segments skip this check, since interfacesList may not describe them.
                if (!oneSegment.isNewSegment && oneSegment.interfacesList!!.ipInfo.isRelay(oneSegment.interfaceName)) {
                    val relayCommand = CommandBuilder("relay")
                    relayCommand.addParams("lan",
                            CommandBuilder("")
                                    .addParam("interface", oneSegment.interfaceName)
                                    .addNoTrueParam()
                    )
                    commandDhcp.addCommand(relayCommand)
                }

            } else if (dhcp.dhcpStatus == OneSegment.DhcpStatus.Relay) {
                // In the relay branch, lan is bound by innerName, while the enabled branch uses
                // interfaceName. wan is set to dhcpRelayInterface or explicitly negated with
                // no=true, and server is added only when an address is set.
                val relayCommand = CommandBuilder("relay")

                relayCommand.addCommand(CommandBuilder("lan")
                        .addParam("interface", oneSegment.innerName))

                if (dhcp.dhcpRelayInterface != null) {
                    relayCommand.addCommand(CommandBuilder("wan")
                            .addParam("interface", dhcp.dhcpRelayInterface)
                    )
                } else {
                    relayCommand.addCommand(CommandBuilder("wan").addParam("no", true))
                }

                if (dhcp.dhcpRelayServer != null) {
                    relayCommand.addCommand(CommandBuilder("server")
                            .addParam("address", dhcp.dhcpRelayServer))
                }

                commandDhcp.addCommand(relayCommand)

                // If an existing segment currently has a pool enabled, the pool is sent with
                // no=true, so switching to relay turns the pool off.
                if (!oneSegment.isNewSegment && oneSegment.interfacesList!!.ipInfo.isEnabled(oneSegment.interfaceName)) {
                    commandDhcpPool.addNoTrueParam()
                    commandDhcp.addCommand(commandDhcpPool)
                }
            } else if (!oneSegment.isNewSegment) {
                // Handles existing segments with DHCP neither enabled nor relay: the relay is
                // switched off if active, and the pool otherwise. A new segment in this state adds
                // nothing.
                if (oneSegment.interfacesList!!.ipInfo.isRelay(oneSegment.interfaceName)) {
                    val relayCommand = CommandBuilder("relay")
                    relayCommand.addParams("lan",
                            CommandBuilder("")
                                    .addParam("interface", oneSegment.interfaceName)
                                    .addNoTrueParam()
                    )
                    commandDhcp.addCommand(relayCommand)
                } else {
                    commandDhcpPool.addNoTrueParam()
                    commandDhcp.addCommand(commandDhcpPool)
                }
            }
        }
        // The caller gets the top-level "dhcp" builder; every change above was added as a child of
        // it.
        return commandDhcp
    }

    //region DEVICE_CONTROL
    fun saveSegmentsMainData(deviceModel: DeviceModel?, segmentList: List<OneSegment>,
                             linkAggregationForSave: Map<String, Boolean>?): Completable {
        // Sends iseg settings for every segment in the list, then the save, then link aggregation
        // only when the map is non-empty. This makes the aggregation command come after the save
        // in the batch. The 15-second timeout errors the Completable if no reply arrives in time.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    val cmdBuilder = MultiCommandBuilder()
                            .addCommand(InterfaceIsegCommand(segmentList))
                            .addCommand(SystemConfigSaveCommand())
                    // A null or empty map leaves the aggregation command out, so the batch has two
                    // commands instead of three.
                    if (linkAggregationForSave != null && linkAggregationForSave.isNotEmpty()) {
                        cmdBuilder.addCommand(LinkAggregationsCommand(linkAggregationForSave))
                    }
                    dispatcher.sendCommand(cmdBuilder)
                }
                .timeout(15, TimeUnit.SECONDS)
                .firstOrError()
                .ignoreElement()
                .observeOn(mainThread())
                .subscribeOn(io())
    }
    /**
     * Requests interface statistics and interface info in parallel and combines them into one
     * ProfileStatInfo. If either request fails, the result fails.
     */
    fun getProfileInfo(device: DeviceModel?, interfaceName: String): Observable<ProfileStatInfo> {
        return Observable.zip(
                commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowInterfaceStatCommand(interfaceName))
                },
                commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowInterfaceInfoCommand(interfaceName))
                },
                io.reactivex.functions.BiFunction { statInfo: JsonObject, interfaceInfo: JsonObject ->
                    deviceControlManagerParser.parseProfileStatInfo(statInfo, interfaceInfo)
                }
        )
                .observeOn(mainThread())
                .subscribeOn(io())
    }
    /**
     * Runs a site survey on the named interface and parses the visible networks into a list.
     */
    fun getAvailableWispNetworks(deviceModel: DeviceModel?,
                                 interfaceName: String?): Observable<List<AvailableWispNetwork>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowSiteSurveyCommand(interfaceName))
                }
                .map { response -> deviceControlManagerParser.parseAvailableWispNetworks(response) }
                .observeOn(mainThread())
                .subscribeOn(io())
    }
    /**
     * Runs three requests in parallel: the channel list for the type, the WPS PIN for the
     * interface, and the country list. The results are merged into one WifiNetworkInfo. Any
     * failure fails the result.
     */
    fun getWifiNetworkInfo(deviceModel: DeviceModel?,
                           type: String,
                           interfaceName: String): Observable<WifiNetworkInfo> {
        // True only for the exact names "WifiMaster0" and "WifiMaster1". Any other name, including
        // a different letter case, requests a PIN.
        val isGuestSegment = "WifiMaster0" == interfaceName || "WifiMaster1" == interfaceName
        return Observable.zip(
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommand(ShowChannelsCommand(type))
                },
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    // Для WifiMaster0 и WifiMaster1 ВПС пин-код не запрашиваем
                    if (isGuestSegment) {
                        // The empty string stands in for the PIN, so the three-way zip still
                        // receives one value from this source.
                        Observable.just("")
                    } else {
                        dispatcher.sendCommandGetString(GetWpsPinCommand(interfaceName))
                    }
                },
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommandGetArray(GetCountryListCommand(type))
                },
                Function3 { channels: JsonObject, wpsPin: String?, countries: JsonArray ->
                    deviceControlManagerParser.parseWispChannels(channels)!!
                            .apply {
                                // Strips every double quote from the PIN string. For example,
                                // "\"1234\"" becomes "1234", and "" stays "". parseWispChannels
                                // must return non-null or the !! fails the stream.
                                if (wpsPin != null) this.wpsPin = wpsPin.replace("\"", "")
                                this.countries = deviceControlManagerParser.parseCountries(countries)
                            }

                }
        )
                .observeOn(mainThread())
                .subscribeOn(io())
    }
    /**
     * Returns the raw channel reply for the given type without parsing it.
     */
    fun getWifiChannelInfo(deviceModel: DeviceModel?, type: String): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ChannelCommand(type))
        }
                .observeOn(mainThread())
                .subscribeOn(io())
    }
    /**
     * Sends the modem reboot for the named interface and emits 0 on reply.
     */
    fun rebootModemInterface(device: DeviceModel?, interfaceName: String?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(RebootModemCommand(interfaceName))
                }
                .map { 0 }
                .observeOn(mainThread())
                .subscribeOn(io())
    }

    /**
     * Deletes the interface and then, as a separate follow-up request, saves the configuration. If
     * the delete fails, the save is not sent.
     */
    fun deleteInterface(device: DeviceModel?, interfaceName: String?, isIpoe: Boolean): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(DeleteInterfaceCommand(interfaceName, isIpoe))
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                        dispatcher.sendCommand(SaveConfigurationCommand())
                    }
                }
                .map { 0 }
                .observeOn(mainThread())
                .subscribeOn(io())
    }


    /**
     * Sets the interface priority with no configuration save chained, and emits 0 on reply.
     */
    fun setInterfacePriority(device: DeviceModel?, interfaceName: String?, priority: Int): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device).flatMap { it ->
            it.sendCommand(SetPriorityCommand(interfaceName, priority))
        }
                .map {
                    0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Returns the raw DHCP bindings reply for the caller to read.
     */
    fun showIpDhcpBindings(device: DeviceModel?): Observable<JsonObject> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(
                    CommandBuilder(
                            "",
                            "/rci/show/ip/dhcp/bindings",
                            CommandType.GET
                    ))
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Выполнение rci-api на устройстве
     *******************************************************************************************************************/

    fun showInterface(device: DeviceModel?): Observable<JsonObject> {
        // Returns the raw show-interface reply; getInterfaceListFromShowInterface parses the same
        // reply into a list.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(ShowInterfaceCommand())
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * showInterface already delivers on the main thread. observeOn(io) moves the parse back off
     * it, and the final observeOn returns the parsed list to the main thread.
     */
    fun getInterfaceListFromShowInterface(device: DeviceModel): Observable<InterfacesList> {
        return showInterface(device)
                .observeOn(Schedulers.io())
                .map {
                    return@map deviceControlManagerParser.parseInterfacesListFromShowInterface(device, it)
                }.observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Reads the NAT table as a JSON array, unparsed.
     */
    fun showIpNat(device: DeviceModel?): Observable<JsonArray> {
        return commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
            dispatcher.sendCommandGetArray(
                    CommandBuilder(
                            "",
                            "/rci/show/ip/nat",
                            CommandType.GET
                    ))
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Сброс
     *******************************************************************************************************************/

    fun resetDevice(device: DeviceModel?, version: String?): Observable<Int> {
        // version must be non-null or the method throws before any stream is built.
        val versionParts = DeviceVersionHelper.parseVersionFromString(version!!)
        // Versions not less than 3.0 get a single SystemResetCommand. Older versions erase the
        // startup-config file and then reboot, as two sequential requests.
        if (!DeviceVersionHelper.versionLess(versionParts, 3, 0))
            return  commandDispatchersPool.getDispatcher(device).flatMap {
                it.sendCommand(SystemResetCommand())
            }
                    .map {
                        0
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        else
            return commandDispatchersPool.getDispatcher(device).flatMap { it ->
                it.sendCommand(
                        CommandBuilder(
                        "",
                "/rci/erase",
                CommandType.POST
                ).addParam("filename", "startup-config"))
            }.flatMap { it ->
                commandDispatchersPool.getDispatcher(device).flatMap {
                    // The reboot is sent only after the erase reply arrives, so a failed erase
                    // never triggers a reboot.
                    it.sendCommand(
                            CommandBuilder(
                                    "",
                                    "/rci/system/reboot",
                                    CommandType.POST))
                }
            }
                    .map {
                        // Emits 0 after the reboot reply on older firmware; on newer firmware, the
                        // reset branch above emits 0 after its reset reply.
                        0
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Пользователи роутера
     *******************************************************************************************************************/

    fun getUsers(device: DeviceModel?): Observable<ArrayList<RouterUserInfo>> {
        // Fetches router users and parses them into RouterUserInfo entries.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(GetUsers())
        }
                .map {
                    return@map deviceControlManagerParser.parseRouterUsers(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    fun getTags(device: DeviceModel?): Observable<ArrayList<String>> {
        // Fetches tags with GetTags and parses them into a list of strings.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(GetTags())
        }
            .map {
                return@map deviceControlManagerParser.parseTags(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun deleteUser(device: DeviceModel?, userName: String?): Observable<Int> {
        // Deletes the named user; no configuration save is chained here.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(DeleteUser(userName))
        }
                .map {
                    return@map 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    fun saveUser(device: DeviceModel?, editableUser: RouterUserInfo): Observable<Int> {
        // Sends SaveUser for the edited user and emits 0 on reply; no separate save follows.
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(SaveUser(editableUser))
        }
                .map {
                    return@map 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Информация для обновлений
     *******************************************************************************************************************/

    fun loadComponents(device: DeviceModel?, sandboxType: String?): Observable<FirmwareSummaryInfo> {
        // A null sandbox gives the path "/rci/components/list", while sandbox "x" gives
        // "/rci/components/list?sandbox=x".
        val args = sandboxType?.let { String.format("?sandbox=%s", it) } ?: ""
        val reqUrl = "/rci/components/list$args"
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(
                    CommandBuilder(
                            "",
                            reqUrl,
                            CommandType.POST))
        }
            .map {
                return@map deviceControlManagerParser.parseComponents(it)
            }
            .retryWhen {
                // A ContinuationException makes retryWhen resubscribe at once. That fetches the
                // dispatcher again and re-sends the request, with no delay or count limit in this
                // code. Any other error ends the stream.
                return@retryWhen it.flatMap<Any> {
                    when (it) {
                        is ContinuationException -> Observable.just(Any())
                        else -> Observable.error(it)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the version and parses the current firmware. Before emitting, it writes that
     * information into the caller's DeviceModel.
     */
    fun loadCurrentFirmwareAndUpdateDeviceModel(device: DeviceModel?): Observable<FirmwareCurrentInfo> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(
                    CommandBuilder(
                            "",
                            "/rci/show/version",
                            CommandType.POST))
        }
                .map {
                    return@map deviceControlManagerParser.parseCurrentFirmware(it)
                }
                .doOnNext {
                    // Runs before the value reaches subscribers, so the DeviceModel is already
                    // updated when onNext fires. A null device throws here and fails the stream.
                    deviceControlManagerParser.updateDeviceModel(device!!, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Checks for available updates and parses the reply. It uses the same ContinuationException
     * resubscribe rule as loadComponents.
     */
    fun getAvailableUpdateInfo(device: DeviceModel?): Observable<AvailableUpdateInfo> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(
                    CommandBuilder(
                            "",
                            "/rci/components/check-update",
                            CommandType.POST
                    ))
        }.map {
            return@map deviceControlManagerParser.parseAvailableUpdateInfo(it)
        }
                .retryWhen {
                    return@retryWhen it.flatMap<Any> {
                        when (it) {
                            is ContinuationException -> Observable.just(Any())
                            else -> Observable.error(it)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }


    /**
     * Switches the auto-update sandbox and completes on the first reply.
     */
    fun changeAutoUpdateSandBox(device: DeviceModel?, sandbox: String): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(ChangeAutoUpdateSandboxCommand(sandbox))
                }.firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * updateDeviceModel runs twice: once inside loadCurrentFirmwareAndUpdateDeviceModel, and again
     * here. What this map emits is updateDeviceModel's return value.
     */
    fun updateCurrentDeviceModelByShowVersion(device: DeviceModel?): Observable<DeviceModel> {
        return loadCurrentFirmwareAndUpdateDeviceModel(device)
                .map { info ->     deviceControlManagerParser.updateDeviceModel(device!!, info!!)
}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    fun changeFirmwareComponentStatus(device: DeviceModel?, componentInfo: ComponentInfo): Observable<String> {
        // isForInstall picks the install path when true and the remove path when false. The
        // component name is sent as a parameter either way.
        val path = if (componentInfo.isForInstall) "/rci/components/install" else "/rci/components/remove"
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(
                            CommandBuilder("", path,
                                    CommandType.POST)
                                    .addParam("component", componentInfo.name))
                }
                .map { response -> deviceControlManagerParser.parseChangeFirmwareComponentStatus(response!!, componentInfo.name)}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Builds a single InterfaceCommand holding optional WPS settings for the full interface name
     * and radio settings for the part before "/", then chains a configuration save. For example,
     * name "WifiMaster0/AccessPoint0" targets the radio "WifiMaster0".
     */
    fun changeSegmentWifiInfo(deviceModel: DeviceModel?, wispProfile: WispManagerProfile): Observable<Int> {
        val command = InterfaceCommand()

        // WPS settings are sent only when wpsEnabled is non-null, and in that case autoSelfPin
        // must be non-null too. The interface is brought up and hide-ssid is set in the same
        // builder.
        if (wispProfile.wpsEnabled != null) {
            val wpsBuilder = CommandBuilder(wispProfile.name)
            wpsBuilder.addParams("wps",
                    CommandBuilder("").addParam("no", !wispProfile.wpsEnabled!!),
                    CommandBuilder("").addCommand(CommandBuilder("auto-self-pin").addParam("no", !wispProfile.autoSelfPin!!)))
            wpsBuilder.addCommand(CommandBuilder("up").addParam("no", false))
            wpsBuilder.addCommand(CommandBuilder("hide-ssid").addParam("no", !wispProfile.isHideSsid))
            command.addCommand(wpsBuilder)
        }

        // Splits the name on "/" and takes the first part; a name with no "/" is used whole.
        val builder = CommandBuilder(wispProfile.name.split("/".toRegex()).toTypedArray()[0])
        val rt = CommandBuilder("auto-rescan")
        // AtStart negates auto-rescan. Any other value schedules it at the phone's current hour
        // and minute 0, with an interval from rescan.toInt(). For example, at 14:37 the hour sent
        // is 14. A null rescan sends a null interval.
        if (wispProfile.rescan == DeviceControlManagerParser.WifiMasterInfo.AutoRescan.AtStart) {
            rt.addParam("no", true)
        } else {
            rt.addParam("hour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .addParam("min", 0)
                    .addParam("interval", wispProfile.rescan?.toInt())
        }
        // channel, auto-rescan and width go as three sub-builders under one "channel" parameter.
        builder.addParams("channel",
                CommandBuilder().addParam("channel", wispProfile.channel.toString()),
                CommandBuilder().addCommand(rt),
                CommandBuilder().addParam("width", wispProfile.channelWidth.toString()))
        // vht is sent only when qam256 is non-null.
        if (wispProfile.qam256 != null) {
            builder.addParam("vht", wispProfile.qam256)
        }

        // With beamforming true, explicit beamforming is enabled with mu-mimo, and downlink-mumimo
        // is also set, both from dlMumimo. With false, explicit is negated. With null, neither is
        // sent.
        if (wispProfile.beamforming != null) {
            if (wispProfile.beamforming!!) {
                builder.addCommand(CommandBuilder("beamforming")
                        .addCommand(CommandBuilder("explicit")
                                .addParam("enabled", true)
                                .addParam("mu-mimo", wispProfile.dlMumimo)))
                builder.addParam("downlink-mumimo", wispProfile.dlMumimo)
            } else {
                builder.addCommand(CommandBuilder("beamforming")
                        .addCommand(CommandBuilder("explicit").addNoTrueParam()))
            }
        }
        // The uplink MU-MIMO and the two OFDMA flags are each sent only when non-null; a null
        // value leaves that device setting as it is.
        if (wispProfile.ulMumimo != null) {
            builder.addParam("uplink-mumimo", wispProfile.ulMumimo)
        }
        if (wispProfile.dlOfdma != null) {
            builder.addParam("downlink-ofdma", wispProfile.dlOfdma)
        }
        if (wispProfile.ulOfdma != null) {
            builder.addParam("uplink-ofdma", wispProfile.ulOfdma)
        }

        // When true, ATF is enabled and carries the profile's inbound value. When false, it is
        // disabled and inbound is forced to false. Null sends nothing.
        if (wispProfile.airtimeFairness != null) {
            if (wispProfile.airtimeFairness!!) {
                builder.addCommand(CommandBuilder("atf")
                        .addParam("disable", false)
                        .addParam("inbound", wispProfile.inbound))
            } else {
                builder.addCommand(CommandBuilder("atf")
                        .addParam("disable", true)
                        .addParam("inbound", false))
            }
        }

        // country-code is optional, but compatibility, power and tx-burst are always sent, even
        // when their profile values are null.
        if (wispProfile.countryCode != null) {
            builder.addCommand(CommandBuilder("country-code").addParam("code", wispProfile.countryCode))
        }
        builder.addCommand(CommandBuilder("compatibility").addParam("annex", wispProfile.mode))

        builder.addCommand(CommandBuilder("power").addParam("power", wispProfile.power))
        builder.addParam("tx-burst", wispProfile.txBurst)

        // Adds the radio builder after any WPS builder, so the request carries them in that order.
        command.addCommand(builder)

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(command)
                }
                .flatMap {
                    // The save is a separate request that runs only after the settings reply.
                    commandDispatchersPool.getDispatcher(deviceModel)
                            .flatMap { commandDispatcher ->
                                commandDispatcher.sendCommand(SaveConfigurationCommand())
                            }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Asks for the channels of one interface under one country code and parses the JSON array. A
     * null name or code is formatted as the text "null" in the query.
     */
    fun getWifiMasterChannels(device: DeviceModel?, iFaceName: String?, countryCode: String?): Observable<ArrayList<WifiNetworkInfo.WifiChannel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { dispatcher ->
                    dispatcher.sendCommandGetArray(
                            CommandBuilder("",
                                    String.format("/rci/show/interface/channels/channel?name=%s&country-code=%s", iFaceName, countryCode),
                                    CommandType.GET))
                }
                .map { jsonObjects -> deviceControlManagerParser.parseGetWifiMasterChannels(jsonObjects) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }


    fun segmentRemoveNetwork(deviceModel: DeviceModel?, segment: OneSegment, interfaceName: String): Observable<Int> {
        // Rebuilds the segment's iseg settings without the removed interface. include is
        // recomputed by getInclude(interfaceName), the VLAN values are sent empty, and the
        // segment's ports are kept.
        val subInt = CommandBuilder(segment.name)
        subInt.addCommand(CommandBuilder("iseg").addParam("include", segment.getInclude(interfaceName))
                .addParam("vlan-port", "")
                .addParam("vlan", "")
                .addParam("port", segment.ports))

        val interfaceCommandBuilder = CommandBuilder("interface")
        interfaceCommandBuilder.addCommand(subInt)
        // One batch removes the network, updates iseg, and saves, in that order.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(MultiCommandBuilder()
                            .addCommand(RemoveSegmentNetworkCommand(interfaceName))
                            .addCommand(interfaceCommandBuilder)
                            .addCommand(SystemConfigSaveCommand()))
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    fun getAllHosts(deviceModel: DeviceModel?): Observable<ArrayList<KnownHostInfo>> {
        // Reads the hotspot reply and parses the known hosts. A null reply throws at the !!.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher ->
                    commandDispatcher.sendCommand(
                            CommandBuilder(
                                    "",
                                    "/rci/show/ip/hotspot",
                                    CommandType.GET))
                }
                .map { response -> deviceControlManagerParser.parseKnownHosts(response!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

    }

    /**
     * Queries only devices that are not router-type, all in parallel through merge, and flattens
     * the results into one list. Each per-device stream turns errors and timeouts into an empty
     * list, so one device cannot fail the rest. An empty or all-router input emits one empty list.
     */
    fun getConnectedDevicesAdditionalMode(deviceModels: kotlin.collections.List<DeviceModel>): Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>> {
        val collect = ArrayList<Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>>>()

        deviceModels.forEach {
            if (!it.isRouterType) {
                collect.add(getConnectedDevicesAdditionalMode(it))
            }
        }

        return Observable.merge(collect).toList().map { it.flatten() }.toObservable()
    }
    /**
     * Pairs the known hosts with the current associations of one device. The 5-second timeout
     * covers both requests together.
     */
    fun getConnectedDevicesAdditionalMode(deviceModel: DeviceModel): Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>> {
        return Observable.zip(
                getKnownHost(deviceModel),
                getAssociations(deviceModel),
                { knownHosts, associations ->
                    buildAdditionalModeDevices(deviceModel, knownHosts, associations)
                })
                .timeout(5, TimeUnit.SECONDS)
                // A slow or failing device yields an empty list instead of an error
                .onErrorReturn { emptyAdditionalModeDevices(it) }
    }


    //Hosts
    @SuppressLint("CheckResult")
    fun getKnownHost(deviceModel: DeviceModel?): Observable<HashMap<String, String>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // Known hosts are read as a JSON object whose member names are later used
                        // as device names, and whose values hold the MAC.
                        it.sendCommand(CommandBuilder("", "/rci/show/rc/known/host", CommandType.GET))
                    }
                    .map {
                        val hosts = HashMap<String, String>()

                        // Members that are not objects, or that have no "mac", are skipped. Two
                        // names with the same MAC both stay in the map.
                        it.entrySet()?.forEach { host ->
                            if (host.value.isJsonObject && host.value.asJsonObject.has("mac")) {
                                hosts[host.key] = host.value.asJsonObject.get("mac").asString
                            }
                        }

                        hosts
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
    @SuppressLint("CheckResult")
    fun getAssociations(deviceModel: DeviceModel?): Observable<ArrayList<Association>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // Reads the associated stations; the reply's "station" array is mapped
                        // straight onto Association models by gson.
                        it.sendCommand(CommandBuilder("", "/rci/show/associations", CommandType.GET))
                    }
                    .map {
                        // A reply without "station" gives an empty list instead of an error.
                        if (it.has("station")) {
                            gson.fromJson<ArrayList<Association>>(it.getAsJsonArray("station"), object : TypeToken<ArrayList<Association>>() {}.type) as ArrayList<Association>
                        } else {
                            ArrayList<Association>()
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
    /**
     * Delegates to the pool; this class keeps no record of dispatchers itself.
     */
    fun haveDispatcherForCid(cid: String): Boolean = this.commandDispatchersPool.haveDispatcherForCid(cid)

    /**
     * Ignores the error and always returns a new empty list, used as the fallback in
     * getConnectedDevicesAdditionalMode.
     */
    private fun emptyAdditionalModeDevices(error: Throwable): List<ConnectedDeviceInRouterAdditionalMode> = arrayListOf()

    // Builds one entry per association, then matches known hosts by MAC: a match gets the host's name,
    // a host without an association is appended as its own entry.
    private fun buildAdditionalModeDevices(deviceMainModel: DeviceModel, hosts: HashMap<String, String>, associationsResponse: ArrayList<Association>): List<ConnectedDeviceInRouterAdditionalMode> {
        val associations = arrayListOf<ConnectedDeviceInRouterAdditionalMode>()

        associationsResponse.forEach {
            // Each association's first component becomes the entry's mac and must be non-null.
            // Every association entry gets a null name and true for the third constructor value,
            // and each entry is tagged with the parent device's name and cid.
            associations.add(ConnectedDeviceInRouterAdditionalMode(
                    it.component1()!!,
                    null,
                    true,
                    it.component2(),
                    it.component12(),
                    it.component9(),
                    it.component13(),
                    it.component14(),
                    it.component4(),
                    it.component15(),
                    deviceMainModel.name,
                    deviceMainModel.cid
            ))
        }

        // For example, with associations for MACs A and B and hosts {"tv": A, "pc": C}, entry A is
        // named "tv", B keeps a null name, and C is appended with name "pc" and false for the
        // third value. lastOrNull names only the last of several associations sharing one MAC.
        hosts.entries.forEach { host ->
            val mutableAssociation = associations.lastOrNull { it.mac == host.value }

            if (mutableAssociation == null) {
                associations.add(ConnectedDeviceInRouterAdditionalMode(
                        host.value,
                        host.key,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        deviceMainModel.name,
                        deviceMainModel.cid
                ))
            } else {
                // If two host names share one MAC, the one iterated later wins. HashMap does not
                // define iteration order.
                mutableAssociation.name = host.key
            }
        }

        return associations
    }

    fun wol(device: DeviceModel?, mac: String?): Observable<Int> = commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                // Posts a wake request for the given MAC and emits 0 when the device replies.
                it.sendCommand(CommandBuilder("", "/rci/ip/hotspot/wake", CommandType.POST)
                        .addParam("mac", mac))
            }
            .flatMap { Observable.just(0) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    fun showIFaceStat(device: DeviceModel?, iFaceName: String?): Observable<Pair<Long, Long>> = commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                // Reads the interface statistics and parses them into a Pair of two Long values.
                it.sendCommand(CommandBuilder("", "/rci/show/interface/stat", CommandType.POST)
                        .addParam("name", iFaceName))
            }.map {
                deviceControlManagerParser.parseShowIFaceStat(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    @SuppressLint("CheckResult")
    fun getInternetSafetyAssignedHosts(device: DeviceModel): Observable<List<InternetSafetyAssignedHost>> {
        // Builds one show request with a child for each safety type that has a non-empty component
        // name installed on the device. If none qualify, the bare /rci/show/rc path is sent. The
        // command is assembled at call time.
        val ises = CommandBuilder("", "/rci/show/rc", CommandType.POST)
        InternetSafetyType.values().forEach {
            if (it.getComponentName()?.isNotEmpty() == true && device.isComponentInstalled(it.getComponentName()!!)) {
                ises.addCommand(CommandBuilder(it.getServiceName()))
            }
        }

        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(ises)
                }
                .map {
                    // Parses the combined reply into the hosts assigned to each service.
                    deviceControlManagerParser.parseISAssignedHosts(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    @SuppressLint("CheckResult")
    fun setInternetSafetyProfile(
            device: DeviceModel?,
            connectedDevice: ConnectedDevice,
            service: BaseInternetSafetyModel
    ): Completable {
        // The request is sent only when the model is a service and has a default profile.
        // Otherwise the Completable completes at once and sends nothing.
        return if (service.isService() && service.defaultProfile != null) {
            commandDispatchersPool.getDispatcher(device)
                    .flatMap {
                        it.sendCommand(SetInternetSafetyProfileToConnectedDeviceCommand(connectedDevice, service))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()
        } else {
            // Completes immediately, so callers can chain this method without checking the service
            // type themselves.
            Observable.just(0).firstOrError().ignoreElement()
        }
    }
    @SuppressLint("CheckResult")
    fun getInternetStatus(device: DeviceModel?): Observable<InternetStatus> = commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // Reads the internet status and parses it into InternetStatus.
                it.sendCommand(CommandBuilder("", "/rci/show/internet/status", CommandType.POST))
            }
            .map {
                deviceControlManagerParser.parseIntenetStatus(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    //Redirects

    @SuppressLint("CheckResult")
    fun getIpStatic(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        // Any error, whether from the request or the parse, is replaced by an empty list, so
        // callers cannot tell a failure from having no entries. The same fallback is used by the
        // other list readers below.
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/ip/static", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseIpStatic(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    @SuppressLint("CheckResult")
    fun getUpnpRedirectEntry(device: DeviceModel?): Observable<ArrayList<IpStaticModel>> {
        // Reads UPnP redirects and parses them into the same IpStaticModel type as static rules,
        // with the same empty-list fallback on error.
        return commandDispatchersPool
                .getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("", "/rci/show/upnp/redirect", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseUpnpRedirectEntry(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    //Security

    @SuppressLint("CheckResult")
    fun getShowIpHotspotHost(device: DeviceModel?): Observable<ArrayList<IpHotspotHost>> {
        // Reads the live hotspot hosts as an array; any error yields an empty list.
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/ip/hotspot/host", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowIpHotspotHost(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    @SuppressLint("CheckResult")
    fun getShowRcIpHotspotHost(device: DeviceModel?): Observable<ArrayList<RcIpHotspotHostModel>> {
        // Reads the running hotspot host configuration and parses it; any error yields an empty
        // list.
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/rc/ip/hotspot/host", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowRcIpHotspotHost(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the ARP table as an array; any error yields an empty list.
     */
    fun getShowIpArp(device: DeviceModel?): Observable<ArrayList<IpArp>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommandGetArray(CommandBuilder("", "/rci/show/ip/arp", CommandType.GET))
                }
                .map {
                    deviceControlManagerParser.parseShowIpArp(it)
                }
                .onErrorResumeNext(Observable.just(arrayListOf()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the access list and parses it into AccessListItem entries; any error yields an empty
     * list.
     */
    fun getAccessList(device: DeviceModel?): Observable<ArrayList<AccessListItem>> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(CommandBuilder(
                    "",
                    "/rci/access-list",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseAccessList(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reads the configured routes; any error yields an empty list.
     */
    fun getIpRoute(device: DeviceModel?): Observable<ArrayList<IpRouteModel>> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(CommandBuilder(
                    "",
                    "/rci/ip/route",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseIpRoute(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reads the route table from /rci/show/ip/route; any error yields an empty list.
     */
    fun getShowIpRoute(device: DeviceModel?): Observable<ArrayList<ShowIpRouteModel>> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(CommandBuilder(
                    "",
                    "/rci/show/ip/route",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseShowIpRoute(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reads IPv6 routes as an object rather than an array. A null reply throws at the !!, and that
     * error is also turned into an empty list.
     */
    fun getShowIpv6Route(device: DeviceModel?): Observable<ArrayList<ShowIpv6RouteModel>> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder(
                    "",
                    "/rci/show/ipv6/routes",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseShowIpv6Route(it!!) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Clears all static rules at once with ClearIpStaticCommand, completing on the first reply.
     */
    fun clearIpStatic(device: DeviceModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(ClearIpStaticCommand()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Clears the routes in the given list; ClearIpRouteCommand decides how each one is removed.
     */
    fun clearIpRoute(device: DeviceModel?, ipRouteModelList: ArrayList<IpRouteModel>): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(ClearIpRouteCommand(ipRouteModelList)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Passes the device into FirewallRuleControlCommand together with the rule, interface,
     * positions and action.
     */
    fun saveFirewallRule(device: DeviceModel?,
                         accessListItem: AccessListItem,
                         iFaceName: String?,
                         isNew: Boolean,
                         oldPos: Int?,
                         newPos: Int?,
                         editRuleAction: String
    ): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(FirewallRuleControlCommand(accessListItem, iFaceName, isNew, oldPos, newPos, editRuleAction, device)) }
            .onErrorResumeNext {
                // An NdmError with this code is treated as a successful save
                if (it is NdmError && it.code == 7471107) Observable.just(CommandDispatcher.MultiCommandResponse(ArrayList(), JsonArray()))
                else Observable.error<CommandDispatcher.MultiCommandResponse>(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Uses the one-argument FirewallRuleControlCommand constructor for removal, passing only the
     * rule.
     */
    fun removeFirewallRule(device: DeviceModel?, accessListItem: AccessListItem): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(FirewallRuleControlCommand(accessListItem)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Both the old and the new route are handed to SaveIpRouteCommand, which decides how the
     * change is sent.
     */
    fun saveIpRoute(device: DeviceModel?,
                    oldModel: IpRouteModel?,
                    newModel: IpRouteModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpRouteCommand(oldModel, newModel)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Removal reuses SaveIpRouteCommand with a null new model.
     */
    fun removeIpRoute(device: DeviceModel?,
                      oldModel: IpRouteModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpRouteCommand(oldModel, null)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * Registers the host first, without clearing any fixed IP, and only after that completes saves
     * the static rule. If host registration fails, the rule is not sent.
     */
    fun saveIpStatic(device: DeviceModel?,
                     ipStaticModel: IpStaticModel,
                     unregDeviceName: String?): Completable {
        // The MAC for registration is taken from ipStaticModel.toHost.
        val saveHostCompletable = saveKnownHost(
                device,
                unregDeviceName,
                ipStaticModel.toHost,
                true,
                false
        )
        val saveIpStaticCompletable = saveIpStatic(device, ipStaticModel)
        return saveHostCompletable.andThen(saveIpStaticCompletable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Sends only the static rule; the model must be non-null or the stream errors.
     */
    fun saveIpStatic(device: DeviceModel?, ipStaticModel: IpStaticModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpStaticCommand(ipStaticModel!!)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()
    /**
     * With isNeedClearFixedIp, unfixes the host's IP and sends the known-host command in parallel
     * on the same dispatcher, so their order is not fixed. Otherwise only the known-host command
     * is sent. isRegister must be non-null.
     */
    fun saveKnownHost(device: DeviceModel?,
                      unregDeviceName: String?,
                      unregDeviceMac: String?,
                      isRegister: Boolean?,
                      isNeedClearFixedIp: Boolean
    ) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                if (isNeedClearFixedIp)
                    Observable.zip(
                        it.sendCommand(SetConnectedDeviceIpCommand(unregDeviceMac, false, null)),
                        it.sendCommand(KnownHostCommand(unregDeviceName, unregDeviceMac, isRegister!!)),
                        BiFunction<CommandDispatcher.MultiCommandResponse, CommandDispatcher.MultiCommandResponse, Int> {_, _ -> 0 }
                    )
                else it.sendCommand(KnownHostCommand(unregDeviceName, unregDeviceMac, isRegister!!))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    /**
     * Deletes one static rule by its index.
     */
    fun clearIpStatic(device: DeviceModel?, index: String?): Completable =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap { it.sendCommand(DeleteIpStaticCommand(index)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()
    /**
     * Turns firmware auto-update on or off, completing on the first reply.
     */
    fun setFirmwareAutoUpdateStatus(deviceModel: DeviceModel?, isChecked: Boolean): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(SetFirmwareAutoUpdateStatusCommand(isChecked)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Reads the running auto-update configuration and hands it, together with this manager, to
     * parseFirmwareAutoUpdate.
     */
    fun getFirmwareAutoUpdate(deviceModel: DeviceModel?): Observable<ComponentsAutoUpdate> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder(
                            "",
                            "/rci/show/rc/components/auto-update",
                            CommandType.GET
                    )) }
                    .map { parseFirmwareAutoUpdate(this, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())



    /**
     * scheduleId must be non-null; it is checked inside flatMap, so a null value errors the
     * Completable.
     */
    fun setFirmwareAutoUpdateSchedule(deviceModel: DeviceModel?, scheduleId: String?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SetAutoUpdateSchedule(scheduleId!!)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }
    /**
     * Reads the DHCP host entries; any error yields an empty list.
     */
    fun getIpDhcpHost(device: DeviceModel?): Observable<ArrayList<DhcpHostModel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommandGetArray(CommandBuilder("", "/rci/ip/dhcp/host", CommandType.GET)) }
                .map { deviceControlManagerParser.parseIpDhcpHost(it) }
                .onErrorResumeNext(Observable.just(ArrayList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Sends the fixed-IP flag and address for the MAC, completing on the first reply.
     */
    fun setDeviceIpFixed(deviceModel: DeviceModel?, mac: String?, isFixed: Boolean, ip: String?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SetConnectedDeviceIpCommand(mac, isFixed, ip)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }
    /**
     * Starts the firmware update; updateFirmwareStatus polls the same command with the GET type.
     */
    fun updateFirmware(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(UpdateFirmwareCommand()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }
    /**
     * Sends UpdateFirmwareCommand as GET and parses the reply into FirmwareUpdateStatus.
     */
    fun updateFirmwareStatus(deviceModel: DeviceModel?): Observable<FirmwareUpdateStatus> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(UpdateFirmwareCommand(CommandType.GET)) }
                .map { firmwareUpdateStatus -> deviceControlManagerParser.parseUpdateFirmwareStatus(firmwareUpdateStatus) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * isSend must be non-null; the station ids are passed to StartWpsCommand as a list.
     */
    fun startWps(deviceModel: DeviceModel?, stationIds: List<String>, isSend: Boolean?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(StartWpsCommand(stationIds, isSend!!)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Stops WPS on the given stations, completing on the first reply.
     */
    fun stopWps(deviceModel: DeviceModel?, stationIds: List<String>): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(StopWpsCommand(stationIds)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the WPS status for one station by name and parses it into WpsStatus.
     */
    fun getWpsStatus(deviceModel: DeviceModel?, stationId: String): Observable<WpsStatus> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(CommandBuilder("", "/rci/show/interface/wps/status/wps?name=$stationId", CommandType.GET)) }
                .map { it -> deviceControlManagerParser.parseWpsStatus(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Sends StartDeviceCoalaAgent and completes on the first reply.
     */
    fun startDeviceCoalaAgent(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(StartDeviceCoalaAgent()) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    // Prefixes the uri with "/rci" without doubling the slash
    fun sendCmd(deviceModel: DeviceModel?, uri: String): Observable<JsonObject> {
        // For example, "show/version" and "/show/version" both become "/rci/show/version". No
        // scheduler operators are applied here.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", (if (uri.startsWith("/")) "/rci" else "/rci/") + uri, CommandType.GET)) }
    }
    /**
     * Sets the receive limit for unknown hosts with tx 0; the reset flag is false.
     */
    fun setIpTrafficShapeUnknownHostRx(deviceModel: DeviceModel?, rx: Long): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(rx, 0, false)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Sets both the receive and transmit limits for unknown hosts, without reset.
     */
    fun setIpTrafficShapeUnknownHostRxTx(deviceModel: DeviceModel?, rx: Long, tx: Long): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(rx, tx, false)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Resets the unknown-host shaping by sending zero limits with the reset flag set to true.
     */
    fun setIpTrafficShapeUnknownHostReset(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(0, 0, true)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the unknown-host shaping configuration; a null reply throws at the !!.
     */
    fun getIpTrafficShapeUnknownHost(deviceModel: DeviceModel?): Observable<IpTrafficShapeUnknownHostModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/ip/traffic-shape/unknown-host", CommandType.GET)) }
                .map { deviceControlManagerParser.parseIpTrafficShapeUnknownHost(it!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the antenna data for one interface and parses it into a list; a null reply throws.
     */
    fun getInterfaceAntennas(deviceModel: DeviceModel?, ifaceName: String): Observable<ArrayList<AntennasModel>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/show/interface/antennas?name=$ifaceName", CommandType.GET)) }
                .map { deviceControlManagerParser.parseInterfaceAntennas(it!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    // Get remoteAccessSettings; ssh is only requested when the firmware has that component
    fun getRemoteAccessSettings(deviceModel: DeviceModel?): Observable<RemoteAccessIpModels> =
            loadCurrentFirmwareAndUpdateDeviceModel(deviceModel).flatMap {
                // Firmware is read first, which also updates the DeviceModel. Its component list
                // decides whether ssh is included in the request next to http and telnet.
                CommandBuilder("ip").apply {
                    addCommand(CommandBuilder("http"))
                    addCommand(CommandBuilder("telnet"))
                    if(it.haveComponentByName("ssh")) {
                        addCommand(CommandBuilder("ssh"))
                    }
                }.run {
                        // The second request starts only after the firmware reply, because the ip
                        // command depends on it.
                        commandDispatchersPool.getDispatcher(deviceModel)
                                .flatMap { dispatcher ->
                                    getRemoteAccessSettingsCommand(this, dispatcher)
                                }
                    }
            }.map {
                deviceControlManagerParser.parseRemoteAccessSettings(it)
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Wraps the ip command as show, then rc, then ip, so the device returns the running settings
     * for those services.
     */
    private fun getRemoteAccessSettingsCommand(ipCmd: CommandBuilder, dispatcher: CommandDispatcher) =
        dispatcher.sendCommand(ShowCommand().addCommand(CommandBuilder("rc").addCommand(ipCmd)))

    private fun getRemoteAccessSettingsResult(manager: DeviceControlManager, jsonObject: JsonObject): RemoteAccessIpModels {
        return manager.deviceControlManagerParser.getRemoteAccessSettings(jsonObject)
    }
    /**
     * Sends the access settings; a null settings value errors the Completable.
     */
    fun saveRemoteAccessSettings(deviceModel: DeviceModel?, settings: RemoteAccessIpModels?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(SaveAccessSettingsCommand(settings!!))
        }.firstOrError().ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
    fun getCurrentFirmwareReleaseNotes(device: DeviceModel?, ver: String?, channel: String?): Observable<ReleaseNotesModel> =
        commandDispatchersPool.getDispatcher(device).flatMap {
            // Uses the phone's default locale language, such as "en", not a language stored on the
            // device.
            val lang = Locale.getDefault().language
            // ver and channel must be non-null; a null value fails the stream before any request.
            it.sendCommand(ReleaseNotesCommand(ver!!, lang, channel!!))
        }.map {
            deviceControlManagerParser.parseCurrentFirmwareReleaseNotes(it)
        }
            // Resubscribe on ContinuationException, pass other errors on
            .retryWhen { errors ->
                errors.flatMap {
                    when (it) {
                        is ContinuationException -> Observable.just(Any())
                        else -> Observable.error(it)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Reads /rci/show/acme and parses it into AcmeModel.
     */
    fun getAcme(device: DeviceModel?): Observable<AcmeModel> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        moduleName = "",
                        path = "/rci/show/acme",
                        type = CommandType.GET
                    )
                )
            }
            .map {
                deviceControlManagerParser.parseShowAcme(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reads the HTTP SSL ACME list and parses it into HttpSslAcmeListModel.
     */
    fun getHttpSslAcme(device: DeviceModel?): Observable<HttpSslAcmeListModel> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        moduleName = "",
                        path = "/rci/ip/http/ssl/acme/list",
                        type = CommandType.GET
                    )
                )
            }
            .map {
                deviceControlManagerParser.parseHttpSslAcme(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reads /rci/show/ndns and parses it into NdnsModel.
     */
    fun getNdns(device: DeviceModel?): Observable<NdnsModel> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        moduleName = "",
                        path = "/rci/show/ndns",
                        type = CommandType.GET
                    )
                )
            }
            .map {
                deviceControlManagerParser.parseShowNdns(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Reuses ShowInterfaceStatCommand, the same command as getProfileInfo, but parses the reply
     * into IFaceStatModel.
     */
    fun getIFaceStat(device: DeviceModel?, interfaceName: String): Observable<IFaceStatModel> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(ShowInterfaceStatCommand(interfaceName))
            }
            .map {
                deviceControlManagerParser.parseIFaceStat(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    fun getFile(
        device: DeviceModel?,
        fileName: String,
        tokenForDownload: ByteArray?,
        isSecureScheme: Boolean = true
    ): Observable<ByteArray> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // Uses the /ci/ path rather than /rci/ and returns the raw bytes. The download
                // token and the scheme flag, which defaults to true, are passed on to the
                // dispatcher.
                it.sendCommandGetByteArray(
                    CommandBuilder("", "/ci/${fileName}", CommandType.GET),
                    true,
                    tokenForDownload,
                    isSecureScheme
                )
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Erases the named file with the same erase path resetDevice uses for startup-config.
     */
    fun eraseFile(device: DeviceModel?, fileName: String?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/erase", CommandType.POST)
                        .addParam("filename", fileName)
                )
            }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Sets the receive and transmit limits and an optional schedule for one MAC, with the disable
     * flag false.
     */
    fun setSpeedLimit(
        device: DeviceModel?,
        connectedDeviceMac: String,
        rxBps: Long,
        txBps: Long,
        schedule: String?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(TrafficShapeHostCommand(connectedDeviceMac, rxBps, txBps, schedule, false))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Disables shaping for the MAC by sending zero limits, no schedule, and the disable flag set
     * to true.
     */
    fun setTrafficShapeDisabled(device: DeviceModel?, connectedDeviceMac: String) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(TrafficShapeHostCommand(connectedDeviceMac, 0, 0, null, true))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Blocks or unblocks the MAC in one request; no save is chained.
     */
    fun setConnectedDeviceBlocked(device: DeviceModel?, connectedDeviceMac: String, isBlocked: Boolean) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(ConnectedDeviceBlockCommand(connectedDeviceMac, isBlocked))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    /**
     * Reads /rci/show/rc/service and parses it into RcServiceModel.
     */
    fun getRcService(device: DeviceModel?): Observable<RcServiceModel> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        moduleName = "",
                        path = "/rci/show/rc/service",
                        type = CommandType.GET
                    )
                )
            }
            .map {
                deviceControlManagerParser.parseGetRcService(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    /**
     * Builds the host entry at call time, always with permit true. The policy name is sent when it
     * is non-empty; otherwise policy is set to false.
     */
    fun setConnectedDevicePolicy(device: DeviceModel?, mac: String, policyName: String?) =
        CommandBuilder("host").apply {
            addParam("mac", mac)
            addParam("permit", true)
            if (!policyName.isNullOrEmpty()) {
                addParam("policy", policyName)
            } else {
                addParam("policy", false)
            }
        }.run {
            // Sends the entry nested as ip, then hotspot, then host, then saves the configuration
            // in a separate follow-up request.
            commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                dispatcher.sendCommand(
                    CommandBuilder("ip")
                        .addCommand(CommandBuilder("hotspot").addCommand(this))
                )
            }.flatMap {
                commandDispatchersPool.getDispatcher(device).flatMap {
                    it.sendCommand(SaveConfigurationCommand())
                }
            }.firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }


    fun setWifiBandRestriction(device: DeviceModel?, mac: String?, segmentInnerName: String, checkedBand: Int?): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { commandDispatcher ->
                    val bandParamBuilder = CommandBuilder("band")
                            .addParam("mac", mac)

                    // A null or -1 band removes the restriction with "no"; any other value is sent
                    // as the band. For example, checkedBand 2 sends band 2.
                    if (checkedBand != null && checkedBand != -1) {
                        bandParamBuilder.addParam("band", checkedBand)

                    } else {
                        bandParamBuilder.addNoTrueParam()
                    }

                    // Nests the band parameter as interface, then the segment, then mac, then
                    // band, and chains a save after the reply.
                    commandDispatcher.sendCommand(
                            CommandBuilder("", "/rci/interface", CommandType.POST)
                                .addCommand(
                                    CommandBuilder(segmentInnerName)
                                        .addCommand(CommandBuilder("mac")
                                            .addCommand(bandParamBuilder)
                                        )
                                ))
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(device)
                        .flatMap {dispatcher ->
                            dispatcher.sendCommand(SaveConfigurationCommand())
                        }
                }
            .firstOrError().ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the IP services as an array; any error yields an empty list.
     */
    fun getIpService(device: DeviceModel?): Observable<List<ServiceModel>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommandGetArray(
                CommandBuilder("", "/rci/show/ip/service", CommandType.GET)
            ) }
            .map { deviceControlManagerParser.parseGetIpService(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Always queries WifiMaster1 and emits true only if the parsed list contains the exact MAC.
     * Any error emits false.
     */
    fun getVht40Status(device: DeviceModel?, mac: String): Observable<Boolean> {
        return commandDispatchersPool
            .getDispatcher(device)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder("", "/rci/show/rc/interface/WifiMaster1/mac/vht40", CommandType.GET)
                )
            }
            .map { deviceControlManagerParser.parseVht40(it) }
            .map { it.contains(mac) }
            .onErrorResumeNext(Observable.just(false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun setVhtStatus(device: DeviceModel?, mac: String?, newVhtValue: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(
                CommandBuilder("", "/rci/interface/WifiMaster1/mac/vht40", CommandType.POST).apply {
                    addParam("vht40", mac)
                    // true sends "no" as false, enabling the setting; false sends "no" as true. A
                    // save follows after the reply.
                    if (newVhtValue) {
                        addNoFalseParam()
                    } else {
                        addNoTrueParam()
                    }
                }
            ) }
            .flatMap {
                commandDispatchersPool.getDispatcher(device)
                    .flatMap { it.sendCommand(SaveConfigurationCommand()) }
            }
            .firstOrError().ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    /**
     * Reads the running traffic-shape configuration; any error yields an empty list.
     */
    fun getTrafficShape(device: DeviceModel?): Observable<List<TrafficShapeTemp>> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(
                CommandBuilder("", "/rci/show/rc/ip/traffic-shape", CommandType.GET)
            ) }
            .map { deviceControlManagerParser.parseTrafficShapeTemp(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the running IP configuration and parses the ports in use. Unlike getIpService, there
     * is no error fallback.
     */
    fun getUsingPorts(device: DeviceModel?): Observable<List<ServiceModel>> {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommand(
                        CommandBuilder("", "/rci/show/rc/ip", CommandType.GET)
                ) }
                .map { deviceControlManagerParser.parseGetUsingPorts(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }
    fun getLs(device: DeviceModel?, directory: String?) : Observable<LsModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(CommandBuilder("", "/rci/ls", CommandType.POST).apply {
                    // The directory parameter is added only when it is non-null; without it, the
                    // listing request carries no directory.
                    directory?.let{ this.addParam("directory", directory) }
                })
            }
            .map { deviceControlManagerParser.parseGetLs(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * singleOrError fails if the dispatcher stream emits none or more than one parsed clock.
     */
    fun getClock(device: DeviceModel?): Single<ShowClockModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(
                CommandBuilder("", "/rci/show/clock/date", CommandType.GET)
            ) }
            .map { deviceControlManagerParser.parseGetClock(it) }
            .singleOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun changeConnectionActiveStatus(deviceModel: DeviceModel, interfaceName: String, enabled: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/interface/$interfaceName/up", CommandType.POST).apply {
                    // Builds the interface name into the path. enabled sends "no" as false and
                    // disabled sends "no" as true, and a save follows after the reply.
                    if (enabled) addNoFalseParam() else addNoTrueParam()
                })
            }
            .flatMap {
                commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                    it.sendCommand(SaveConfigurationCommand())
                }
            }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
    fun getFailSafeLastChanges(deviceModel: DeviceModel?): Observable<FailSafeLastChange> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(
                        CommandBuilder("", "/rci/show/last-change", CommandType.GET)
                    )
                }
                .map {
                    // A null reply or a missing "fail-safe" member yields a default
                    // FailSafeLastChange of (null, true, null, null) instead of an error.
                    if (it == null || !it.has("fail-safe")) {
                        return@map FailSafeLastChange(
                            null, true, null, null
                        )
                    } else {
                        // Otherwise the fail-safe object is mapped straight onto
                        // FailSafeLastChange by gson.
                        return@map gson.fromJson(it.getAsJsonObject("fail-safe"), FailSafeLastChange::class.java)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun disableFailSafe(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    // Negates the timer under fail-safe in the system configuration, with no
                    // configuration save chained.
                    it.sendCommand(
                            CommandBuilder("", "/rci/system/configuration", CommandType.POST)
                                    .addCommand(CommandBuilder("fail-safe")
                                            .addNoTrueCommand("timer")))
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Maps the reply straight onto RcPingcheckModel with gson. Scheduling is left to composeBase
     * rather than explicit observeOn and subscribeOn calls.
     */
    fun getShowRcPingcheck(device: DeviceModel): Single<RcPingcheckModel> {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(
                    CommandBuilder("", "/rci/show/rc/ping-check", CommandType.GET)
            ) }
            .map { gson.fromJson(it, RcPingcheckModel::class.java) }
            .singleOrError()
            .composeBase()
    }
}
