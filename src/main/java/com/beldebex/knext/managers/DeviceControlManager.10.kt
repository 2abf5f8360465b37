package com.beldebex.knext.managers

import com.google.gson.JsonArray
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.firmware.SetFirmwareAutoUpdateStatusCommand
import com.beldebex.knext.commands.command.router.host.KnownHostCommand
import com.beldebex.knext.commands.command.router.internetSafety.FirewallRuleControlCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.ClearIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.DeleteIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpRouteCommand
import com.beldebex.knext.commands.command.router.ip.SaveIpStaticCommand
import com.beldebex.knext.commands.command.router.ip.SetConnectedDeviceIpCommand
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.firmware.ComponentsAutoUpdate
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.others.errors.NdmError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Every call looks up the device's dispatcher, subscribes on the io scheduler and delivers results
 * on the Android main thread. subscribeOn takes effect wherever it sits in the chain.
 */
class DeviceControlManager(
    private val deviceControlManagerParser: DeviceControlManagerParser,
    private val commandDispatchersPool : ICommandDispatchersPool
) {
    //region Actions
    fun getShowIpArp(deviceModel: DeviceModel?) =
        commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap {
                // Any failure, whether in getting the dispatcher, sending or parsing, becomes an
                // empty list. A subscriber cannot tell a failed request from a device with no
                // entries. The other list getters follow the same rule.
                it.sendCommandGetArray(CommandBuilder(
                    "",
                    "/rci/show/ip/arp",
                    CommandType.GET
                ))
            }
            .map { deviceControlManagerParser.parseShowIpArp(it) }
            .onErrorResumeNext(Observable.just(arrayListOf()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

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

    fun getShowIpv6Route(device: DeviceModel?): Observable<ArrayList<ShowIpv6RouteModel>> =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                // This command goes through sendCommand, not sendCommandGetArray, so the result
                // can be null. The !! then throws, and onErrorResumeNext turns that into an empty
                // list.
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
     * firstOrError completes on the first response, and ignoreElement drops its content. If the
     * dispatcher stream ends without emitting, the Completable fails with NoSuchElementException.
     * The same applies to every Completable here.
     */
    fun clearIpStatic(device: DeviceModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(ClearIpStaticCommand()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    fun clearIpRoute(device: DeviceModel?, ipRouteModelList: ArrayList<IpRouteModel>): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(ClearIpRouteCommand(ipRouteModelList)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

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

    fun removeFirewallRule(device: DeviceModel?, accessListItem: AccessListItem): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(FirewallRuleControlCommand(accessListItem)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    fun saveIpRoute(device: DeviceModel?,
                    oldModel: IpRouteModel?,
                    newModel: IpRouteModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpRouteCommand(oldModel, newModel)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    fun removeIpRoute(device: DeviceModel?,
                      oldModel: IpRouteModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpRouteCommand(oldModel, null)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    fun saveIpStatic(device: DeviceModel?,
                     ipStaticModel: IpStaticModel,
                     unregDeviceName: String?): Completable {
        // The host is always registered here (isRegister = true) without clearing a fixed IP. The
        // MAC comes from ipStaticModel.toHost.
        val saveHostCompletable = saveKnownHost(
                device,
                unregDeviceName,
                ipStaticModel.toHost,
                true,
                false
        )
        val saveIpStaticCompletable = saveIpStatic(device, ipStaticModel)
        // andThen subscribes to the static IP save only after the known-host save completes. If
        // the host save fails, the static IP command is never sent.
        return saveHostCompletable.andThen(saveIpStaticCompletable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun saveIpStatic(device: DeviceModel?, ipStaticModel: IpStaticModel?): Completable =
        commandDispatchersPool.getDispatcher(device)
            .flatMap { it.sendCommand(SaveIpStaticCommand(ipStaticModel!!)) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .ignoreElement()

    fun saveKnownHost(device: DeviceModel?,
                      unregDeviceName: String?,
                      unregDeviceMac: String?,
                      isRegister: Boolean?,
                      isNeedClearFixedIp: Boolean
    ) =
        commandDispatchersPool.getDispatcher(device)
            .flatMap {
                if (isNeedClearFixedIp)
                    // zip subscribes to both commands together, so the clear-IP and known-host
                    // requests are not ordered against each other. If either fails, the whole save
                    // fails. The combined value 0 is thrown away.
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
     * This overload deletes a single entry by index. The no-index overload sends
     * ClearIpStaticCommand.
     */
    fun clearIpStatic(device: DeviceModel?, index: String?): Completable =
            commandDispatchersPool.getDispatcher(device)
                    .flatMap { it.sendCommand(DeleteIpStaticCommand(index)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()

    fun setFirmwareAutoUpdateStatus(deviceModel: DeviceModel?, isChecked: Boolean): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(SetFirmwareAutoUpdateStatusCommand(isChecked)) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()

    /**
     * Unlike the list getters, this has no error fallback, so failures reach the subscriber. It
     * also does not use firstOrError, so every response from the dispatcher is parsed and emitted.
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
    //endregion

}
