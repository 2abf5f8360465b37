package com.beldebex.knext.managers

import com.google.gson.JsonObject
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.ShowCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.ShowInterfaceStatCommand
import com.beldebex.knext.commands.command.router.firmware.ReleaseNotesCommand
import com.beldebex.knext.commands.command.router.ip.ConnectedDeviceBlockCommand
import com.beldebex.knext.commands.command.router.ip.SaveAccessSettingsCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeHostCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.models.firmware.ReleaseNotesModel
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.rc.RcServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/*
 * This file shows part of the class DeviceControlManager. This part holds the operations
 * that send a command through a dispatcher from the pool and map the reply: remote access,
 * firmware release notes, ACME, NDNS, interface statistics, files, traffic shaping,
 * blocking, RC service and connected device policy.
 * Members used here that are declared in other parts:
 *
 * fun getRemoteAccessSettings(deviceModel: DeviceModel): Observable<RemoteAccessIpModels>
 * private fun setConnectedDevicePolicyFollowUp(commandDispatcher: CommandDispatcher): ObservableSource<*>
 */
class DeviceControlManager internal constructor(
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val deviceControlManagerParser: DeviceControlManagerParser,
) {
    /**
     * The request is nested as show > rc > ipCmd.
     */
    private fun getRemoteAccessSettingsCommand(ipCmd: CommandBuilder, dispatcher: CommandDispatcher) =
        dispatcher.sendCommand(ShowCommand().addCommand(CommandBuilder("rc").addCommand(ipCmd)))

    /**
     * This reads the parser from the manager passed in, not from this instance.
     */
    private fun getRemoteAccessSettingsResult(manager: DeviceControlManager, jsonObject: JsonObject): RemoteAccessIpModels {
        return manager.deviceControlManagerParser.getRemoteAccessSettings(jsonObject)
    }

    fun saveRemoteAccessSettings(deviceModel: DeviceModel?, settings: RemoteAccessIpModels?): Completable {
        // Only the first reply counts. If the stream completes without one, firstOrError signals
        // NoSuchElementException. Work is subscribed on the io scheduler and the result is
        // delivered on the main thread.
        return commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            // If settings is null, the !! throws inside flatMap, so the NullPointerException
            // reaches the subscriber as an error of the Completable, not at call time.
            it.sendCommand(SaveAccessSettingsCommand(settings!!))
        }.firstOrError().ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    fun getCurrentFirmwareReleaseNotes(device: DeviceModel?, ver: String?, channel: String?): Observable<ReleaseNotesModel> =
        commandDispatchersPool.getDispatcher(device).flatMap {
            // This is read inside flatMap, so the current default locale is taken on every
            // subscription and every retry, not when the method is called.
            val lang = Locale.getDefault().language
            it.sendCommand(ReleaseNotesCommand(ver!!, lang, channel!!))
        }.map {
            deviceControlManagerParser.parseCurrentFirmwareReleaseNotes(it)
        }
            // Resubscribe on ContinuationException, pass other errors on
            .retryWhen { errors ->
                errors.flatMap {
                    // Each ContinuationException resubscribes the whole chain from getDispatcher,
                    // so a dispatcher is fetched again and the command is sent again, as often as
                    // the exception is raised. Any other error ends the stream.
                    when (it) {
                        is ContinuationException -> Observable.just(Any())
                        else -> Observable.error(it)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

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
                // This goes to /ci/ rather than /rci/, and the raw bytes are returned without a
                // parser. The token and the scheme flag go to the dispatcher unchanged.
                it.sendCommandGetByteArray(
                    CommandBuilder("", "/ci/${fileName}", CommandType.GET),
                    true,
                    tokenForDownload,
                    isSecureScheme
                )
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    /**
     * Only success or failure is reported; the reply body is dropped.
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

    fun setSpeedLimit(
        device: DeviceModel?,
        connectedDeviceMac: String,
        rxBps: Long,
        txBps: Long,
        schedule: String?
    ): Completable {
        return commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // Rates and schedule go through unchanged, and the last flag is false.
                // setTrafficShapeDisabled sends the same command with it true.
                it.sendCommand(TrafficShapeHostCommand(connectedDeviceMac, rxBps, txBps, schedule, false))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Like setSpeedLimit, this returns a Completable that ends after the first reply.
     */
    fun setTrafficShapeDisabled(device: DeviceModel?, connectedDeviceMac: String) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // Disabling sends zero rates and no schedule, with the last flag set to true.
                // setSpeedLimit sends the same command with that flag false.
                it.sendCommand(TrafficShapeHostCommand(connectedDeviceMac, 0, 0, null, true))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

    fun setConnectedDeviceBlocked(device: DeviceModel?, connectedDeviceMac: String, isBlocked: Boolean) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                it.sendCommand(ConnectedDeviceBlockCommand(connectedDeviceMac, isBlocked))
            }.firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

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

    fun setConnectedDevicePolicy(device: DeviceModel?, mac: String, policyName: String?) =
        CommandBuilder("host").apply {
            addParam("mac", mac)
            // Permit is sent as true on every call, whatever the policy.
            addParam("permit", true)
            // A null policy name and an empty one both send policy=false, never an empty string.
            if (!policyName.isNullOrEmpty()) {
                addParam("policy", policyName)
            } else {
                addParam("policy", false)
            }
        }.run {
            // Inside flatMap, `this` is still the "host" builder from run, so the request is
            // nested as ip > hotspot > host.
            commandDispatchersPool.getDispatcher(device).flatMap { dispatcher ->
                dispatcher.sendCommand(
                    CommandBuilder("ip")
                        .addCommand(CommandBuilder("hotspot").addCommand(this))
                )
            }.flatMap {
                // The follow-up starts only after the hotspot command emits a reply, and it
                // fetches a dispatcher again rather than reusing the first one. firstOrError then
                // completes on its first emission.
                commandDispatchersPool.getDispatcher(device).flatMap {
                    setConnectedDevicePolicyFollowUp(it)
                }
            }.firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        }

}
