/*
 * Finds routers on the local network, opens peer-to-peer sessions to them, logs in and keeps one
 * command dispatcher per device cid, and tracks which router is active. Discovery goes through the
 * GUM service's resource discovery. It starts a session for each result, asks each peer for /info
 * and turns the replies into device models that are cached for a few seconds by cid. Logins are
 * merged per cid through expiring AsyncSubjects. A successful login stores a CommandDispatcher in
 * a map shared by all instances, and getDispatcher logs in when that map has none. Status checks
 * write availability fields on the model and save it through the repository, and most public
 * streams subscribe on the IO scheduler and deliver on the Android main thread.
 */
package com.beldebex.knext.managers

import android.util.Log

import com.google.gson.Gson
import com.beldebex.api.KeeneticAPI
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.gum.GumService
import com.beldebex.api.models.LocalDiscoveredResource
import com.beldebex.api.models.PeerInfo
import com.beldebex.api.session.P2PSession
import com.beldebex.api.session.P2PSession.Reachability
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.Hex
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.commands.CommandDispatcher
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.helpers.ConvertHelper
import com.beldebex.knext.helpers.EventHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.account.INetworksStorage
import com.beldebex.knext.models.managers.device.DeviceInfoResponseModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.others.errors.NdmErrorsFactory

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.Pair

import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

/**
 * Serves as the dispatcher pool and the active-device store. Dispatchers live in the companion
 * map, while login subjects, found devices and the active device are per instance.
 */
class DeviceManager(private val currentNetworkStorage: ICurrentNetworkStorage,
                    private val networksStorage: INetworksStorage,
                    private val gson: Gson,
                    private val sessionFabric: SessionStorage,
                    private val gumService: GumService,
                    private val deviceRepository: DeviceRepository,
                    private val eventHelper: EventHelper,
                    private val ndmErrorsFactory: NdmErrorsFactory) : ICommandDispatchersPool, ICurrentActiveDeviceModelStorage {
    /**
     * Holds the in-flight login for each device cid. With the CREATED policy an entry is dropped
     * one minute after it was put, however often it is read, so a login that never finishes stops
     * blocking new attempts for that cid after a minute.
     */
    private val loginSubjects = ExpiringMap.builder()
            .expirationPolicy(ExpirationPolicy.CREATED)
            .expiration(1, TimeUnit.MINUTES)
            .build<String, AsyncSubject<DeviceModel>>()

    /**
     * Keeps devices from recent discoveries, keyed by cid, for five seconds after insertion.
     * Results of runs made close together are merged into one list.
     */
    private val foundDevices = ExpiringMap.builder()
            .expirationPolicy(ExpirationPolicy.CREATED)
            .expiration(5, TimeUnit.SECONDS)
            .build<String, DeviceModel>()

    /**
     * Set by setActiveDevice after a router logs in. currentActiveDeviceModel clears it when it is
     * not a router and refills it from the repository.
     */
    private var currentActiveDevice: DeviceModel? = null

    /**
     * Marks each discovered router with whether it is already fully added in any stored network.
     */
    fun discoverRoutersWithAddedStatus(): Observable<List<FoundDeviceModel>> {
        return innerDiscoverAllRouters()
                .map {
                    val result = mutableListOf<FoundDeviceModel>()
                    for (device in it) {
                        // isRouterAlreadyAdded reads the repository once for each found device.
                        result.add(FoundDeviceModel(device, isRouterAlreadyAdded(device)))
                    }
                    return@map result as List<FoundDeviceModel>
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Data flows from discovery results to started sessions, then to /info replies, then to
     * routers only. Those routers are added to the five-second cache and the sorted list is
     * emitted.
     */
    private fun innerDiscoverAllRouters(): Observable<List<DeviceModel>> {
        return gumService.runResourceDiscovery()
                .flatMap {
                    discoveryResultToListOfSessions(it)
                }
                .flatMapObservable {
                    getDevicesInfo(it)
                }
                .map {
                    return@map removeNoRouters(it)
                }
                .map {
                    for (deviceModel in it) {
                        foundDevices[deviceModel.cid] = deviceModel
                    }
                    // The list is built from the whole cache, not just this run. A router found by
                    // another discovery in the last five seconds is included even if this run
                    // missed it.
                    return@map sortDevices(foundDevices.values.toList())

                }
    }

    fun discoverAllRouters(): Observable<List<DeviceModel>> = innerDiscoverAllRouters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Starts a session for each discovered resource and gathers all that start into one list.
     * flatMap runs the starts at once, so the list order follows completion, not input order.
     */
    private fun discoveryResultToListOfSessions(discoveryResults: List<LocalDiscoveredResource>): Single<List<P2PSession>> {
        return Observable
                .fromIterable(discoveryResults)
                .flatMap {
                    val peerCid = it.component1().cid
                    val peerAddress = it.component2()
                    return@flatMap P2PSession(peerCid, gumService, peerAddress).start().toObservable()
                            .onErrorResumeNext(Observable.empty<P2PSession>())
                }
                .toList()
    }

    private fun removeNoRouters(deviceModels: List<DeviceModel>): List<DeviceModel> {
        // Works on a copy, so the caller's list is left as it was.
        val routerModels = ArrayList(deviceModels)
        val iterator = routerModels.listIterator()
        while (iterator.hasNext()) {
            if (!iterator.next().isRouter) {
                LogHelper.d("Remove no router")
                iterator.remove()
            }
        }
        return routerModels
    }

    private fun isRouterAlreadyAdded(device: DeviceModel): Boolean {
        // Needs an equal device somewhere in the stored networks, with the first such match not
        // flagged as pre-added. A pre-added entry therefore still counts as not added. Equality is
        // whatever DeviceModel.equals defines.
        return getAllDevices(networksStorage.getNetworkIds()).let { currentDevices -> currentDevices.contains(device) && currentDevices[currentDevices.indexOf(device)].isPreAdded == false }
    }

    /**
     * Concatenates the devices of each network in the given order. A device stored in two networks
     * appears twice, and an empty id list gives an empty list.
     */
    fun getAllDevices(networkIds: List<String>): List<DeviceModel>{
        val devices = mutableListOf<DeviceModel>()
        for (networkId in networkIds) {
            devices.addAll(deviceRepository.getDevicesForNetwork(networkId))
        }

        return  devices
    }

    private fun sortDevices(unsortedDevices: List<DeviceModel>): List<DeviceModel> {
        // Sorts by name ignoring case, so "alpha" comes before "Beta". Every device must have a
        // non-null name, or the non-null assertion throws.
        return unsortedDevices.toMutableList().sortedWith(Comparator { name1, name2 -> (name1.name!!).compareTo(name2.name!!, true) })
    }

    /**
     * Asks every session for its info in parallel and emits one list once all have finished.
     */
    private fun getDevicesInfo(sessions: List<P2PSession>): Observable<List<DeviceModel>> {
        val deviceInfoObservables = mutableListOf<Observable<DeviceModel>>()
        for (session in sessions){
            // A failed info request for one peer becomes an empty stream, so the list just lacks
            // that device.
            deviceInfoObservables.add(getDeviceInfo(session).onErrorResumeNext(Observable.empty<DeviceModel>()))
        }

        return Observable
                .merge(deviceInfoObservables)
                .toList()
                .toObservable()
    }



    /**
     * Sends a CoAP GET to /info, reads the JSON payload as PeerInfo and builds a model from it and
     * the session.
     */
    private fun getDeviceInfo(session: P2PSession): Observable<DeviceModel> {
        LogHelper.d("getDeviceInfo: ${session.peerCid}")
        return  session.sendRequest(CoAPMessageCode.GET, "/info", null)
                .map { responseData->gson.fromJson(responseData.payload, PeerInfo::class.java) }
        .map { peerInfo-> createDevice(peerInfo, session) }
    }

    /**
     * Starts a session from the cid alone, with no known address, then fetches the device info. A
     * null cid throws at once through the non-null assertion.
     */
    fun connectToRemoteDeviceAndGetModel(cid: String?): Observable<DeviceModel> {
        return P2PSession(cid!!, gumService)
                .start()
        .flatMapObservable {p2PSession-> getDeviceInfo(p2PSession)}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun createDevice(peerInfo: PeerInfo, session: P2PSession): DeviceModel {
        val device = DeviceModel()
        device.cid = peerInfo.cid
        device.name = peerInfo.name
        device.type = peerInfo.type
        device.httpPort = peerInfo.httpPort
        device.isPasswordSet = peerInfo.hasPassword
        device.isEulaConfirmed = peerInfo.eulaConfirmed
        device.isCloudEnabled = peerInfo.cloudEnabled
        device.ipPort = (session.peerAddress!!.address.hostAddress?.plus(":") ?: "") + session.peerAddress!!.port
        device.lastAvailableDeviceStatus = DeviceConnectionStatus.fromReachability(session.reachability)
        device.lastAvailableTimestamp = TimeHelper.getTimeInMilliseconds()
        device.timeOfLastOnlineCheck = TimeHelper.getTimeInMilliseconds()
        // The device is tagged with the current network, or an empty string when none is selected.
        device.network = currentNetworkStorage.currentNetworkUid ?: ""
        return device
    }

    /**
     * Logs in to a device, merging calls for the same cid. Only the first caller starts the
     * request, and it subscribes here, so the login runs even if no caller subscribes to the
     * result. Every caller receives the outcome through the shared AsyncSubject.
     */
    fun login(device: DeviceModel?): Observable<DeviceModel> {
        if (device == null) {
            LogHelper.e("Try to login with null device")
            return Observable.error(Throwable("Try to login with null device"))
        }
        val (subject, isNeedLogin) = getLoginSubject(device)
        if(isNeedLogin) {
            LogHelper.d("Login process start to: ${device}")
            val params = HashMap<String, String>()
            // A missing login defaults to "admin" and a missing password to an empty string.
            params["login"] = device.login ?: "admin"
            params["pass"] = device.password ?: ""
            getSession(device)
                    .flatMap { p2pSession -> sendLoginRequestAndAddCommandDispatcher(device, p2pSession, params) }
                    .map { p2pSession ->
                        eventHelper.logEvent("Device_sessionType", "type", getReachabilityString(p2pSession.reachability))
                        // Records the address the session actually used, so getSession can try it
                        // directly next time.
                        device.ipPort = (p2pSession.peerAddress!!.address.hostAddress?.plus(":") ?: "") + p2pSession.peerAddress!!.port
                        if (p2pSession.peerPublicKey != null) {
                            LogHelper.d("Set peer public key from session: ${Hex.encodeHexString(p2pSession.peerPublicKey!!)}")
                            device.peerPublicKey = p2pSession.peerPublicKey
                        }

                        // The logged-in device, with its address and any peer public key from the
                        // session, is saved.
                        deviceRepository.save(device, true)

                        return@map device
                    }
                    .onErrorResumeNext(Function<Throwable, ObservableSource<DeviceModel>> { error ->
                        eventHelper.logEvent("Device_sessionType", "type", "error")
                        Observable.error(error)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ deviceModel ->
                        LogHelper.d("Login process to: ${device} is ended")
                        // The subject is never null here, because getLoginSubject always returns
                        // one.
                        subject!!.onNext(deviceModel)
                        // An AsyncSubject only passes its last value to subscribers once it
                        // completes, so this call is what delivers the device.
                        subject.onComplete()
                        // Removing the entry lets the next login for this cid start a new request
                        // instead of replaying this result.
                        loginSubjects.remove(device.cid)
                    }, { error ->
                        LogHelper.d("Login process to: ${device} is ended with error: ${error}")
                        subject!!.onError(error)
                        subject.onComplete()
                        loginSubjects.remove(device.cid)
                    })
        }
        return subject!!.composeBase()
    }

    /**
     * Synchronized so two callers with the same cid cannot both create a subject. The first caller
     * gets a new subject and true, and later ones get the stored subject and false.
     */
    private @Synchronized fun getLoginSubject(deviceModel: DeviceModel): Pair<AsyncSubject<DeviceModel>, Boolean>{
        val result: Pair<AsyncSubject<DeviceModel>,Boolean>
        if (loginSubjects.containsKey(deviceModel.cid)){
            LogHelper.d("Login process already started, login to: $deviceModel")
            result = Pair(loginSubjects.get(deviceModel.cid)!!, false)
        }else {
            val subject = AsyncSubject.create<DeviceModel>()
            loginSubjects.put(deviceModel.cid, subject)
            result = Pair(subject, true)
        }
        return result
    }

    /**
     * Turns reachability into the label logged with the session-type event; null and other values
     * become "UNKNOWN".
     */
    private fun getReachabilityString(reachability: Reachability?): String = when(reachability){
        Reachability.DIRECT_LOCAL -> "local"
        Reachability.DIRECT_REMOTE -> "remote"
        Reachability.PROXY -> "proxy"
        else -> "UNKNOWN"
    }

    /**
     * Tries a stored session first. Next it tries a direct session to the saved ipPort, falling
     * back to a session from the cid alone if that fails. With no saved address it starts a
     * cid-only session.
     */
    private fun getSession(device: DeviceModel): Observable<P2PSession> {
        val sessionStorage = sessionFabric.getStoredSession(device.cid)
        if (sessionStorage != null) {
            return sessionStorage.start().toObservable()
        }
        if (device.ipPort != null) {
            return P2PSession(device.cid, gumService, ConvertHelper.parseAddressFromString(device.ipPort))
                    .start()
                    .onErrorResumeNext(Function { P2PSession(device.cid, gumService).start() })
                    .toObservable()
        }

        return P2PSession(device.cid, gumService).start().toObservable()
    }

    /**
     * Looks up the cached dispatcher when subscribed, not when called. If none is cached, it logs
     * in and calls itself again.
     */
    override fun getDispatcher(device: DeviceModel?): Observable<CommandDispatcher> {
        if (device == null) {
            LogHelper.e("Try to login with null device")
            return Observable.error(Throwable("Try to login with null device"))
        }
        val cid = device.cid
        return Observable.create { r: ObservableEmitter<Boolean> ->
            r.onNext(commandDispatcherHashMap.containsKey(cid))
            r.onComplete()
        }
                .flatMap {
                    if (it) {
                        return@flatMap Observable.just(commandDispatcherHashMap[cid])
                    } else {
                        // A successful login has added the dispatcher, so the repeated call takes
                        // the cached branch.
                        return@flatMap login(device).flatMap { getDispatcher(device) }
                    }
                }
    }

    /**
     * Posts the credentials to /ndm/login, passing the stored peer public key. The reply payload
     * goes to the new CommandDispatcher as its token.
     */
    private fun sendLoginRequestAndAddCommandDispatcher(device: DeviceModel,
                                                        session: P2PSession,
                                                        params: Map<String, String>): ObservableSource<P2PSession> {
        LogHelper.d("sendLoginRequest $device")
        // This only logs; the request is still sent, with the "admin" default set by login.
        if (device.login == null) {
            LogHelper.e("sendLoginRequestAndAddCommandDispatcher login is null")
        }
        return  session
                .sendRequest(CoAPMessageCode.POST, "/ndm/login", params, device.peerPublicKey)
                .map { coAPMessage->
                    addDispatcher(CommandDispatcher(session, coAPMessage.payload, gson, {
                        // Gives the dispatcher a way to log in again and get the stored session
                        // for this cid.
                        login(device).map { deviceModel -> sessionFabric.getStoredSession(deviceModel.cid) }
                    }, ndmErrorsFactory, eventHelper))
                    // установка device как текущей
                    if (device.isRouterType) {
                        setActiveDevice(device)
                    }
                    return@map session
                }
    }

    private fun setActiveDevice(device: DeviceModel) {
        currentActiveDevice = device
    }

    /**
     * Emits true when a session can be started and false on any error, so the stream never fails.
     * Both outcomes update the model's timestamps and save it.
     */
    fun checkIsDeviceOnline(deviceModel: DeviceModel): Observable<Boolean> =
            getSession(deviceModel)
                    .map { p2pSession ->
                        LogHelper.d("checkIsDeviceOnline p2pSession: ${p2pSession.peerCid}")
                        deviceModel.lastAvailableTimestamp = TimeHelper.getTimeInMilliseconds()
                        deviceModel.timeOfLastOnlineCheck = TimeHelper.getTimeInMilliseconds()
                        // Proxy or merely available sessions have no direct address to keep, so
                        // the saved address is cleared.
                        if (p2pSession.reachability == Reachability.PROXY || p2pSession.reachability == Reachability.AVAILABLE) {
                            deviceModel.ipPort = null
                        } else {
                            deviceModel.ipPort = (p2pSession.peerAddress!!.address.hostAddress?.plus(":")
                                    ?: "") + p2pSession.peerAddress!!.port
                        }
                        deviceRepository.save(deviceModel, false)
                        return@map true
                    }
                    .doOnError { throwable ->
                        LogHelper.d("checkIsDeviceOnline throwable: ${throwable.message}, device: ${deviceModel.name}, cid ${deviceModel.cid}")
                        when (throwable) {
                            is SessionThrowable -> {
                                // A SessionThrowable without isSessionAvailable leaves the
                                // previous status unchanged.
                                if(throwable.isSessionAvailable) {
                                    Log.d("ERROR", "err.isSessionAvailable")
                                    deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.AVAILABLE
                                }
                            } else -> {
                                deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.OFFLINE
                            }
                        }
                        // 86400000 ms is 24 hours. Moving the last-available time back a day makes
                        // it look stale.
                        deviceModel.lastAvailableTimestamp = TimeHelper.getTimeInMilliseconds() - 86400000 // чтобы вышло старое время
                        deviceModel.timeOfLastOnlineCheck = TimeHelper.getTimeInMilliseconds()
                        deviceRepository.save(deviceModel, false)
                    }
                    .onErrorResumeNext(Observable.just(false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())

    /**
     * Runs after a peer key change to decide whether the same device is answering. A matching cid
     * in the info reply means PEER_KEY_MISMATCH, and a different cid means OFFLINE. Either way the
     * model is saved.
     */
    private fun sendInfoCoapMessage(deviceModel: DeviceModel): Observable<DeviceInfoResponseModel> {
        LogHelper.i("sendInfoCoapMessage, peer key change")
        return getSession(deviceModel).flatMap { p2pSession ->
            return@flatMap p2pSession
                    .sendMessageDependsOfReachability(KeeneticAPI.infoMessage())
                    .toObservable()
                    .map(ResponseData::payload)
                    .map { payload -> gson.fromJson(payload, PeerInfo::class.java) }
                    .doOnNext { peerInfo ->
                        if (deviceModel.cid == peerInfo.cid) {
                            LogHelper.i("sendInfoCoapMessage, peer key change, cid is ok!")
                            deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.PEER_KEY_MISMATCH
                        } else {
                            LogHelper.w("sendInfoCoapMessage, peer key change, cid is wrong!")
                            deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.OFFLINE
                        }
                        deviceRepository.save(deviceModel, false)
                    }
                    .map { peerInfo ->
                        return@map DeviceInfoResponseModel(peerInfo)
                    }
        }
    }

    /**
     * Works out and saves a device's connection status, then emits the peer info it has. Devices
     * already flagged with a changed peer key or a wrong password skip the online check.
     */
    fun checkConnectionStatus(deviceModel: DeviceModel): Observable<DeviceInfoResponseModel> {
        if (deviceModel.isPeerKeyChanged || deviceModel.isInvalidPass) {
            deviceModel.lastAvailableTimestamp = TimeHelper.getTimeInMilliseconds()
            deviceModel.timeOfLastOnlineCheck = TimeHelper.getTimeInMilliseconds()
            // A wrong password is reported without any network traffic, using peer info from the
            // stored session, which may be null.
            if (deviceModel.isInvalidPass) {
                deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD
                deviceRepository.save(deviceModel, false)
                val session = sessionFabric.getStoredSession(deviceModel.cid)
                return Observable.just(DeviceInfoResponseModel(session?.devicePeerInfo))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
            }
            return sendInfoCoapMessage(deviceModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Function<Throwable, ObservableSource<DeviceInfoResponseModel>> { throwable ->
                        LogHelper.d("checkConnectionStatus isPeerKeyChanged onErrorResumeNext ${throwable.message}")
                        // An error in the key-change check marks the device offline and is passed
                        // on to the caller.
                        deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.OFFLINE
                        deviceRepository.save(deviceModel, false)
                        Observable.error(throwable)
                    })
        } else {
            // Because checkIsDeviceOnline never fails, errors caught below come from the later
            // getSession call.
            return checkIsDeviceOnline(deviceModel)
                    .flatMap { isDeviceOnline ->
                        LogHelper.d("checkConnectionStatus ${deviceModel.name}, status: ${deviceModel.lastAvailableDeviceStatus} isOnlineStatusDefined = ${deviceModel.isOnlineStatusDefined}, isDeviceOnline = $isDeviceOnline")
                        if (deviceModel.isOnlineStatusDefined) {
                            // Opens a session again to read its reachability into the status.
                            return@flatMap getSession(deviceModel)
                                    .map { p2pSession ->
                                        deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.fromReachability(p2pSession.reachability)
                                        deviceRepository.save(deviceModel, false)
                                        return@map DeviceInfoResponseModel(p2pSession.devicePeerInfo)
                                    }
                        } else {
                            val session = sessionFabric.getStoredSession(deviceModel.cid)
                            return@flatMap Observable.just(DeviceInfoResponseModel(session?.devicePeerInfo))
                        }
                    }
                    .onErrorResumeNext(Function<Throwable, ObservableSource<DeviceInfoResponseModel>> { throwable ->
                        LogHelper.d("checkConnectionStatus onErrorResumeNext ${throwable.message}")
                        // Only the exception itself and its direct cause are checked. Deeper
                        // causes fall through to OFFLINE.
                        if (throwable is PeerPublicKeyMismatchException || (throwable.cause != null && throwable.cause is PeerPublicKeyMismatchException)) {
                            return@Function sendInfoCoapMessage(deviceModel)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                        } else if (throwable is WrongAuthDataException || (throwable.cause != null && throwable.cause is WrongAuthDataException)) {
                            deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.WRONG_LOGIN_OR_PASSWORD
                            deviceRepository.save(deviceModel, false)
                            val session = sessionFabric.getStoredSession(deviceModel.cid)
                            return@Function Observable.just(DeviceInfoResponseModel(session?.devicePeerInfo))
                        }
                        // Any other error marks the device offline, saves it and fails the stream.
                        deviceModel.lastAvailableDeviceStatus = DeviceConnectionStatus.OFFLINE
                        deviceRepository.save(deviceModel, false)
                        return@Function Observable.error<DeviceInfoResponseModel>(throwable)
                    })
        }
    }

    fun isDeviceInLocalNetwork(cid: String): Boolean {
        // True only when the GUM service currently has a local address for this cid.
        return gumService.getAddressIfAvailableLocal(cid) != null
    }

    override fun haveDispatcherForCid(cid: String): Boolean {
        return commandDispatcherHashMap[cid] != null
    }

    /**
     * An existing dispatcher for the cid is updated in place with the new session and token.
     * Anything holding that object keeps working and no second entry is made.
     */
    override fun addDispatcher(commandDispatcher: CommandDispatcher) {
        val cid = commandDispatcher.session.peerCid
        val oldDispatcher = commandDispatcherHashMap[cid]
        if (oldDispatcher != null){
            oldDispatcher.updateData(commandDispatcher.session, commandDispatcher.token)
        }else {
            commandDispatcherHashMap[commandDispatcher.session.peerCid] = commandDispatcher
        }
    }

    override fun deleteDispatcherForCid(cid: String) {
        commandDispatcherHashMap.remove(cid)
    }

    /**
     * Looks up the device in the current network.
     */
    fun getDeviceModelByCid(deviceCid: String): DeviceModel {
        return getDeviceModelByCid(currentNetworkStorage.currentNetworkUid, deviceCid)
    }

    fun getDeviceModelByCid(networkUid: String? , deviceCid: String): DeviceModel {
        // Returns an empty DeviceModel instead of null when the repository has no match.
        return deviceRepository.getDevice(networkUid, deviceCid) ?: DeviceModel()
    }

    /**
     * Returns the cached router if it belongs to the current network. Otherwise it caches and
     * returns the first stored router in the current network's device list. A non-router cache is
     * cleared first.
     */
    override val currentActiveDeviceModel: DeviceModel? get() {
        if (currentActiveDevice != null && !currentActiveDevice!!.isRouterType) {
            currentActiveDevice = null
        }

        if (currentActiveDevice != null && currentNetworkStorage.currentNetworkUid != null && currentActiveDevice!!.network == currentNetworkStorage.currentNetworkUid) {
            LogHelper.d("Current device from variable: $currentActiveDevice")
            return currentActiveDevice
        }
        if (currentNetworkStorage.currentNetwork == null) {
            LogHelper.e("Current network null!")
            return null
        }
        val shortDeviceModels = currentNetworkStorage.currentNetwork!!.deviceModelList
        for (shortModel in shortDeviceModels) {
            val deviceModel = deviceRepository.getDevice(currentNetworkStorage.currentNetworkUid, shortModel.cid)
            if (deviceModel != null && deviceModel.isRouterType) {
                currentActiveDevice = deviceModel
                LogHelper.d("Current device from storage: " + deviceModel)
                return deviceModel
            }
        }
        // When no stored router is found, the first router of the network's device list, if any, is
        // wrapped as a model.
        return shortDeviceModels.firstOrNull { it.deviceType == DeviceType.ROUTER }?.let { DeviceModel(it) }
    }

    /**
     * True when there is no current network, or no main or first device. It is also true when that
     * device's stored model has no login. Only a stored model with a login gives false.
     */
    val isNeedUpdateDevicesBeforeSendRequestsInCurrentNetwork: Boolean get() {
        val currentNetwork = currentNetworkStorage.currentNetwork ?: return true
        var shortDeviceModel = currentNetwork.getShortModelOfMainDevice()
        if (shortDeviceModel == null && currentNetwork.deviceModelList.size > 0) {
            shortDeviceModel = currentNetwork.deviceModelList[0]
        }
        if (shortDeviceModel == null) return true
        val deviceModel = deviceRepository.getDevice(currentNetwork.uid, shortDeviceModel.cid)
        return if (deviceModel?.login != null) {
            false
        } else {
            true
        }
    }

    /**
     * Pairs a found device with its added flag; isAvailableOnGum starts as null and is not set
     * here.
     */
    class FoundDeviceModel(val deviceModel: DeviceModel, val alreadyAdded: Boolean, var isAvailableOnGum: Boolean?=null)

    companion object {
        /**
         * Lives in the companion object, so every DeviceManager instance shares these dispatchers.
         * The concurrent map allows access from the IO threads.
         */
        private val commandDispatcherHashMap = ConcurrentHashMap<String, CommandDispatcher>()
    }
}
