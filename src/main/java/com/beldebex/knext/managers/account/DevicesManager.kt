/*
 * Wraps the account service's device endpoints in Rx streams. Each call builds a query map from
 * the stored token, the device's cid and usually the current network uid, then sends a CoAP
 * request. Most calls then reload the network's device list through NetworksManager, which
 * refreshes DeviceRepository. Adding a device is asynchronous: the add request returns an
 * async_id, which is polled until a reply names the network the device joined, and that network
 * then picks a DeviceAddingStatus. The returned streams subscribe on the io scheduler and deliver
 * on the Android main thread.
 */
package com.beldebex.knext.managers.account

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.api.utilityService.UtilityService
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DevicesManager(
    private val repository: DeviceRepository,
    private val tokenStorage: TokenStorage,
    private val currentNetworkStorage: ICurrentNetworkStorage,
    utilityServiceProvider: UtilityServiceProvider,
    private val gson: Gson,
    private val networksManager: NetworksManager
) {
    /**
     * Result of addDevice, chosen by comparing the requested network uid with the one the server
     * reports.
     */
    enum class DeviceAddingStatus {
        ADDED_TO_CURRENT_NETWORK,
        ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER,
        ADDED_AND_CREATE_NEW_NETWORK
    }

    /**
     * Obtained once at construction with the application-wide error handler; every request in this
     * class goes through it.
     */
    private val accountService: UtilityService = utilityServiceProvider.get(
        UtilityServiceProvider.Service.ACCOUNT,
        KNextApplication.instance.utilityServiceErrorHandler
    )

    /**
     * Recomputed on every access; throws if no current network uid is set, because of the !!.
     */
    val devices get() =
        getDevices(currentNetworkStorage.currentNetworkUid!!)

    /**
     * Fetches the network, stores its device list in the repository under this uid and emits that
     * result. If the fetch fails or takes over five seconds, the error is printed and the cached
     * devices for the uid are emitted instead, so callers get a list either way.
     */
    fun getDevices(networkUid: String) =
        networksManager
            .retrieveOneNetwork(networkUid)
            .map {
                repository.updateDevicesForNetwork(it.deviceModelList, networkUid)
            }
            .timeout(5, TimeUnit.SECONDS)
            .onErrorReturn {
                it.printStackTrace()
                repository.getDevicesForNetwork(networkUid)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Deletes on the server for the current network, reloads the device list, then emits what the
     * repository returns after removing the device locally.
     */
    fun deleteDevice(device: DeviceModel): Observable<MutableList<DeviceModel>> {
        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid
        arguments["network"] = currentNetworkStorage.currentNetworkUid!!

        return accountService.request(CoAPMessageCode.DELETE, "/device/delete", arguments)
            .flatMap { devices }
            .map {
                // The uid is read again here rather than captured, so it is the current network at
                // the time the reply arrives.
                return@map repository.removeDeviceFromNetwork(device.cid, currentNetworkStorage.currentNetworkUid)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lets Java callers omit networkUid and get the current network's uid as the default.
     */
    @JvmOverloads
    fun addDevice(device: DeviceModel, networkUid: String? = currentNetworkStorage.currentNetworkUid): Observable<DeviceAddingStatus> {
        // Clears the shared flag that the polling filter reads before a new add starts.
        isDeviceAddedSuccessful = false

        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid
        arguments["type"] = device.deviceType.toString()
        // A null or empty uid sends no network argument, but the status choice below treats only
        // null as a request for a new network.
        if (!networkUid.isNullOrEmpty()) {
            arguments["network"] = networkUid
        }
        arguments["name"] = device.name
        // Credentials are sent only when the device model carries them.
        device.login
            ?.also {
                arguments["login"] = it
            }
        device.password
            ?.also {
                arguments["password"] = it
            }

        return accountService.request(CoAPMessageCode.POST, "/device/async", arguments)
            .flatMap {
                // The first reply is JSON whose async_id identifies the pending add and is passed
                // to the polling call.
                var asyncId = gson.fromJson(it.result as String, JsonObject::class.java).get("async_id").asString
                val token = tokenStorage.get()
                return@flatMap checkDeviceAddingAsync(token, asyncId)
                    .flatMap { networkId ->
                        getDevices(networkId)
                            .map { devices ->
                                device.network = networkId
                                // The passed model is updated with the reported network first.
                                // Example: requested "n1", reported "n2" gives
                                // ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER; requested null gives
                                // ADDED_AND_CREATE_NEW_NETWORK whatever is reported.
                                if (networkUid == null)
                                    DeviceAddingStatus.ADDED_AND_CREATE_NEW_NETWORK
                                else if (networkUid == networkId)
                                    DeviceAddingStatus.ADDED_TO_CURRENT_NETWORK
                                else
                                    DeviceAddingStatus.ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER
                            }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Subscription of the current polling timer, kept so the reply handler can stop polling once a
     * reply passes the filter.
     */
    private var addDeviceTimerDisposable: Disposable? = null
    /**
     * Shared between addDevice and the poll; ticks are skipped while it is true.
     */
    private var isDeviceAddedSuccessful = false

    // A reply holds the network when it is non-empty JSON with a "network" key
    private fun holdsNetwork(result: Any?) =
        (result as CharSequence).isNotEmpty() && gson.fromJson(result as String, JsonObject::class.java).has("network")

    // Polls the async check until the device shows up in a network or the tries run out
    private fun checkDeviceAddingAsync(token: String?, asyncId: String): Observable<String> {
        val arguments = HashMap<String, String>()
        arguments["t"] = token!!
        arguments["async_id"] = asyncId

        // Counts replies received rather than ticks, so slow replies delay reaching the last try.
        val numberOfTries = AtomicInteger(0)
        isDeviceAddedSuccessful = false

        return Observable.create { emitter ->
            val maxTries: Long = 20
            // 20 ticks, the first at once and then every 1.5 s, so requests go out over about 28.5
            // s plus reply time.
            addDeviceTimerDisposable = Observable
                .intervalRange(0, maxTries, 0, 1500, TimeUnit.MILLISECONDS)
                .filter { _ -> !isDeviceAddedSuccessful }
                .flatMap { _ -> accountService.request(CoAPMessageCode.GET, "/device/async/check", arguments) }
                .doOnNext { _ ->
                    numberOfTries.incrementAndGet()
                }
                .filter { s ->
                    LogHelper.d("checkDeviceAddingAsync end of ${numberOfTries.get()} try")
                    // A reply passes when it is the last try, or when it holds the network.
                    numberOfTries.get() == maxTries.toInt() || holdsNetwork(s.result)
                }
                .subscribe({
                    // Disposing the timer on the first reply that passes stops further ticks and
                    // replies, so the emitter gets one outcome.
                    if (!isDeviceAddedSuccessful) {
                        addDeviceTimerDisposable?.dispose()
                        // Only the last try without a network counts as failure; a reply holding
                        // the network emits its network id, even on the last try.
                        if (numberOfTries.get() == maxTries.toInt() && !holdsNetwork(it.result)) {
                            // Reads the numeric code from the reply when present, otherwise -1.
                            val code =
                                if (gson
                                    .fromJson(
                                        it.result as String,
                                        JsonObject::class.java
                                    ).has("code")
                                )
                                    gson.fromJson(
                                        it.result as String,
                                        JsonObject::class.java
                                    ).get("code").asInt
                                else -1
                            // One specific code gets the timeout message; any other, including -1,
                            // is reported with the code in the message.
                            if (code == 2027)
                                emitter.onError(Throwable("Can't add device because of timeout."))
                            else
                                emitter.onError(Throwable("Can't add device, code: $code"))

                            LogHelper.e("checkDeviceAddingAsync Can't add device, check async max number of try, last code $code")
                        } else {
                            emitter.onNext(
                                gson.fromJson(
                                    it.result as String,
                                    JsonObject::class.java
                                ).get("network").asString
                            )
                        }
                    }
                }, {
                    // An error from the timer or any request ends the stream with that error.
                    emitter.onError(it)
                })
            // Disposing the returned stream disposes the polling timer.
            emitter.setDisposable(addDeviceTimerDisposable)
        }
    }

    /**
     * Sends the new name as a JSON body, reloads the current network's devices and emits 0 as a
     * done signal. An empty network uid is sent when none is set.
     */
    fun updateDeviceName(device: DeviceModel, newDeviceName: String): Observable<Int> {
        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid
        arguments["network"] = currentNetworkStorage.currentNetworkUid ?: ""
        val body = JsonObject()
        body.addProperty("name", newDeviceName)

        return accountService.request(CoAPMessageCode.POST, "/device/set", arguments, body.toString())
            .flatMap {
                devices
            }
            .map { 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same flow as the rename, with login and password in the body.
     */
    fun updateDeviceAuthorizedUserCredentials(device: DeviceModel, login: String, password: String): Observable<Int> {
        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid
        arguments["network"] = currentNetworkStorage.currentNetworkUid ?: ""
        val body = JsonObject()
        body.addProperty("login", login)
        body.addProperty("password", password)

        return accountService.request(CoAPMessageCode.POST, "/device/set", arguments, body.toString())
            .flatMap {
                devices
            }
            .map { 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends no network argument; after the reply it reloads devices and emits 0.
     */
    fun sendPeerKeyChangeConfirmed(device: DeviceModel): Observable<Int> {
        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid

        return accountService.request(CoAPMessageCode.POST, "/device/approve_pk", arguments)
            .flatMap {
                return@flatMap devices
            }
            .map {
                0
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same request as updateDeviceAuthorizedUserCredentials, but completes after the first reply
     * without reloading devices; a reply stream that ends empty becomes an error through
     * firstOrError.
     */
    fun sendNewDeviceUserName(device: DeviceModel, user: String, psw: String): Completable {
        val arguments = HashMap<String, String>()
        arguments["t"] = tokenStorage.get()!!
        arguments["cid"] = device.cid
        arguments["network"] = currentNetworkStorage.currentNetworkUid ?: ""
        val body = JsonObject()
        body.addProperty("login", user)
        body.addProperty("password", psw)

        return accountService.request(CoAPMessageCode.POST, "/device/set", arguments, body.toString())
            .firstOrError()
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * True when any cached device for the network has both a non-empty login and a non-empty
     * password; reads only the repository and sends no request.
     */
    fun isHaveLoginDataInNetwork(networkUid: String?) =
        repository.getDevicesForNetwork(networkUid).any { !it.login.isNullOrEmpty() && !it.password.isNullOrEmpty() }
}
