/*
 * Reads and changes a router's internet-safety services and DNS settings by sending RCI requests
 * through a dispatcher taken from the pool for the given device. Loading services first refreshes
 * the device model through deviceControlManager and asks the provider for the candidate services.
 * updateServiceStat then queries each service's availability, profiles, info and user info, and
 * the parser writes the answers into those same model objects. DNS getters build their paths with
 * the sc or rc part chosen from the device version and hand the JSON to the parser or to Gson.
 * Most write methods send one command and finish as a Completable on the main thread.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.router.dns.AddDnsOverHttpsCommand
import com.beldebex.knext.commands.command.router.dns.AddDnsOverTlsCommand
import com.beldebex.knext.commands.command.router.dns.RemoveDnsOverHttpsCommand
import com.beldebex.knext.commands.command.router.dns.RemoveDnsOverTlsCommand
import com.beldebex.knext.commands.command.router.internetSafety.SaveInternetSafetyServiceCommand
import com.beldebex.knext.commands.command.router.ip.AddNameServerCommand
import com.beldebex.knext.commands.command.router.ip.RemoveNameServerCommand
import com.beldebex.knext.helpers.ktExtensions.getScOrRcRequestPartByDeviceVersion
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.router.DnsProxyFilterProfileModel
import com.beldebex.knext.models.router.dns.DnsOverHttpsModel
import com.beldebex.knext.models.router.dns.DnsOverTlsModel
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.models.router.ip.ShowRcIpv6NameServerModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no mutable state of its own; each call builds a fresh chain, and the only shared state is
 * the service models, which the parser mutates in place.
 */
class DeviceServiceControlManager(
    private val deviceControlManager: DeviceControlManager,
    private val safetyServicesProvider: IInternetSafetyServicesProvider,
    private val commandDispatchersPool: ICommandDispatchersPool,
    private val parser: DeviceServiceControlManagerParser,
    private val gson: Gson
) {

    /**
     * A missing or disabled filter selects the first active service with no profile change. An
     * enabled filter selects the service whose type name equals the filter name and applies the
     * filter's profile code.
     */
    fun loadService(deviceModel: DeviceModel?, contentFilter: ContentFilter?): Observable<BaseInternetSafetyModel> {
        return if (contentFilter == null || !contentFilter.isEnable) loadActiveService(deviceModel, null)
        else loadService(deviceModel, contentFilter.name, contentFilter.profileCode)
    }

    /**
     * Uses the same load steps as loadActiveService, but matches on the service name instead of
     * the active flag.
     */
    private fun loadService(
        deviceModel: DeviceModel?,
        selectServiceName: String?,
        selectDefaultProfileCode: Any?
    ): Observable<BaseInternetSafetyModel> {

        return deviceControlManager
            .updateCurrentDeviceModelByShowVersion(deviceModel)
            .map { safetyServicesProvider.provide(it) }
            .flatMap { updateServiceStat(deviceModel, it) }
            .map { serviceList ->
                var result: BaseInternetSafetyModel? = null
                // With serviceList [A, B, C] and B's name selected, index 0 fails, index 1 sets
                // result, and the loop stops with index at 2. A null name skips the loop entirely.
                var index = 0
                while (index < serviceList.size && result == null && selectServiceName != null) {
                    if (serviceList[index].type.serviceName == selectServiceName) {
                        result = serviceList[index]
                    }
                    index++
                }
                // When there is no match, the first entry is used. An empty list throws
                // IndexOutOfBoundsException inside map, and the caller receives it as onError.
                if (result == null) result = serviceList[0]
                if (selectDefaultProfileCode != null) {
                    // The code is turned into a list position by the model itself before it
                    // becomes the default profile.
                    result.setDefaultProfile(result.getProfilePositionByCode(selectDefaultProfileCode))
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Picks the first service flagged isActive. Its only caller passes null for
     * defaultProfileCode, so the profile step is skipped there.
     */
    private fun loadActiveService(
        deviceModel: DeviceModel?,
        defaultProfileCode: Any?
    ): Observable<BaseInternetSafetyModel> {
        return deviceControlManager
            .updateCurrentDeviceModelByShowVersion(deviceModel)
            .map { safetyServicesProvider.provide(it) }
            .flatMap { updateServiceStat(deviceModel, it) }
            .map { serviceList ->
                var result: BaseInternetSafetyModel? = null
                var index = 0
                while (index < serviceList.size && result == null) {
                    if (serviceList[index].isActive) {
                        result = serviceList[index]
                    }
                    index++
                }
                // When no service is active, the first entry is used, so an empty list ends in an
                // error here too.
                if (result == null) result = serviceList[0]
                if (defaultProfileCode != null) {
                    result.setDefaultProfile(result.getProfilePositionByCode(defaultProfileCode))
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns every provided service after its stats are refreshed, in the provider's order, with
     * no selection applied.
     */
    fun loadAvailableServices(deviceModel: DeviceModel?): Observable<ArrayList<BaseInternetSafetyModel>> {
        return deviceControlManager
            .updateCurrentDeviceModelByShowVersion(deviceModel)
            .map { safetyServicesProvider.provide(it) }
            .flatMap { updateServiceStat(deviceModel, it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fills in live status for each service from the router and emits the same list instance that
     * was passed in, now updated in place.
     */
    private fun updateServiceStat(
        deviceModel: DeviceModel?,
        availableList: ArrayList<BaseInternetSafetyModel>
    ): Observable<ArrayList<BaseInternetSafetyModel>> =
        commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { dispatcher ->
                val commandList: ArrayList<Observable<Int>> = arrayListOf()
                // Entries whose isService is false send no requests and are returned unchanged.
                availableList.filter { it.isService }
                    .forEach { service ->
                        val serviceName = service.type.serviceName
                        // For each service the steps run in this order: availability, then
                        // profiles if needed, then rc info, then user info if needed. After each
                        // step, errors are replaced by an empty JsonObject, so one failing service
                        // neither aborts the others nor the merge.
                        commandList.add(dispatcher
                            .sendCommand(CommandBuilder("", "/rci/show/$serviceName/availability", CommandType.GET))
                            .doOnNext { parser.updateServiceAvailability(service, it) }
                            .onErrorResumeNext(Observable.just(JsonObject()))
                            .flatMap { ign ->
                                if (ign.size() > 0 && service.isDynamicProfiles) {
                                    // Profiles are fetched only when the availability reply is
                                    // non-empty and the service has dynamic profiles. An
                                    // availability error arrives here as an empty object, so the
                                    // profile request is skipped.
                                    updateServiceProfiles(dispatcher, service)
                                } else {
                                    Observable.just(JsonObject())
                                }
                            }
                            .onErrorResumeNext(Observable.just(JsonObject()))
                            .flatMap { dispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/$serviceName", CommandType.GET)) }
                            .doOnNext { parser.updateServiceInfo(service, it) }
                            .onErrorResumeNext(Observable.just(JsonObject()))
                            .flatMap { ign ->
                                if (ign.size() > 0 && service.isWithAccount()) {//сервис обновлен, иначе ничего не делаем
                                    // User info is requested only after a non-empty rc info reply,
                                    // for services that use an account. Whether it succeeds or
                                    // fails, the parser is told through updateServiceUserInfo.
                                    dispatcher.sendCommand(CommandBuilder("", "/rci/show/$serviceName/userinfo", CommandType.GET))
                                } else {
                                    Observable.just(JsonObject())
                                }
                            }
                            .doOnNext { parser.updateServiceUserInfo(service, it) }
                            .doOnError { parser.updateServiceUserInfo(service, it) }
                            .onErrorResumeNext(Observable.just(JsonObject()))
                            .map { 0 }
                        )
                    }
                // Each chain emits one 0 when it finishes. `last` waits for all of them,
                // then emits the list once. With no `isService` entries the list is emitted
                // right away.
                Observable
                    .merge(commandList)
                    .last(0)
                    .map { availableList }
                    .toObservable()
            }

    /**
     * Asks the router for a service's profiles and parses them into the model. On error the parser
     * is called without data and the error still propagates, where the caller's onErrorResumeNext
     * absorbs it. It emits 0 because the caller ignores the value.
     */
    private fun updateServiceProfiles(
        dispatcher: CommandDispatcher,
        service: BaseInternetSafetyModel
    ) =
        dispatcher.sendCommand(
            CommandBuilder(
                "",
                "/rci/show/${service.type.serviceName}/profiles",
                CommandType.GET
            )
        )
            .doOnNext { parser.updateServiceProfileInfo(service, it) }
            .doOnError {
                parser.updateServiceProfileInfo(service)
            }
            .map { 0 }

    /**
     * A null deviceModel makes the !! inside flatMap throw. Rx turns that into an error, and
     * onErrorResumeNext turns the error into an empty list. Request and parse failures also end as
     * an empty list.
     */
    fun getDnsList(deviceModel: DeviceModel?): Observable<ArrayList<NameServerModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/ip/name-server",
                        CommandType.GET
                    )
                )
            }
            .map { parser.getDnsList(it) }
            .onErrorResumeNext(Observable.just(ArrayList()))
    }

    /**
     * Uses a fixed path with no sc or rc part, reads a single JSON element rather than an array,
     * and falls back to an empty list on any error.
     */
    fun getDnsListNoRc(deviceModel: DeviceModel?): Observable<ArrayList<NameServerModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder("", "/rci/show/ip/name-server", CommandType.GET)
                )
            }
            .map { parser.getDnsListNoRc(it) }
            .onErrorResumeNext(Observable.just(ArrayList()))
    }

    /**
     * Only the first response counts. If the dispatcher stream ends without emitting, firstOrError
     * fails with NoSuchElementException. The request runs on the io scheduler and completes on the
     * main thread.
     */
    fun saveService(deviceModel: DeviceModel?, serviceList: ArrayList<BaseInternetSafetyModel>): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommandGetArray(SaveInternetSafetyServiceCommand(serviceList)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * After saving, the single service's stats are reloaded through updateServiceStat, so its
     * model reflects the router before completion. No schedulers are set, so the work runs
     * wherever the dispatcher emits.
     */
    fun saveServiceAuthInfo(deviceModel: DeviceModel?, service: BaseInternetSafetyModel): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommandGetArray(SaveInternetSafetyServiceCommand(service, false)) }
            .flatMap { updateServiceStat(deviceModel, arrayListOf(service)) }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Lists DNS-over-TLS upstreams through the parser with the shared Gson. A null device or any
     * failure gives an empty list.
     */
    fun getDotList(deviceModel: DeviceModel?): Observable<ArrayList<DnsOverTlsModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/dns-proxy/tls/upstream",
                        CommandType.GET
                    )
                )
            }
            .map { parser.getDotList(gson, it) }
            .onErrorResumeNext(Observable.just(ArrayList()))
    }

    /**
     * Lists DNS-over-HTTPS upstreams the same way. Errors become an empty list.
     */
    fun getDohList(deviceModel: DeviceModel?): Observable<ArrayList<DnsOverHttpsModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/dns-proxy/https/upstream",
                        CommandType.GET
                    )
                )
            }
            .map { parser.getDohList(gson, it) }
            .onErrorResumeNext(Observable.just(ArrayList()))
    }

    /**
     * The JSON object is read by Gson into a map keyed by its member names. Errors are not
     * replaced here, so they reach the subscriber after composeBase.
     */
    fun getDnsProxyFilterProfile(deviceModel: DeviceModel): Single<Map<String, DnsProxyFilterProfileModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel.getScOrRcRequestPartByDeviceVersion() + "/dns-proxy/filter/profile",
                        CommandType.GET
                    )
                )
            }
            .map { gson.fromJson<Map<String, DnsProxyFilterProfileModel>>(
                it, object : TypeToken<Map<String, DnsProxyFilterProfileModel>>() {}.type
            ) }
            .firstOrError()
            .composeBase()
    }

    fun getDnsProxyIntercept(deviceModel: DeviceModel?): Single<Boolean> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/dns-proxy/intercept",
                        CommandType.GET
                    )
                )
            }
            .map {
                // A reply that is not an object, or has no "enable" member, yields false rather
                // than an error.
                it.isJsonObject && it.has("enable") && it.get("enable").asBoolean
            }
            .firstOrError()
            .composeBase()
    }

    /**
     * Gson reads the array reply as a list. Errors are not replaced here, so they pass on through
     * composeBase.
     */
    fun getIpv6NameServer(deviceModel: DeviceModel?): Single<List<ShowRcIpv6NameServerModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/ipv6/name-server",
                        CommandType.GET
                    )
                )
            }
            .map {
                gson.fromJson<List<ShowRcIpv6NameServerModel>>(
                    it, object : TypeToken<List<ShowRcIpv6NameServerModel>>() {}.type
                )
            }
            .firstOrError()
            .composeBase()
    }

    /**
     * Reads the filter-engine array with the DoH list parser, so the entries come back as
     * DnsOverHttpsModel. Errors become an empty list.
     */
    fun getDnsProxyFilterEngine(deviceModel: DeviceModel?): Observable<ArrayList<DnsOverHttpsModel>> {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommandGetArray(
                    CommandBuilder(
                        "",
                        "/rci/show/" + deviceModel!!.getScOrRcRequestPartByDeviceVersion() + "/dns-proxy/filter/engine",
                        CommandType.GET
                    )
                )
            }
            .map { parser.getDohList(gson, it) }
            .onErrorResumeNext(Observable.just(ArrayList()))
    }

    /**
     * A null item throws inside flatMap, so it becomes the Completable's error instead of a
     * synchronous throw.
     */
    fun addDns(deviceModel: DeviceModel?, item: NameServerModel?): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommand(AddNameServerCommand(item!!)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null address or port fails the Completable from inside flatMap, on the io scheduler.
     */
    fun removeDnsOverTls(deviceModel: DeviceModel?, address: String?, port: String?): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommand(RemoveDnsOverTlsCommand(address!!, port!!)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * param!! runs before the chain is built, so a null param throws at call time rather than
     * through the Completable. A null or empty address sends only the add. Otherwise the remove
     * and the add are chained into one command, and port!! is checked inside flatMap.
     */
    fun removeDnsOverTlsAndAddNew(deviceModel: DeviceModel?, address: String?, port: String?, param: DnsOverTlsModel?): Completable {
        val addCommand = AddDnsOverTlsCommand(param!!)
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(if (address.isNullOrEmpty()) addCommand else RemoveDnsOverTlsCommand(address, port!!).addCommand(addCommand))
            }
            .firstOrError()
            .ignoreElement()
            .doOnError {
                // The error is printed first. A SessionThrowable then completes normally, and any
                // other error is passed on.
                it.printStackTrace()
            }
            .onErrorResumeNext { error ->
                if (error is SessionThrowable) Completable.complete()
                else Completable.error(error)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun removeDnsOverHttps(deviceModel: DeviceModel?, url: String?): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommand(RemoveDnsOverHttpsCommand(url!!)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * As with the TLS variant, a null param throws synchronously. A null or empty url sends only
     * the add command; otherwise the removal of that url is chained with the add.
     */
    fun removeDnsOverHttpsAndAddNew(deviceModel: DeviceModel?, url: String?, param: DnsOverHttpsModel?): Completable {
        val addCommand = AddDnsOverHttpsCommand(param!!)
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap {
                it.sendCommand(if (url.isNullOrEmpty()) addCommand else RemoveDnsOverHttpsCommand(url).addCommand(addCommand))
            }
            .firstOrError()
            .ignoreElement()
            .doOnError {
                it.printStackTrace()
            }
            .onErrorResumeNext {
                // A SessionThrowable counts as success. Every other error reaches the subscriber.
                if (it is SessionThrowable) Completable.complete()
                else Completable.error(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends one remove command for the given name server. A null item becomes the Completable's
     * error from inside flatMap.
     */
    fun removeDns(deviceModel: DeviceModel?, item: NameServerModel?): Completable {
        return commandDispatchersPool
            .getDispatcher(deviceModel)
            .flatMap { it.sendCommand(RemoveNameServerCommand(item!!)) }
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }
}
