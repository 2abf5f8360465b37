package com.beldebex.knext.managers

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.core.rx.composeBase
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectedDevice.TrafficShapeTemp
import com.beldebex.knext.models.deviceControl.failSafe.FailSafeLastChange
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShowClockModel
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Requests that change router settings (Wi-Fi band, VHT40, interface state, fail-safe)
// and requests that read router state (IP services, traffic shaping, ports, ls, clock, ping check).
open class DeviceControlManager(
    private val deviceControlManagerParser: DeviceControlManagerParser,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val gson: Gson
) {

    /**
     * A checkedBand of null or -1 sends no band value. The MAC's band entry goes under the
     * segment's "mac" node, and the configuration is saved only after that command emits.
     */
    fun setWifiBandRestriction(device: DeviceModel?, mac: String?, segmentInnerName: String, checkedBand: Int?): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap { commandDispatcher ->
                    val bandParamBuilder = CommandBuilder("band")
                            .addParam("mac", mac)

                    // -1 is treated the same as null, so addNoTrueParam is called instead of
                    // sending a band number.
                    if (checkedBand != null && checkedBand != -1) {
                        bandParamBuilder.addParam("band", checkedBand)

                    } else {
                        bandParamBuilder.addNoTrueParam()
                    }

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
                    // The save is sent only after the change command has responded, through a
                    // dispatcher fetched again from the pool.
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
     * Any failure, from getting the dispatcher, the request or parsing, becomes an empty list, so
     * callers cannot tell an error from a router with no services.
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
     * The result is true only if the parsed vht40 list contains this exact mac string; any error
     * yields false.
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

    /**
     * The flag is inverted into the builder call: enabling uses addNoFalseParam and disabling uses
     * addNoTrueParam. The change is then saved, as in setWifiBandRestriction.
     */
    fun setVhtStatus(device: DeviceModel?, mac: String?, newVhtValue: Boolean): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(
                CommandBuilder("", "/rci/interface/WifiMaster1/mac/vht40", CommandType.POST).apply {
                    addParam("vht40", mac)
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
     * Unlike getIpService and getTrafficShape, there is no fallback here, so request and parse
     * errors reach the subscriber.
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
                    // With a null directory the ls request is sent with no directory parameter.
                    directory?.let{ this.addParam("directory", directory) }
                })
            }
            .map { deviceControlManagerParser.parseGetLs(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * singleOrError fails if the dispatcher chain emits no value or more than one.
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
                    if (enabled) addNoFalseParam() else addNoTrueParam()
                })
            }
            .flatMap {
                // The interface state change is saved to the configuration only after the change
                // command responds.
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
                    // A null response or one without a "fail-safe" object yields a default model
                    // whose second field is true and the rest null.
                    if (it == null || !it.has("fail-safe")) {
                        return@map FailSafeLastChange(
                            null, true, null, null
                        )
                    } else {
                        return@map gson.fromJson(it.getAsJsonObject("fail-safe"), FailSafeLastChange::class.java)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Only the fail-safe timer is turned off, and no SaveConfigurationCommand follows, unlike the
     * other setters here.
     */
    fun disableFailSafe(deviceModel: DeviceModel?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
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
     * Threading comes from composeBase rather than the explicit observeOn and subscribeOn used
     * elsewhere in this class.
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
