package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.complex.ShowIdentificationCommand
import com.beldebex.knext.commands.command.complex.ShowInterfaceCommand
import com.beldebex.knext.commands.command.complex.ShowSystemCommand
import com.beldebex.knext.commands.command.complex.ShowVersionCommand
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown
import com.beldebex.knext.models.deviceControl.DeviceIdentificationInfo
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.RouterModeInfo
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Reads device state through the dispatcher for a DeviceModel and parses the replies. Most public
 * calls subscribe on the io scheduler and deliver on the main thread.
 */
open class DeviceControlManager (
        private val deviceControlManagerParser: DeviceControlManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val gson: Gson) {

    fun getInterfaces(deviceModel: DeviceModel): Observable<InterfacesList> {
        // zip emits only once all sources have emitted. The /rci/interface reply is merged with
        // the parsed show-interface list before the IGMP protocol is applied.
        return Observable.zip(
                commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                    dispatcher.sendCommand(CommandBuilder("", "/rci/interface", CommandType.GET))
                }.zipWith(getShowInterface(deviceModel)) { jsonObject, interfacesList ->
                    deviceControlManagerParser.parseInterfacesListFromInterface(deviceModel, jsonObject, interfacesList)
                },
                getIgmpProtocol(deviceModel),
                { interfacesList: InterfacesList, igmpProtocol: IgmpInfo.IgmpProtocol? ->
                    val hasIgmp = deviceModel.isIgmpInstalled
                    // With IGMP installed, every segment must already carry igmpInfo and the
                    // protocol must be non-null. Otherwise the !! throws and the whole stream
                    // errors.
                    for (segment in interfacesList.segments) {
                        if (hasIgmp) {
                            val igmpInfo = segment.igmpInfo!!
                            igmpInfo.igmpProtocol = igmpProtocol!!
                            segment.igmpInfo = igmpInfo
                        } else {
                            // Without IGMP, any igmpInfo the parser produced is dropped, so
                            // callers can test for null.
                            segment.igmpInfo = null
                        }
                    }

                    interfacesList
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getInterfaceByName(deviceModel: DeviceModel, ifaceName: String): Observable<InterfacesList> {
        return Observable.zip(
                getInterfaceInfo(deviceModel, ifaceName),
                getShowInterfaceInfo(deviceModel, ifaceName),
                { jsonInterface: JsonObject, showInterface: JsonObject? ->
                    // Wrap the single-interface replies in the shapes the list parsers expect
                    val interfaceJson = JsonObject()
                    // Only the requested name's entry is copied. If it is missing, Gson stores
                    // JsonNull under that key.
                    interfaceJson.add(ifaceName, jsonInterface[ifaceName])

                    val show = JsonObject()
                    show.add("show", JsonObject())
                    show.getAsJsonObject("show").add("interface", JsonObject())
                    // Builds {"show":{"interface":{ifaceName: ...}}}, the same nesting as a full
                    // show-interface reply, so the list parser can be reused.
                    show.getAsJsonObject("show").getAsJsonObject("interface").add(ifaceName, showInterface)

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
     * No schedulers are set here. getInterfaces composes this and sets them once at the end.
     */
    fun getShowInterface(deviceModel: DeviceModel): Observable<InterfacesList> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ShowInterfaceCommand())
        }.map { jsonObject ->
            deviceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, jsonObject)
        }
    }

    private fun getIgmpProtocol(deviceModel: DeviceModel): Observable<IgmpInfo.IgmpProtocol> {
        return if (deviceModel.isIgmpInstalled) {
            commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
                dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/igmp-proxy", CommandType.GET))
            }.map { jsonObject ->
                deviceControlManagerParser.parseIgmpProxyProtocol(jsonObject)
            }
        } else {
            // Placeholder so the zip in getInterfaces still gets a value and emits. getInterfaces
            // ignores it when IGMP is not installed.
            Observable.just(IgmpInfo.IgmpProtocol.AUTO)
        }
    }

    fun getIp(deviceModel: DeviceModel?): Observable<IpInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/ip", CommandType.GET), true)
        }.map { jsonObject ->
            deviceControlManagerParser.parseIpDhcp(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getRouterMode(deviceModel: DeviceModel): Observable<RouterModeInfo> {
        // Devices without mode support get a fixed router/router answer and no request is sent.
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

    fun getAllDeviceInfo(deviceModel: DeviceModel): Observable<DeviceInfoForShown> {
        // All four commands go in one request. Each response is then picked out by its command
        // class, so the order they are added in does not matter for parsing.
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
            val systemDeviceInfo = deviceControlManagerParser.parseSystemDeviceInfo(multiCommandResponse.getResponseForCommand(ShowSystemCommand::class.java))
            val identificationInfo = deviceControlManagerParser.parseDeviceIdentificationInfo(multiCommandResponse.getResponseForCommand(ShowIdentificationCommand::class.java))
            val interfacesList = deviceControlManagerParser.parseInterfacesListFromShowInterface(deviceModel, multiCommandResponse.getResponseForCommand(ShowInterfaceCommand::class.java))

            DeviceInfoForShown().also {
                it.setDeviceInfo(deviceInfo)
                it.setModelString(deviceInfo.model)
                // Title is shown when it is non-null and non-empty. Otherwise the version is
                // shown.
                it.setVersionString(deviceInfo.title?.let { if (it.isNotEmpty())  deviceInfo.title else deviceInfo.version} ?: deviceInfo.version)
                // Side effect: the passed DeviceModel's components are overwritten with those just
                // read.
                deviceModel.components = deviceInfo.components

                // A missing uptime throws here and fails the whole emission.
                it.setUptimeString(ConvertHelper.getHumanReadableUptimeString(systemDeviceInfo.uptime!!, true))
                it.setCpuString(systemDeviceInfo.cpu.toString())
                // Used-memory percentage as (memTotal - memFree) * 100 / memTotal. For example, a
                // total of 1000 with 250 free gives 75.
                it.setMemString(Math.floor(((systemDeviceInfo.memTotal - systemDeviceInfo.memFree) * 100 / systemDeviceInfo.memTotal).toDouble()).toInt().toString())
                it.setServiceTagString(identificationInfo.serviceTag)

                it.addInterfacesListData(interfacesList)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getDeviceInfo(deviceModel: DeviceModel?): Observable<DeviceInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(ShowVersionCommand())
        }.map { jsonObject ->
            deviceControlManagerParser.parseDeviceInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getSystemDeviceInfo(deviceModel: DeviceModel?): Observable<SystemDeviceInfo> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/show/system", CommandType.GET))
        }.map { jsonObject ->
            deviceControlManagerParser.parseSingleSystemDeviceInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getSchedulesInfo(deviceModel: DeviceModel?): Observable<ArrayList<Schedule>> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/schedule", CommandType.POST))
        }.map { jsonObject ->
            deviceControlManagerParser.parseSchedulesInfo(jsonObject)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun reboot(deviceModel: DeviceModel?): Observable<Int> {
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap { dispatcher ->
            rebootRequest(dispatcher)
        }.flatMap { result ->
            rebootResult(result)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
}
