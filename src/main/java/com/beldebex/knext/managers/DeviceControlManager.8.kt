package com.beldebex.knext.managers

import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.InterfaceCommand
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.router.firmware.ChangeAutoUpdateSandboxCommand
import com.beldebex.knext.commands.command.router.segment.RemoveSegmentNetworkCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DeviceControlManager(private val deviceControlManagerParser: DeviceControlManagerParser,
                           private val commandDispatchersPool: ICommandDispatchersPool) {

    /**
     * firstOrError keeps only the first response. If the dispatcher stream completes empty, it
     * fails with NoSuchElementException. The response body is discarded.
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

    fun updateCurrentDeviceModelByShowVersion(device: DeviceModel?): Observable<DeviceModel> {
        return loadCurrentFirmwareAndUpdateDeviceModel(device)
                .map { info ->     deviceControlManagerParser.updateDeviceModel(device!!, info!!)
}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun changeFirmwareComponentStatus(device: DeviceModel?, componentInfo: ComponentInfo): Observable<String> {
        // isForInstall picks the install endpoint. Otherwise the remove endpoint is used.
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

    fun changeSegmentWifiInfo(deviceModel: DeviceModel?, wispProfile: WispManagerProfile): Observable<Int> {
        val command = InterfaceCommand()

        // WPS settings are sent only when wpsEnabled is set. autoSelfPin must then also be
        // non-null, or the !! throws before anything is sent.
        if (wispProfile.wpsEnabled != null) {
            val wpsBuilder = CommandBuilder(wispProfile.name)
            wpsBuilder.addParams("wps",
                    CommandBuilder("").addParam("no", !wispProfile.wpsEnabled!!),
                    CommandBuilder("").addCommand(CommandBuilder("auto-self-pin").addParam("no", !wispProfile.autoSelfPin!!)))
            // Inside the WPS block, "up" with no=false is always added.
            wpsBuilder.addCommand(CommandBuilder("up").addParam("no", false))
            wpsBuilder.addCommand(CommandBuilder("hide-ssid").addParam("no", !wispProfile.isHideSsid))
            command.addCommand(wpsBuilder)
        }

        // Only the part before the first "/" is used, so a name like "A/B" targets "A".
        val builder = CommandBuilder(wispProfile.name.split("/".toRegex()).toTypedArray()[0])
        val rt = CommandBuilder("auto-rescan")
        if (wispProfile.rescan == DeviceControlManagerParser.WifiMasterInfo.AutoRescan.AtStart) {
            rt.addParam("no", true)
        } else {
            // The rescan hour is the current local hour on this device, with minute 0. The
            // interval comes from the rescan setting.
            rt.addParam("hour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .addParam("min", 0)
                    .addParam("interval", wispProfile.rescan?.toInt())
        }
        builder.addParams("channel",
                CommandBuilder().addParam("channel", wispProfile.channel.toString()),
                CommandBuilder().addCommand(rt),
                CommandBuilder().addParam("width", wispProfile.channelWidth.toString()))
        // Each of these optional settings is added only when its value is non-null. Otherwise it
        // is left out of the command.
        if (wispProfile.qam256 != null) {
            builder.addParam("vht", wispProfile.qam256)
        }

        if (wispProfile.beamforming != null) {
            // When beamforming is on, dlMumimo is sent twice: as the explicit mu-mimo flag and as
            // downlink-mumimo.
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
        if (wispProfile.ulMumimo != null) {
            builder.addParam("uplink-mumimo", wispProfile.ulMumimo)
        }
        if (wispProfile.dlOfdma != null) {
            builder.addParam("downlink-ofdma", wispProfile.dlOfdma)
        }
        if (wispProfile.ulOfdma != null) {
            builder.addParam("uplink-ofdma", wispProfile.ulOfdma)
        }

        if (wispProfile.airtimeFairness != null) {
            if (wispProfile.airtimeFairness!!) {
                builder.addCommand(CommandBuilder("atf")
                        .addParam("disable", false)
                        .addParam("inbound", wispProfile.inbound))
            } else {
                // When airtime fairness is off, inbound is always sent as false, whatever the
                // profile holds.
                builder.addCommand(CommandBuilder("atf")
                        .addParam("disable", true)
                        .addParam("inbound", false))
            }
        }

        if (wispProfile.countryCode != null) {
            builder.addCommand(CommandBuilder("country-code").addParam("code", wispProfile.countryCode))
        }
        builder.addCommand(CommandBuilder("compatibility").addParam("annex", wispProfile.mode))

        builder.addCommand(CommandBuilder("power").addParam("power", wispProfile.power))
        builder.addParam("tx-burst", wispProfile.txBurst)

        command.addCommand(builder)

        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher ->
                    dispatcher.sendCommand(command)
                }
                .flatMap {
                    // The save command is sent only after the interface command has answered, once
                    // for each response, through a fresh dispatcher lookup. If the first command
                    // fails, the save is not sent.
                    commandDispatchersPool.getDispatcher(deviceModel)
                            .flatMap { commandDispatcher ->
                                commandDispatcher.sendCommand(SaveConfigurationCommand())
                            }
                }
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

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
        val subInt = CommandBuilder(segment.name)
        // vlan-port and vlan are always sent as empty strings. Only the include flag and the ports
        // come from the segment.
        subInt.addCommand(CommandBuilder("iseg").addParam("include", segment.getInclude(interfaceName))
                .addParam("vlan-port", "")
                .addParam("vlan", "")
                .addParam("port", segment.ports))

        val interfaceCommandBuilder = CommandBuilder("interface")
        interfaceCommandBuilder.addCommand(subInt)
        // Segment removal, the interface update and the config save go out as one multi-command,
        // in that order.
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
     * No schedulers are set here, so the work runs wherever the caller subscribes.
     */
    fun getConnectedDevicesAdditionalMode(deviceModels: kotlin.collections.List<DeviceModel>): Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>> {
        val collect = ArrayList<Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>>>()

        // Router-type devices are skipped, so only the other devices are queried.
        deviceModels.forEach {
            if (!it.isRouterType) {
                collect.add(getConnectedDevicesAdditionalMode(it))
            }
        }

        // Every non-router device's list is merged and then gathered into one list. The order
        // follows which device answers first, not input order. With no non-router devices, this
        // emits one empty list.
        return Observable.merge(collect).toList().map { it.flatten() }.toObservable()
    }

    fun getConnectedDevicesAdditionalMode(deviceModel: DeviceModel): Observable<kotlin.collections.List<ConnectedDeviceInRouterAdditionalMode>> {
        // zip pairs the first known-hosts result with the first associations result. It emits
        // nothing until both have answered.
        return Observable.zip(
                getKnownHost(deviceModel),
                getAssociations(deviceModel),
                { knownHosts, associations ->
                    combineConnectedDevices(deviceModel, knownHosts, associations)
                })
                .timeout(5, TimeUnit.SECONDS)
                // A slow or failing device yields an empty list instead of an error
                .onErrorReturn { emptyConnectedDevicesOnError(it) }
    }


}
