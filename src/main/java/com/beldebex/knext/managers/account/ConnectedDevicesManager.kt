/*
 * Builds the list of client devices connected to a network and changes their settings on the
 * router. subscribeConnectedDevicesList starts two polling loops. The router loop zips four router
 * queries (hosts, DHCP static hosts, internet-safety assignments, traffic shaping) and enriches
 * the host list with them. The server loop fetches per-MAC data from the account service's
 * /cd/list, caches it in storage under the network uid and overlays it on the router list. Both
 * loops write into the shared resultConnectedDeviceList and isNeedShowDevicesNow and push through
 * one PublishSubject; disposing that subject's observable stops both loops and resets the shared
 * state. The other methods send router commands through dispatchers from the pool or call the
 * account service's archive endpoints.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.api.gum.GumService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.commands.command.base.interfaceCmds.SaveConfigurationCommand
import com.beldebex.knext.commands.command.router.internetSafety.SetInternetSafetyProfileToConnectedDeviceCommand
import com.beldebex.knext.commands.command.router.ip.SetConnectedDeviceIpCommand
import com.beldebex.knext.commands.command.router.ip.TrafficShapeHostCommand
import com.beldebex.knext.commands.command.router.segment.GetConnectionPoliciesCommand
import com.beldebex.knext.commands.command.router.segment.SetUnregisteredDevicesConnectionPolicyCommand
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.exceptions.NullNetworkException
import com.beldebex.knext.managers.exceptions.NullNetworkUidException
import com.beldebex.knext.models.connectedDevice.ArchivedConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceFromServer
import com.beldebex.knext.models.connectedDevice.HotspotPolicy
import com.beldebex.knext.models.connectedDevice.TrafficShapeTemp
import com.beldebex.knext.models.deviceControl.Association
import com.beldebex.knext.models.deviceControl.ConnectedDeviceInRouterAdditionalMode
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.connectionpolicy.ConnectionPolicy
import com.beldebex.knext.models.deviceControl.connectionpolicy.UnregisteredDeviceConnectionPolicies
import com.beldebex.knext.models.router.internetSafety.ContentFilter
import com.beldebex.knext.models.router.internetSafety.InternetSafetyAssignedHost
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.ip.DhcpHostModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * All collaborators come in through the constructor. The only mutable state is the pair of fields
 * below, which is shared by every subscription this instance starts.
 */
class ConnectedDevicesManager(
        val tokenStorage: TokenStorage,
        val storage: IStorage,
        val gumService: GumService,
        val gson: Gson,
        val utilityServiceProvider: UtilityServiceProvider,
        val deviceRepository: DeviceRepository,
        val deviceControlManager: DeviceControlManager,
        private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
        val networksManager: NetworksManager,
        private val remoteConfigManager: AppRemoteConfig,
        private val commandDispatchersPool: ICommandDispatchersPool) {

    /**
     * Every /cd request goes through this client, created with the application-wide error handler.
     * KNextApplication.instance must therefore already exist when the manager is constructed.
     */
    private val accountService = utilityServiceProvider.get(
            UtilityServiceProvider.Service.ACCOUNT,
            KNextApplication.instance.utilityServiceErrorHandler)

    /**
     * Stays false until the router loop has emitted an enriched list. The server loop and
     * updateStoredConnectedDevice check it so that they only touch resultConnectedDeviceList once
     * it holds router data.
     */
    private var isNeedShowDevicesNow = false
    /**
     * The latest enriched router list. The same instance is emitted again on every onNext, so
     * subscribers hold a list that later rounds clear, refill and mutate in place. It is
     * reassigned rather than cleared on subscribe and dispose.
     */
    private var resultConnectedDeviceList = mutableListOf<ConnectedDevice>()

    /**
     * Resolves the network from the argument, then the current network, and fails with
     * NullNetworkUidException or NullNetworkException. Both polling loops are subscribed inside
     * this call, before the caller subscribes. The returned PublishSubject does not replay, so any
     * value emitted before subscription is lost.
     */
    fun subscribeConnectedDevicesList(networkUid: String? = null): Observable<List<ConnectedDevice>> {
        val newDevicesURL = networkUid ?: networksManager.currentNetworkUid ?:
        return Observable.error(NullNetworkUidException())

        val network = networksManager.getNetwork(newDevicesURL) ?:
        return Observable.error(NullNetworkException())

        // Falls back to the first model in the network's deviceModelList, so an empty list throws
        // here.
        val mainDeviceModel = network.getShortModelOfMainDevice() ?: network.deviceModelList[0]

        val currentDevice = deviceRepository.getDevice(newDevicesURL, mainDeviceModel.cid)

        // Resets the shared state so that a list left over from an earlier call is not overlaid by
        // the server loop or edited by updateStoredConnectedDevice.
        isNeedShowDevicesNow = false
        resultConnectedDeviceList = mutableListOf()

        // The same interval drives both loops through repeatDelayed; the log below treats it as
        // seconds.
        val interval = remoteConfigManager.connectedDeviceRefreshInterval

        val disposables = CompositeDisposable()
        val resultObservableSubject = PublishSubject.create<List<ConnectedDevice>>()

        // Lives outside the zip function, so it persists across repeated rounds. It only turns
        // false when an empty list is skipped. Example: rounds return 3 devices, then 0 devices.
        // The 0-device round is still dropped, because isFirst was never cleared by the non-empty
        // round.
        var isFirst = true

        LogHelper.d("subscribeConnectedDevicesList, interval is "+interval+"s ")

        // With default arguments this source turns its own errors and its 15 s timeout into an
        // empty list. A router host failure therefore reaches the zip as an empty list, not as an
        // error.
        val cdsFromRouterObservable = getSimpleConnectedDevicesList(newDevicesURL)
        val dhcpFromRouterObservable = deviceControlManager.getIpDhcpHost(currentDevice)
        // The assignments are requested only after updateCurrentDeviceModelByShowVersion emits,
        // using the model it emits rather than currentDevice.
        val internetSafetyAssignedHostsObservable =
                deviceFirmwareControlManager.updateCurrentDeviceModelByShowVersion(currentDevice)
                .flatMap {
                    deviceControlManager.getInternetSafetyAssignedHosts(it)
                }
        val trafficShapeFromRouterObservable = deviceControlManager.getTrafficShape(currentDevice)

        // The zip result is Unit; lists reach callers only through resultObservableSubject as a
        // side effect. zip pairs the n-th emission of all four sources.
        disposables.add(Observable.zip<
                List<ConnectedDevice>,
                ArrayList<DhcpHostModel>,
                List<InternetSafetyAssignedHost>,
                List<TrafficShapeTemp>,
                Unit>(
                cdsFromRouterObservable, dhcpFromRouterObservable, internetSafetyAssignedHostsObservable, trafficShapeFromRouterObservable,
                Function4<List<ConnectedDevice>, ArrayList<DhcpHostModel>, List<InternetSafetyAssignedHost>, List<TrafficShapeTemp>, Unit> {
                    connectedDevicesList: List<ConnectedDevice>,
                    dhcpHosts: ArrayList<DhcpHostModel>,
                    internetSafetyAssignedHosts: List<InternetSafetyAssignedHost>,
                    trafficShapeList: List<TrafficShapeTemp> ->
                    // The very first empty result is skipped instead of being shown
                    if (connectedDevicesList.isEmpty() && isFirst) {
                        // Returning from the lambda yields Unit, so this round emits nothing to
                        // the subject.
                        LogHelper.d("getSimpleConnectedDevicesList, list size is 0, first time")
                        isFirst = false
                        return@Function4
                    }

                    // If the user switched networks while the requests were running, the round's
                    // result is logged and dropped, not shown.
                    if (networksManager.currentNetworkUid == newDevicesURL) {
                        connectedDevicesList.forEach { connectedDevice ->
                            val fixedIpDhcpHost = dhcpHosts.lastOrNull { it.mac == connectedDevice.mac }
                            if (fixedIpDhcpHost != null) {
                                connectedDevice.fixedIpValue = fixedIpDhcpHost.ip
                                connectedDevice.isFixedIp = true
                            } else {
                                connectedDevice.isFixedIp = false
                            }

                            // Each device gets a fresh filter, disabled unless an assignment
                            // matches below, so a filter removed on the router disappears on the
                            // next round.
                            val contentFilter = ContentFilter()

                            contentFilter.isEnable = false

                            if (internetSafetyAssignedHosts.isNotEmpty()) {
                                // An exact MAC match is preferred; among duplicates, the last
                                // entry in the router's list wins.
                                var internetSafetyAssignedHost: InternetSafetyAssignedHost? =
                                        internetSafetyAssignedHosts
                                        .lastOrNull { it.host == connectedDevice.mac }

                                // Fall back to an assignment without a host
                                if (internetSafetyAssignedHost == null) {
                                    // Example: the only assignment is {host = null, service = S}.
                                    // A device with no entry of its own then gets an enabled
                                    // filter with name and type S.
                                    internetSafetyAssignedHost =
                                            internetSafetyAssignedHosts
                                                .lastOrNull { it.host.isNullOrEmpty() }
                                }

                                if (internetSafetyAssignedHost != null) {
                                    contentFilter.isEnable = true
                                    contentFilter.name = internetSafetyAssignedHost.service
                                    contentFilter.type = internetSafetyAssignedHost.service
                                    // The profile uses the assignment's type, or its token when
                                    // type is null.
                                    contentFilter.profile = internetSafetyAssignedHost.type ?: internetSafetyAssignedHost.token
                                }
                            }

                            connectedDevice.contentFilter = contentFilter

                            // A limit already present in the host's own traffic shape is kept as
                            // is. return@forEach only skips to the next device and does not end
                            // the loop.
                            if (connectedDevice.trafficShape?.hasLimit() == true) {
                                return@forEach
                            }
                            if (trafficShapeList.isNotEmpty()) {
                                val trafficShape =
                                        trafficShapeList.firstOrNull { it.mac == connectedDevice.mac }
                                if (trafficShape != null) {
                                    // A zero rx falls back to tx. Example: rx = 0, tx = 1024 gives
                                    // rx = 1024, tx = 1024. Because of ?., nothing is written when
                                    // the device has no trafficShape object.
                                    connectedDevice.trafficShape?.rx =
                                            if (trafficShape.rx != 0L) trafficShape.rx else trafficShape.tx
                                    connectedDevice.trafficShape?.tx = trafficShape.tx
                                    connectedDevice.trafficShape?.schedule = trafficShape.schedule
                                }
                            }
                        }

                        // Overlays the server data cached by the server loop, so names, tracking
                        // and classification show in the first router result even before this
                        // call's server loop has fetched anything.
                        updateConnectedDevicesListWithAdditionalData(connectedDevicesList, restoreConnectedDevicesListFromServer(newDevicesURL))

                        // clear and addAll keep the same list instance, so the server loop's
                        // in-place updates apply to what subscribers already hold.
                        resultConnectedDeviceList.clear()
                        resultConnectedDeviceList.addAll(connectedDevicesList.toMutableList())

                        // Set before emitting; from now on the server loop also emits on each of
                        // its rounds.
                        isNeedShowDevicesNow = true
                        LogHelper.d("getSimpleConnectedDevicesList, list size is " + connectedDevicesList.size)
                        // Observers of a PublishSubject run synchronously inside onNext.
                        // Exceptions they throw are caught and logged here instead of failing the
                        // zip round.
                        try {
                            if (isNeedShowDevicesNow) resultObservableSubject.onNext(resultConnectedDeviceList)
                        } catch (exc: Exception) {
                            LogHelper.e("getSimpleConnectedDevicesList, exception: $exc")
                        }
                    } else {
                        LogHelper.e("Try to return CD from another network")
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn { error ->
                    LogHelper.i("Received connected devices list subscribeConnectedDevicesList pass error $error")
                    // onErrorReturn turns the failure into a normal completion after sending an
                    // empty list. The error therefore does not reach the subscribe error handler
                    // and is handed to repeatDelayed as a completed round.
                    resultObservableSubject.onNext(emptyList())
                }
                .repeatDelayed(interval)
                .subscribe({
                    // The value is ignored because the lists are delivered through the subject.
                    Unit
                }, { error ->
                    LogHelper.i("Received connected devices list subscribeConnectedDevicesList subscribe error $error")
                    // Reached only for errors raised after onErrorReturn; it also shows an empty
                    // list.
                    resultObservableSubject.onNext(emptyList())
                }))

        // Errors that leave repeatDelayed are only logged and then absorbed by the empty error
        // consumer. Unlike the router loop, no empty list is emitted for them.
        disposables.add(getConnectedDevicesFromServer(newDevicesURL)
                .repeatDelayed(interval)
                .doOnError { e -> LogHelper.i("getConnectedDevicesFromServer error: $e") }
                .subscribe({ list ->
                    if (networksManager.currentNetworkUid == newDevicesURL) {
                        // The cache is written even before router data exist, so the restore in
                        // the router loop can use it on its next round.
                        storeConnectedDevicesListFromServer(newDevicesURL, list)

                        if (isNeedShowDevicesNow) {
                            // Mutates the devices inside the shared list in place and does not
                            // rebuild it.
                            updateConnectedDevicesListWithAdditionalData(
                                    resultConnectedDeviceList, list)

                            LogHelper.d("getConnectedDevicesFromServer, list size is " +
                                    list.size + ", cd list size is " + resultConnectedDeviceList.size)
                            // Emits the same list instance again, now carrying the server fields.
                            resultObservableSubject.onNext(resultConnectedDeviceList)
                        }
                    } else {
                        LogHelper.e("Try to return CD from another network")
                    }
                }, { }))

        return resultObservableSubject
                .doOnDispose {
                    LogHelper.d("subscribeConnectedDevicesList doOnDispose")
                    disposables.clear()
                    isNeedShowDevicesNow = false
                    resultConnectedDeviceList = mutableListOf()
                }
    }

    /**
     * For each server entry, the first router device with the same MAC receives its fields. Server
     * entries without a matching device are ignored, and a null server list changes nothing.
     * Missing lastAvailable, isTrack and hasRandomMac become 0, false and false. fp, names and
     * classif are copied even when null, which overwrites earlier values.
     */
    private fun updateConnectedDevicesListWithAdditionalData(
            connectedDevicesList: List<ConnectedDevice>,
            connectedDevicesFromServer: List<ConnectedDeviceFromServer>?) {
        if (connectedDevicesFromServer != null) {
            connectedDevicesFromServer.forEach { server ->
                val cd = connectedDevicesList.firstOrNull { it.mac == server.mac }
                cd?.apply {
                    lastAvailable = server.lastAvailable ?: 0
                    isTrack = server.isTrack ?: false
                    isRandomMac = server.hasRandomMac ?: false
                    fp = server.fp
                    nameFromServer = server.name
                    hostnameFromServer = server.hostname
                    classif = server.classif
                }
            }
        }
    }

    /**
     * Returns one merged list per getAllHosts emission for the network's main device. Any error,
     * including the timeout or a null device model hitting !!, becomes an empty list unless
     * isNeedReturnErrorInsteadEmptyList asks for the error instead.
     */
    fun getSimpleConnectedDevicesList(
            networkUid:String? = null,
            isNeedReturnErrorInsteadEmptyList: Boolean = false): Observable<List<ConnectedDevice>> {

        val newDevicesURL = networkUid ?: networksManager.currentNetworkUid ?:
        return Observable.error(NullNetworkUidException())

        val network = networksManager.getNetwork(newDevicesURL) ?:
        return Observable.error(NullNetworkException())

        val mainDeviceModel = network.getShortModelOfMainDevice() ?: network.deviceModelList[0]

        val deviceModel = deviceRepository.getDevice(newDevicesURL, mainDeviceModel.cid)

        // Observable.timeout limits the wait for the first item and the gap between items to 15 s
        // each.
        return deviceControlManager.getAllHosts(deviceModel)
                .timeout(15, TimeUnit.SECONDS)
                .map { mergeKnownHostAndConnectedDevices(it, deviceModel!!) }
                .onErrorResumeNext { error: Throwable ->
                    if (isNeedReturnErrorInsteadEmptyList) {
                        Observable.error(error)
                    } else {
                        Observable.just(emptyList())
                    }
                }
    }

    /**
     * Creates one ConnectedDevice per known host, in the router's order. Router attribution looks
     * up devices of the current network, not necessarily the network whose hosts were fetched.
     */
    private fun mergeKnownHostAndConnectedDevices(
            knownHosts: ArrayList<KnownHostInfo>,
            deviceModel: DeviceModel): List<ConnectedDevice> {
        val connectedDevices = mutableListOf<ConnectedDevice>()
        val networkDevices = deviceRepository.getDevicesForNetwork(networksManager.currentNetworkUid)

        knownHosts.forEach { knownHost ->
            val connectedDevice = ConnectedDevice(knownHost.mac, knownHost.hostname)
            connectedDevice.nameFromRouter = knownHost.name
            connectedDevice.ip = knownHost.ip
            // A link of "up" forces active; otherwise the host's own active flag is used.
            connectedDevice.isActive = if (knownHost.link == "up") true else knownHost.active
            connectedDevice.isRegistered = knownHost.registered
            // Values reported through a mesh node take precedence over the host's own ones
            connectedDevice.rssi = knownHost.mws?.rssi ?: knownHost.rssi
            connectedDevice.ap = knownHost.mws?.ap ?: knownHost.ap

            // Example: mws.cid = "X" and the current network contains device X, so the client is
            // attributed to X. If no mesh cid is present, or it is not found, the main deviceModel
            // is used.
            val router = networkDevices.firstOrNull { it.cid == (knownHost.mws?.cid ?: deviceModel.cid) }
                    ?: deviceModel
            connectedDevice.device = ConnectedDevice.Router(router.cid, router.name, router.type)
            connectedDevice.uptime = knownHost.uptime
            connectedDevice.segment = knownHost._interface?.name
            connectedDevice.segmentDescription = knownHost._interface?.description
            // This is the first estimate only; the subscription's zip overwrites it from the DHCP
            // static host list.
            connectedDevice.isFixedIp = knownHost.dhcp != null
            connectedDevice.mode = knownHost.mws?.mode ?: knownHost.mode
            connectedDevice.speed = knownHost.speed
            connectedDevice.ht = knownHost.mws?.ht ?: knownHost.ht
            connectedDevice.mcs = knownHost.mws?.mcs ?: knownHost.mcs
            connectedDevice.txrate = knownHost.mws?.txrate ?: knownHost.txrate
            connectedDevice.wifi11Protocols = knownHost.mws?.wifi11Protocols ?: knownHost.wifi11Protocols
            connectedDevice.wifiThreads = knownHost.mws?.txss ?: knownHost.txss
            // Any other access value, including null, maps to DENY.
            connectedDevice.hotspotPolicy =
                    if (knownHost.access == "permit") HotspotPolicy.PERMIT else HotspotPolicy.DENY
            connectedDevice.schedule = knownHost.schedule
            connectedDevice.systemMode = knownHost.systemMode
            connectedDevice.wacl = knownHost.wacl
            connectedDevice.mws = knownHost.mws
            connectedDevice.mld = knownHost.mld
            // The device shares the known host's trafficShape object, so the flag set on the next
            // lines mutates that same object.
            connectedDevice.trafficShape = knownHost.trafficShape
            if (deviceModel.isHasAsymmetricTrafficShaper) {
                connectedDevice.trafficShape?.asymmetricTrafficShapeAllowed = true
            }
            // DNS fields are set only when the host reports a DNS filter, so they stay at their
            // defaults otherwise.
            knownHost.dnsFilter?.let { dnsFilter ->
                connectedDevice.dnsEngine = dnsFilter.engine
                connectedDevice.dnsProfileName = dnsFilter.profile
            }
            connectedDevice.priority = knownHost.priority
            connectedDevices.add(connectedDevice)
        }

        return connectedDevices.toList()
    }

    /**
     * Sends GET /cd/list with the token, when one is stored, and the network uid, with a 5 s
     * timeout. The result string is parsed as a JSON object whose values are the device entries;
     * its keys are discarded. A result that is not a String fails the cast and ends in an error.
     */
    private fun getConnectedDevicesFromServer(networkUid: String):
            Observable<List<ConnectedDeviceFromServer>>
    {
        val params = HashMap<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("network", networkUid)

        return accountService
                .request(CoAPMessageCode.GET, "/cd/list", params)
                .timeout(5, TimeUnit.SECONDS)
                .map {
                    // The anonymous TypeToken subclass keeps the generic Map type at runtime for
                    // Gson.
                    val type = object : TypeToken<Map<String, ConnectedDeviceFromServer>>() {}.type
                    val devices: Map<String, ConnectedDeviceFromServer> = gson.fromJson(it.result as String, type)
                    devices.values.toMutableList()
                }
                .map<List<ConnectedDeviceFromServer>> { cdList ->
                    cdList.removeAll { it.mac == null }
                    cdList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Requests the archive as an array and sorts it with the most recent lastAvailable first. Any
     * error yields an empty list, so callers cannot tell a failed request from an empty archive.
     */
    fun getConnectedDevicesArchiveList(networkUid: String): Observable<List<ArchivedConnectedDevice>> {
        val params = HashMap<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("network", networkUid)
        params.put("type", "array")

        return accountService
                .request(CoAPMessageCode.GET, "/cd/archived", params)
                .map<List<ArchivedConnectedDevice>> { response ->
                    LogHelper.d("cd list:" + response.result)
                    val type = object : TypeToken<List<ArchivedConnectedDevice>>() {}.type
                    gson.fromJson<Any>(response.result as String, type) as MutableList<ArchivedConnectedDevice>
                }
                .map<List<ArchivedConnectedDevice>> { connectedDevices ->
                    connectedDevices.sortedByDescending { it.lastAvailable }.toMutableList()
                }
                .onErrorReturn { emptyList<ArchivedConnectedDevice>().toMutableList() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The storage key is the network uid followed by "ConnectedDeviceFromServer";
     * storeConnectedDevicesListFromServer uses the same key. Nothing stored yields an empty list.
     */
    fun restoreConnectedDevicesListFromServer(networkUid: String): List<ConnectedDeviceFromServer> {
        val type = object: TypeToken<List<ConnectedDeviceFromServer>>() {}.type
        return storage.get(networkUid + "ConnectedDeviceFromServer", type) ?: arrayListOf()
    }

    private fun storeConnectedDevicesListFromServer(networkUid: String, connectedDevicesList:List<ConnectedDeviceFromServer>) {
        storage.put(networkUid + "ConnectedDeviceFromServer", connectedDevicesList)
    }

    /**
     * The response body is ignored and mapped to 0; request errors propagate to the caller.
     */
    fun deleteAllArchivedDevices(networkUid: String): Observable<Int> {
        val params = HashMap<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("network", networkUid)
        return accountService
                .request(CoAPMessageCode.DELETE, "/cd/archived/all", params)
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Removes a single archived entry selected by MAC; as above, the response becomes 0.
     */
    fun deleteArchivedDevice(networkUid: String, mac: String): Observable<Int> {
        val params = HashMap<String, String>()
        tokenStorage.get()?.let { params.put("t", it) }
        params.put("network", networkUid)
        params.put("mac", mac)
        return accountService
                .request(CoAPMessageCode.DELETE, "/cd/archived", params)
                .map { 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Writes a locally edited device into both copies. The shared list uses indexOf, so a
     * replacement happens only when an element equals the argument. The cached server entry with
     * the same MAC takes the editable fields, so the next router round re-applies them through the
     * restore step. The cache is rewritten only when such an entry exists.
     */
    fun updateStoredConnectedDevice(connectedDevice: ConnectedDevice) {
        if (isNeedShowDevicesNow) {
            val index = resultConnectedDeviceList.indexOf(connectedDevice)
            if (index != -1) resultConnectedDeviceList[index] = connectedDevice
        }

        networksManager.currentNetwork?.let {
            val list = restoreConnectedDevicesListFromServer(it.uid)
            list.firstOrNull { server -> server.mac == connectedDevice.mac }?.let { server ->
                server.lastAvailable = connectedDevice.lastAvailable
                server.isTrack = connectedDevice.isTrack
                server.hasRandomMac = connectedDevice.isRandomMac
                server.classif = connectedDevice.classif
                server.fp = connectedDevice.fp

                storeConnectedDevicesListFromServer(it.uid, list)
            }
        }
    }

    /**
     * Queries every non-router device in parallel and flattens the results into one list. toList
     * waits for all requests, each of which ends within its own timeout or falls back to an empty
     * list, so one failing device does not fail the whole call. An empty or all-router input
     * yields one empty list.
     */
    fun getConnectedDevicesAdditionalMode(deviceModels: List<DeviceModel>)
            : Observable<List<ConnectedDeviceInRouterAdditionalMode>> {

        val deviceRequestsList = mutableListOf<Observable<List<ConnectedDeviceInRouterAdditionalMode>>>()

        deviceModels.forEach { deviceModel ->
            if (!deviceModel.isRouterType) {
                deviceRequestsList.add(getConnectedDevicesAdditionalMode(deviceModel))
            }
        }

        return Observable.merge(deviceRequestsList).toList()
                .map {
                    it.flatten()
                }
                .toObservable()
    }

    private fun getConnectedDevicesAdditionalMode(deviceModel: DeviceModel)
            : Observable<List<ConnectedDeviceInRouterAdditionalMode>> {

        val knownHostsObservable = deviceControlManager.getKnownHost(deviceModel)
        val associationsObservable = getAssociations(deviceModel)

        // Pairs the known-host map of one device with its wireless associations. Association
        // entries come first, then known hosts add or rename entries.
        return Observable.zip<HashMap<String, String>, ArrayList<Association>, List<ConnectedDeviceInRouterAdditionalMode>>(knownHostsObservable, associationsObservable,
                BiFunction { t1: HashMap<String, String>, t2: ArrayList<Association> ->
                    val newList = mutableListOf<ConnectedDeviceInRouterAdditionalMode>()

                    // Destructuring is positional over Association's components, so changing that
                    // class's field order changes what lands here. A null MAC throws on !!, which
                    // turns into this device's empty-list fallback.
                    t2.forEach { (mac, ap, _, txrate, _, _, _, _, rx, _, _, rssi, ht, txss, wifi11Protocols) ->
                        newList.add(ConnectedDeviceInRouterAdditionalMode(
                                mac!!,
                                null,
                                true,
                                ap,
                                rssi,
                                rx,
                                ht,
                                txss,
                                txrate,
                                wifi11Protocols,
                                deviceModel.name,
                                deviceModel.cid
                        ))
                    }

                    // Destructuring a Map entry yields key then value, so each key is used as the
                    // name and each value as the MAC.
                    t1.forEach {(name, mac) ->
                        val item = newList.lastOrNull { it.mac == mac }
                        if (item == null) {
                            newList.add(ConnectedDeviceInRouterAdditionalMode(
                                    mac,
                                    name,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    deviceModel.name,
                                    deviceModel.cid
                            ))
                        } else {
                            item.name = name
                        }
                    }

                    newList
                }
        ).timeout(5, TimeUnit.SECONDS)
                .onErrorReturn { mutableListOf<ConnectedDeviceInRouterAdditionalMode>() }
    }

    /**
     * Reads the "station" array from the associations response; a response without that key gives
     * an empty list.
     */
    private fun getAssociations(deviceModel: DeviceModel): Observable<ArrayList<Association>> {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(CommandBuilder(
                            "",
                            "/rci/show/associations",
                            CommandType.GET))
                }
                .map {
                    if (it.has("station")) {
                        val type = object : TypeToken<ArrayList<Association>>() {}.type
                        gson.fromJson<ArrayList<Association>>(it.getAsJsonArray("station"), type)
                    } else {
                        arrayListOf()
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A command is sent only when the model is a service and has a default profile. firstOrError
     * completes after the first response, and a stream that ends without one fails with
     * NoSuchElementException.
     */
    fun setInternetSafetyProfile(
            device: DeviceModel?,
            connectedDevice: ConnectedDevice,
            service: BaseInternetSafetyModel):
            Completable {
        if (service.isService && service.defaultProfile != null) {
            return commandDispatchersPool.getDispatcher(device)
                    .flatMap {
                        it.sendCommand(
                                SetInternetSafetyProfileToConnectedDeviceCommand(
                                        connectedDevice,
                                        service))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .ignoreElement()
        } else {
            // Completes at once without contacting the router.
            return Observable.just(0)
                    .firstOrError()
                    .ignoreElement()
        }
    }

    /**
     * Sends a shaping command with the given rates and schedule and false as the final flag.
     * setTrafficShapeDisabled sends the same command with 0, 0, null and true.
     */
    fun setSpeedLimit(device: DeviceModel?, connectedDeviceMac: String, rxBps: Long, txBps: Long, schedule: String?): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(TrafficShapeHostCommand(
                            connectedDeviceMac,
                            rxBps,
                            txBps,
                            schedule,
                            false
                    ))
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun setTrafficShapeDisabled(device: DeviceModel?, connectedDeviceMac: String): Completable {
        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(TrafficShapeHostCommand(
                            connectedDeviceMac,
                            0L,
                            0L,
                            null,
                            true
                    ))
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * A null or false isDeny means permit. An empty or null policy name is sent through
     * addNoTrueCommand("policy") instead of a value, and conform is included only when it is
     * non-null.
     */
    fun setConnectedDevicePolicy(device: DeviceModel?, mac: String, policyName: String?, isConform: Boolean?, isDeny: Boolean?): Completable {
        val requestHostBuilder = CommandBuilder("host")
        requestHostBuilder.addParam("mac", mac)
        if (isDeny == true) requestHostBuilder.addParam("deny", true)
        else requestHostBuilder.addParam("permit", true)

        if (!policyName.isNullOrEmpty()) requestHostBuilder.addParam("policy", policyName)
        else requestHostBuilder.addNoTrueCommand("policy")

        if (isConform != null) requestHostBuilder.addParam("conform", isConform)

        return commandDispatchersPool.getDispatcher(device)
                .flatMap {
                    it.sendCommand(CommandBuilder("ip")
                            .addCommand(CommandBuilder("hotspot")
                                    .addCommand(requestHostBuilder)))
                }
                .flatMap {
                    commandDispatchersPool.getDispatcher(device)
                            .flatMap { it.sendCommand(SaveConfigurationCommand()) }
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Both requests run in parallel and the result is built from the first pair. parseJson takes
     * the connection-policy object first and the policy array second.
     */
    fun getUnregisteredDevicePolicy(deviceModel: DeviceModel?):
            Single<UnregisteredDeviceConnectionPolicies> {

        return Observable.zip(
                commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap {
                            it.sendCommandGetArray(CommandBuilder("",
                                    "/rci/show/rc/ip/hotspot/policy", CommandType.GET))
                        },
                commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap {
                            it.sendCommand(GetConnectionPoliciesCommand())
                        },
                BiFunction {
                    t1: JsonArray,
                    t2: JsonObject ->

                    val s = UnregisteredDeviceConnectionPolicies.parseJson(t2, t1)

                    s
                })
                .firstOrError().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The policy change and the system config save travel in one multi-command. A null segment or
     * policy throws on !! inside flatMap, so the Completable fails instead of sending anything.
     */
    fun setUnregisteredDevicePolicy(
            deviceModel: DeviceModel?,
            segment: OneSegment?,
            connectionPolicy: ConnectionPolicy?):
            Completable {

        return commandDispatchersPool
                .getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(MultiCommandBuilder()
                            .addCommand(
                                    SetUnregisteredDevicesConnectionPolicyCommand(
                                            segment!!,
                                            connectionPolicy!!))
                            .addCommand(SystemConfigSaveCommand())
                    )
                }
                .firstOrError()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * mac, the fixed flag and ip are passed to the command unchanged, nulls included.
     */
    fun setDeviceIpFixed(deviceModel: DeviceModel?, mac: String?, isFixed: Boolean, ip: String?): Completable {
        return commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    it.sendCommand(SetConnectedDeviceIpCommand(mac, isFixed, ip))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstOrError()
                .ignoreElement()
    }
}
