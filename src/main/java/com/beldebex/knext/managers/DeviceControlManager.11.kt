package com.beldebex.knext.managers

import com.google.gson.JsonObject
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.firmware.SetAutoUpdateSchedule
import com.beldebex.knext.commands.command.router.firmware.UpdateFirmwareCommand
import com.beldebex.knext.commands.command.router.ip.SetConnectedDeviceIpCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeUnknownHostCommand
import com.beldebex.knext.commands.command.router.system.StartDeviceCoalaAgent
import com.beldebex.knext.commands.command.router.wifi.StartWpsCommand
import com.beldebex.knext.commands.command.router.wifi.StopWpsCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.firmware.updateStatus.FirmwareUpdateStatus
import com.beldebex.knext.models.router.ip.DhcpHostModel
import com.beldebex.knext.models.router.ip.IpTrafficShapeUnknownHostModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.wps.WpsStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each call gets a dispatcher for the given device and sends one command through it. Apart from
 * sendCmd, work is subscribed on the io scheduler and results are delivered on the Android main
 * thread.
 */
open class DeviceControlManager(private val deviceControlManagerParser: DeviceControlManagerParser,
                                private val commandDispatchersPool: ICommandDispatchersPool) {


    fun setFirmwareAutoUpdateSchedule(deviceModel: DeviceModel?, scheduleId: String?): Completable {
        // firstOrError completes on the first reply and disposes the rest. If no reply arrives
        // before the stream completes, it fails with NoSuchElementException. A null scheduleId
        // throws inside flatMap and reaches the subscriber as an error.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SetAutoUpdateSchedule(scheduleId!!)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }

    fun getIpDhcpHost(device: DeviceModel?): Observable<ArrayList<DhcpHostModel>> {
        // Any error, including a parse failure, is swallowed and an empty list is emitted, so
        // callers cannot tell a failed request from a device with no DHCP hosts.
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { it.sendCommandGetArray(CommandBuilder("", "/rci/ip/dhcp/host", CommandType.GET)) }
                .map { deviceControlManagerParser.parseIpDhcpHost(it) }
                .onErrorResumeNext(Observable.just(ArrayList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setDeviceIpFixed(deviceModel: DeviceModel?, mac: String?, isFixed: Boolean, ip: String?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(SetConnectedDeviceIpCommand(mac, isFixed, ip)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }

    fun updateFirmware(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(UpdateFirmwareCommand()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }

    fun updateFirmwareStatus(deviceModel: DeviceModel?): Observable<FirmwareUpdateStatus> {
        // This is the same command as updateFirmware sent as a GET, so it reads the status rather
        // than starting an update. It emits once per dispatcher reply and is not limited to the
        // first.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(UpdateFirmwareCommand(CommandType.GET)) }
                .map { firmwareUpdateStatus -> deviceControlManagerParser.parseUpdateFirmwareStatus(firmwareUpdateStatus) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun startWps(deviceModel: DeviceModel?, stationIds: List<String>, isSend: Boolean?): Completable {
        // A null isSend surfaces as an error of the Completable, not as a throw at call time.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(StartWpsCommand(stationIds, isSend!!)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun stopWps(deviceModel: DeviceModel?, stationIds: List<String>): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(StopWpsCommand(stationIds)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getWpsStatus(deviceModel: DeviceModel?, stationId: String): Observable<WpsStatus> {
        // stationId goes into the query string as is, with no encoding.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { dispatcher -> dispatcher.sendCommand(CommandBuilder("", "/rci/show/interface/wps/status/wps?name=$stationId", CommandType.GET)) }
                .map { it -> deviceControlManagerParser.parseWpsStatus(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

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
        // Unlike the other calls, no schedulers are applied here, so the caller picks the threads.
        // For example, "show/version" and "/show/version" both become "/rci/show/version".
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", (if (uri.startsWith("/")) "/rci" else "/rci/") + uri, CommandType.GET)) }
    }

    fun setIpTrafficShapeUnknownHostRx(deviceModel: DeviceModel?, rx: Long): Completable {
        // Only the rx limit is set: tx is passed as 0 and the reset flag stays false.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(rx, 0, false)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setIpTrafficShapeUnknownHostRxTx(deviceModel: DeviceModel?, rx: Long, tx: Long): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(rx, tx, false)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setIpTrafficShapeUnknownHostReset(deviceModel: DeviceModel?): Completable {
        // Reset is signalled by the flag. The zero rx and tx values go with it.
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(TrafficShapeUnknownHostCommand(0, 0, true)) }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getIpTrafficShapeUnknownHost(deviceModel: DeviceModel?): Observable<IpTrafficShapeUnknownHostModel> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { it.sendCommand(CommandBuilder("", "/rci/ip/traffic-shape/unknown-host", CommandType.GET)) }
                .map { deviceControlManagerParser.parseIpTrafficShapeUnknownHost(it!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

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
                // The ssh sub-command is added only when the firmware lists an "ssh" component, so
                // the reply holds only http and telnet otherwise. The request is rebuilt for each
                // firmware emission.
                CommandBuilder("ip").apply {
                    addCommand(CommandBuilder("http"))
                    addCommand(CommandBuilder("telnet"))
                    if(it.haveComponentByName("ssh")) {
                        addCommand(CommandBuilder("ssh"))
                    }
                }.run {
                        commandDispatchersPool.getDispatcher(deviceModel)
                                .flatMap { dispatcher ->
                                    dispatcher.sendCommand(this)
                                }
                    }
            }.map {
                deviceControlManagerParser.parseRemoteAccessSettings(it)
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

}
