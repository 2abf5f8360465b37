package com.beldebex.knext.managers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.GetTags
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SetPriorityCommand
import com.beldebex.knext.commands.command.complex.ShowInterfaceCommand
import com.beldebex.knext.commands.command.router.system.SystemResetCommand
import com.beldebex.knext.commands.command.router.user.DeleteUser
import com.beldebex.knext.commands.command.router.user.GetUsers
import com.beldebex.knext.commands.command.router.user.SaveUser
import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.managers.exceptions.ContinuationException
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.firmware.AvailableUpdateInfo
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.FirmwareSummaryInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every call gets its own dispatcher for the given device. The work, including that lookup, is
 * subscribed on io, and results reach observers on the Android main thread.
 */
open class DeviceControlManager(
        private val deviceControlManagerParser: DeviceControlManagerParser,
        private val commandDispatchersPool: ICommandDispatchersPool) {

    fun setInterfacePriority(device: DeviceModel?, interfaceName: String?, priority: Int): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device).flatMap { it ->
            it.sendCommand(SetPriorityCommand(interfaceName, priority))
        }
                .map {
                    // The reply body is dropped. 0 only marks success, and failures arrive through
                    // onError.
                    0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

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
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(ShowInterfaceCommand())
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getInterfaceListFromShowInterface(device: DeviceModel): Observable<InterfacesList> {
        return showInterface(device)
                .observeOn(Schedulers.io())
                .map {
                    // showInterface delivers on the main thread, so this chain switches back to io
                    // for the parse and then returns to main for the result.
                    return@map deviceControlManagerParser.parseInterfacesListFromShowInterface(device, it)
                }.observeOn(AndroidSchedulers.mainThread())
    }

    fun showIpNat(device: DeviceModel?): Observable<JsonArray> {
        // This endpoint answers with a JSON array, so it uses sendCommandGetArray instead of
        // sendCommand.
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
        // A null version throws here, before any command is sent, so the error is thrown to the
        // caller instead of going through the returned Observable.
        val versionParts = DeviceVersionHelper.parseVersionFromString(version!!)
        // When versionLess reports that the version is not below 3.0, one SystemResetCommand is
        // enough. Otherwise the older path erases startup-config and then reboots.
        if (!DeviceVersionHelper.versionLess(versionParts, 3, 0))
            return  commandDispatchersPool.getDispatcher(device).flatMap {
                it.sendCommand(SystemResetCommand())
            }
                    .map {
                        // The reset reply is discarded. The caller only learns whether the command
                        // succeeded or failed.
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
                    // The reboot is sent only after the erase emits, through a fresh dispatcher
                    // for the same device. If the erase fails, the reboot is never sent.
                    it.sendCommand(
                            CommandBuilder(
                                    "",
                                    "/rci/system/reboot",
                                    CommandType.POST))
                }
            }
                    .map {
                        // Only the reboot reply reaches this map. The erase reply is never
                        // returned to the caller.
                        0
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Пользователи роутера
     *******************************************************************************************************************/

    fun getUsers(device: DeviceModel?): Observable<ArrayList<RouterUserInfo>> {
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
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(DeleteUser(userName))
        }
                .map {
                    // As in setInterfacePriority, only completion matters here, so the reply
                    // content is replaced by 0.
                    return@map 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun saveUser(device: DeviceModel?, editableUser: RouterUserInfo): Observable<Int> {
        return commandDispatchersPool.getDispatcher(device).flatMap {
            it.sendCommand(SaveUser(editableUser))
        }
                .map {
                    // The save reply is not parsed. 0 signals that the command succeeded.
                    return@map 0
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /*******************************************************************************************************************
     * Информация для обновлений
     *******************************************************************************************************************/

    fun loadComponents(device: DeviceModel?, sandboxType: String?): Observable<FirmwareSummaryInfo> {
        // A null sandboxType adds no query. For example, "x" gives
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
                // Each ContinuationException resubscribes the whole chain. The dispatcher lookup,
                // the request and the parse all run again. Any other error ends the stream.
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
                    // This runs after the parse and before the hop to the main thread, so the
                    // device model is updated before subscribers see the result. A null device
                    // fails here as an onError, after the request was already sent.
                    deviceControlManagerParser.updateDeviceModel(device!!, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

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
                    // Same rule as in loadComponents: a ContinuationException from the request or
                    // from parseAvailableUpdateInfo triggers a full resend, and other errors pass
                    // through.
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

}
