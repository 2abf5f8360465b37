/*
 * Runs this device's CoAP client and server against the gum server through Coala. start registers
 * the local "info" and "uhp" resources, launches a repeating keep-alive, and starts local
 * discovery and network monitoring; stop undoes all of these. Every outbound gum call goes through
 * getGumServerAddressAndSendRequest, which asks GumMaster for a server address and sends through
 * sendRequest. On errors other than gum lookup or CoAP failures, it reconnects GumMaster and
 * resends once. Keep-alive replies update deviceGlobalAddress, whose change restarts stored
 * sessions. The keep-alive loop and pending uhp lookups share one CompositeDisposable, so stop
 * cancels them.
 */
package com.beldebex.api.gum

import android.util.Log

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.beldebex.api.balancer.GumMaster
import com.beldebex.api.exceptions.CantGetGumServerException
import com.beldebex.api.extensions.toInetSocketAddress
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoverer
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoveryService
import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor
import com.beldebex.api.models.LocalDiscoveredResource
import com.beldebex.api.models.PeerInfo
import com.beldebex.api.session.ServiceResponse
import com.beldebex.api.session.SessionStorage
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.CoAPResource
import com.beldebex.coala.CoAPResourceInput
import com.beldebex.coala.CoAPResourceOutput
import com.beldebex.coala.Coala
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessage.MediaType.TextPlain
import com.beldebex.coala.message.CoAPMessage.Scheme.NORMAL
import com.beldebex.coala.message.CoAPMessage.Scheme.SECURE
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageCode.CoapCodeContent
import com.beldebex.coala.message.CoAPMessagePayload
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.coala.message.CoAPRequestMethod

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class GumService(
    val gson: Gson,
    val coala: Coala,
    private val gumMaster: GumMaster,
    val sessionStorage: SessionStorage,
    val eventLogger: EventLogger,
    private val deviceMetaDataProvider: DeviceMetaDataProvider,
    private val networkStateMonitor: NetworkStateMonitor,
    private val localDevicesDiscoveryService: LocalDevicesDiscoveryService
) : LocalDevicesDiscoverer {

    /**
     * Kept so that restart can pass the same handler back into start after stop has run.
     */
    private var onPortIsBusyHandler: Coala.OnPortIsBusyHandler? = null

    private var deviceGlobalAddress: InetSocketAddress? = null
        set(value) {
            deviceGlobalAddress?.let { oldAddress ->
                if (oldAddress != value) {
                    LogHelper.d("Restart sessions because new address: old address: $deviceGlobalAddress new address: $value")
                    sessionStorage.restartSessions()
                }
            }
            // The field is written only after the comparison, so the check and the log line both
            // still see the old address.
            field = value
        }

    /**
     * Built during construction with this service passed in, and shares the same coala and
     * eventLogger.
     */
    val utilityServiceProvider = UtilityServiceProvider(coala, this, eventLogger)

    /**
     * Held apart from disposables, so stop's clear() does not cancel a pending reconnect; only
     * stopAndClearGumMaster disposes it.
     */
    private var reconnectDisposable: Disposable? = null

    /**
     * Called by the network monitor when availability changes. It restarts only the CoAP
     * connection and local discovery; resources and the keep-alive loop are left as they are.
     */
    private val actionOnNetworkChanged: () -> Unit = {
        coala.restartConnection()
        localDevicesDiscoveryService.restart()
    }

    private fun isStarted(): Boolean {
        return coala.isStarted()
    }

    /**
     * Holds the keep-alive subscription and in-flight uhp lookups. clear() disposes them but
     * leaves the container usable for the next start.
     */
    private val disposables = CompositeDisposable()

    fun start(onPortIsBusyHandler: Coala.OnPortIsBusyHandler?) {
        // Stored before the started check, so a call made while already running still changes the
        // handler that a later restart uses, though coala does not receive it until then.
        this.onPortIsBusyHandler = onPortIsBusyHandler

        if (isStarted()) return
        LogHelper.d("GumService: start")

        // The handler is given to coala before coala.start, so it is already in place when the
        // port is bound.
        coala.setOnPortIsBusyHandler(onPortIsBusyHandler)
        coala.start()
        addInfoResource()
        addUhpResource()
        startKeepAlive()

        localDevicesDiscoveryService.start()
        networkStateMonitor.start()
        // The listener is attached only after the monitor has started.
        networkStateMonitor.setNetworkAvailabilityListener(actionOnNetworkChanged)
    }

    fun stop() {
        LogHelper.d("GumService: stop")

        // Cleared first, so the keep-alive loop and uhp lookups are cancelled before the resources
        // are removed and coala is stopped.
        disposables.clear()
        removeInfoResource()
        removeUhpResource()
        coala.stop()

        networkStateMonitor.stop()
        networkStateMonitor.removeNetworkAvailabilityListener()
        localDevicesDiscoveryService.stop()
    }

    fun restart() {
        LogHelper.w("GumService: restart")
        stop()
        // Reuses the last stored handler; if coala still reports started after stop, start returns
        // early and does nothing.
        start(onPortIsBusyHandler)
    }

    override fun getAddressIfAvailableLocal(cid: String): InetSocketAddress? =
            localDevicesDiscoveryService.getAddressIfAvailableLocal(cid)

    override fun getPeerInfoIfAvailableLocal(cid: String): PeerInfo? =
            localDevicesDiscoveryService.getPeerInfoIfAvailableLocal(cid)

    fun runResourceDiscovery(): Single<List<LocalDiscoveredResource>> =
            localDevicesDiscoveryService.discoverLocalAvailableDevicesOnce()

    fun get(
        cid: String
    ): Observable<ServiceResponse<GumGetServiceResponse>> {

        // The peer cid, the fixed "p"="a" pair and this device's own cid are sent as URI query
        // parameters.
        val uriQueryParamsMap = hashMapOf(
            "peer_cid" to cid,
            "p" to "a",
            "cid" to deviceMetaDataProvider.cid
        )

        // The "/get" path turns on the not-found and unparsable-address check in
        // getGumServerAddressAndSendRequest, and the flag adds the gum address and params to gum
        // lookup or CoAP errors.
        return getGumServerAddressAndSendRequest(
            CoAPMessageCode.GET,
            SECURE,
            "/get",
            uriQueryParamsMap,
            isNeedAddGumAddressToError = true
        )
            .map {
                with(it) {
                    // Wraps the raw payload; the peer address is parsed only when
                    // GumGetServiceResponse.address is read.
                    ServiceResponse(
                        GumGetServiceResponse(result),
                        messageDeliveryInfo
                    )
                }
            }
    }

    fun session(
        cid: String
    ): Observable<ServiceResponse<SessionStatus>> {
        val uriQueryParamsMap = hashMapOf(
            "peer_cid" to cid,
            "p" to "a",
            "cid" to deviceMetaDataProvider.cid
        )

        // Uses the same query as get but without error annotation, and its reply is not checked
        // for a missing cid.
        return getGumServerAddressAndSendRequest(
            CoAPMessageCode.GET,
            SECURE,
            "/session",
            uriQueryParamsMap
        )
            .map {
                with(it) {
                    // The payload string is parsed as JSON into SessionStatus with the shared Gson
                    // instance.
                    ServiceResponse(
                        gson.fromJson(result, SessionStatus::class.java),
                        messageDeliveryInfo
                    )
                }
            }
    }

    // On a uhp request, resolves the peer's address via gum and queries its /info
    private fun addUhpResource() {
        coala.addResource(
            "uhp",
            CoAPRequestMethod.POST,
            object : CoAPResource.CoAPResourceHandler {
                // Answers at once with Changed and no payload. The peer lookup runs
                // asynchronously, and its outcome only reaches the log.
                override fun onReceive(inputData: CoAPResourceInput): CoAPResourceOutput {
                    LogHelper.d("Receive uhp message")
                    val peerCid = inputData.message.getURIQuery("cid")
                    // An empty cid is only logged; the lookup below still runs with it.
                    if (peerCid.isEmpty()) {
                        LogHelper.w("Peer cid is null or empty")
                    }

                    // Declared before subscribe so that doFinally can reach the disposable; it is
                    // still null if the chain ends during subscribe itself.
                    var lookup: Disposable? = null
                    // get is called with isNeedAddGumAddressToError set, so gum errors carry the
                    // gum address; its "/get" check rejects payloads that do not parse as an
                    // address, so the address read inside flatMap is normally present.
                    val disposable = get(peerCid)
                        .flatMap { response ->
                            val infoRequest = CoAPMessage(
                                CoAPMessageType.CON,
                                CoAPMessageCode.GET
                            )
                                .setURIScheme(NORMAL)
                                .setURIPath("/info")
                                .setAddress(response.result.address!!)

                            // Sends a plain-scheme GET to the peer's /info and passes on the raw
                            // payload, which Gson then parses into PeerInfo.
                            return@flatMap coala.sendRequest(infoRequest)
                                .map() { infoResult -> infoResult.payload }
                        }.map { json -> gson.fromJson(json, PeerInfo::class.java) }
                        .doFinally { lookup?.let { disposables.delete(it) } }
                        .subscribe(
                            { (infoCid) ->
                                LogHelper.d("StartSendInfo onAnswerReceived $infoCid")
                                // A peer answering with a different cid is only logged as an
                                // error; nothing else happens.
                                if (infoCid != peerCid) {
                                    LogHelper.e("Error mismatch cid: $infoCid peerCid :$peerCid")
                                }
                            },
                            { error -> LogHelper.e("Error then try to get info from '$peerCid': ${error.message}") }
                        )
                    // Kept so that stop() cancels lookups still in flight. Finished lookups are
                    // removed again.
                    lookup = disposable
                    disposables.add(disposable)
                    // If the chain finished synchronously, doFinally ran while lookup was still
                    // null, so the finished disposable is removed here instead.
                    if (disposable.isDisposed) disposables.delete(disposable)

                    // The POST is acknowledged with CoapCodeChanged and a null payload.
                    return CoAPResourceOutput(null, CoAPMessageCode.CoapCodeChanged, TextPlain)
                }
            })
    }

    private fun removeUhpResource() {
        coala.removeResource("uhp", CoAPRequestMethod.POST)
    }

    private fun addInfoResource() {
        coala.addResource(
            "info",
            CoAPRequestMethod.GET,
            object : CoAPResource.CoAPResourceHandler {
                // Replies with a JSON object holding cid, a fixed type of "mobile", name and app
                // version, sent as text/plain with the Content code.
                override fun onReceive(inputData: CoAPResourceInput): CoAPResourceOutput {
                    val infoJson =
                        JSONObject()
                    infoJson.put("cid", deviceMetaDataProvider.cid)
                    infoJson.put("type", "mobile")
                    infoJson.put("name", deviceMetaDataProvider.name)
                    infoJson.put("version", deviceMetaDataProvider.appVersion)
                    val answer = CoAPMessagePayload(infoJson.toString().toByteArray())

                    return CoAPResourceOutput(answer, CoapCodeContent, TextPlain)
                }
            })
    }

    private fun removeInfoResource() {
        coala.removeResource("info", CoAPRequestMethod.GET)
    }

    private fun startKeepAlive() {
        LogHelper.d("startKeepAlive")
        // A failed send is retried after KEEP_ALIVE_RETRY_PERIOD (5 s), and a successful one
        // repeats after KEEP_ALIVE_PERIOD (30 s). For example, success at t=0 sends again at t=30,
        // while a failure at t=30 retries at t=35.
        val disposable = sendKeepAlive()
            .subscribeOn(Schedulers.io())
            .retryWhen { attempts ->
                return@retryWhen attempts.flatMap { Flowable.timer(KEEP_ALIVE_RETRY_PERIOD, TimeUnit.SECONDS) }
            }
            .repeatWhen { completed ->
                return@repeatWhen completed.delay(KEEP_ALIVE_PERIOD.toLong(), TimeUnit.SECONDS)
            }
            .subscribe()
        // Registered in disposables so that stop ends the loop.
        disposables.add(disposable)
    }

    fun sendKeepAlive(): Completable {
        LogHelper.d("sendKeepAlive")
        val uriQueryParamsMap = hashMapOf(
            "cid" to deviceMetaDataProvider.cid
        )
        // Sends a secure POST to "/a" with this device's cid. The reply is parsed as an address
        // and stored through the deviceGlobalAddress setter, and ignoreElements reduces the stream
        // to completion or error.
        return getGumServerAddressAndSendRequest(
            CoAPMessageCode.POST,
            SECURE,
            "/a",
            uriQueryParamsMap
        )
            .map { it.result.toInetSocketAddress() }
            .doOnNext { deviceGlobalAddress = it }
            .ignoreElements()
    }

    private fun gumUnreachableMessage(): String {
        // Formats the last known global address as host:port, or returns the fixed text when none
        // is known; used as the reason passed to GumMaster.reconnect.
        deviceGlobalAddress?.let {
            return "${it.address.hostAddress}:${it.port}"
        }
        return "server is unreachable"
    }

    fun reconnectAndGetNewAddress(reason: String) {
        // Fire-and-forget: the result is only logged, and the disposable is kept for
        // stopAndClearGumMaster.
        reconnectDisposable = gumMaster.reconnect(reason).subscribe(
            {
                LogHelper.d("Gum reconnected")
            },
            { error ->
                LogHelper.w("Gum reconnected error ${error.message}")
            }
        )
    }

    fun stopAndClearGumMaster() {
        // Any pending reconnect is disposed before GumMaster is cleared.
        reconnectDisposable?.dispose()
        reconnectDisposable = null
        gumMaster.stopAndClear()
    }

    /**
     * Если @param isNeedAddGumAddressToError == true, добавляем адрес гума, если прошла ошибка
     */
    @JvmOverloads
    fun getGumServerAddressAndSendRequest(
        code: CoAPMessageCode,
        scheme: CoAPMessage.Scheme,
        path: String,
        uriQueryParamsMap:
        Map<String, String>?,
        payload: String? = null,
        isNeedAddGumAddressToError: Boolean = false
    ): Observable<ServiceResponse<String>> {
        // Flattens the query for log lines, for example {cid=abc} becomes "k:cid,v:abc".
        var map: String? = null
        if (uriQueryParamsMap != null) {
            map =
                uriQueryParamsMap.map { "k:${it.key},v:${it.value}" }.joinToString(";")
        }

        // Captured when an address arrives, so error messages can name the gum server; it stays
        // null if getting the address itself failed.
        var gumAddress: InetSocketAddress? = null
        val result = gumMaster
            .getGumServerAddress()
            .flatMapObservable { address ->

                gumAddress = address
                sendRequest(
                    address,
                    code,
                    scheme,
                    path,
                    uriQueryParamsMap,
                    payload
                )
            }
            .map {
                // Only for "/get": a payload equal to "CID is not found" (trimmed, any case) or
                // one that does not parse as an address becomes a plain Exception. That error then
                // falls to the reconnect branch below, and the resent reply is returned without
                // this check.
                if (path == "/get") {
                    val inputString = it.result.trim().lowercase()
                    val expetedString = "CID is not found".trim().lowercase()
                    if (inputString == expetedString
                                || it.result.toInetSocketAddress() == null) {
                        LogHelper.w("Error then try to GumService getGumServerAddressAndSendRequest, payload:${it.result}, path: $path params: $map, gumAddress: $gumAddress, current master: ${gumMaster.currentMasterAddressNow}")
                        throw Exception("Error then try to GumService getGumServerAddressAndSendRequest, CID is not found")
                    }
                }
                return@map it
            }
            .onErrorResumeNext { throwable: Throwable ->
                LogHelper.d("getGumServerAddressAndSendRequest doOnError $throwable ${Log.getStackTraceString(throwable)}")
                // Gum lookup and CoAP failures are passed on without reconnecting. With the flag
                // set, they are wrapped in a Throwable whose message adds gum address and params,
                // for example "timeout, gumAddress: /host:port, params: k:cid,v:abc", and the
                // original is kept as the cause.
                when (throwable) {
                    is CantGetGumServerException, is CoAPException -> {
                        if (isNeedAddGumAddressToError) {
                            val gumErrorMessage = throwable.message
                            var map: String = "null"
                            if (uriQueryParamsMap != null) {
                                map = uriQueryParamsMap.map { "k:${it.key},v:${it.value}" }
                                    .joinToString(";")
                            }
                            return@onErrorResumeNext Observable.error<ServiceResponse<String>>(
                                Throwable("$gumErrorMessage, gumAddress: $gumAddress, params: $map", throwable)
                            )
                        } else {
                            return@onErrorResumeNext Observable.error<ServiceResponse<String>>(throwable)
                        }
                    }
                }
                LogHelper.d("getGumServerAddressAndSendRequest error ${throwable.localizedMessage}, try to reconnect")
                // Any other error reconnects GumMaster, using the last global address as the
                // reason, and resends once to the new address; a second failure is logged and
                // passed to the subscriber.
                return@onErrorResumeNext gumMaster
                    .reconnect(gumUnreachableMessage())
                    .flatMapObservable { address ->
                        return@flatMapObservable sendRequest(
                            address,
                            code,
                            scheme,
                            path,
                            uriQueryParamsMap,
                            payload
                        )
                            .doOnError { e ->
                                LogHelper.i("Can't reconnect: $e")
                            }
                    }
            }
        return result
    }

    private fun sendRequest(
        address: InetSocketAddress,
        code: CoAPMessageCode,
        scheme: CoAPMessage.Scheme,
        path: String,
        uriQueryParamsMap: Map<String, String>?,
        payload: String? = null
    ): Observable<ServiceResponse<String>> {
        // Every request is confirmable (CON) and goes straight to the given address, with query
        // params and a string payload added only when they are non-null.
        val message = CoAPMessage(CoAPMessageType.CON, code).setAddress(address)
            .setURIScheme(scheme)
            .setURIPath(path)

        uriQueryParamsMap?.let { paramsMap ->
            message.addQueryParams(paramsMap)
        }

        payload?.let {
            message.setStringPayload(it)
        }

        return coala.sendRequest(message)
            .map {
                // A successful reply logs a "Backend_requestStatus" event with status "ok"; the
                // doOnError branch below logs status "error" along with the URI and payload.
                eventLogger.logEvent(
                    "Backend_requestStatus",
                    hashMapOf(
                        "status" to "ok",
                        "service" to "gum"
                    )
                )
                // Delivery info is read from coala for the same message object after its reply has
                // arrived.
                ServiceResponse(it.payload, coala.getMessageDeliveryInfo(message))
            }
            .doOnError { e ->
                eventLogger.logEvent(
                    "Backend_requestStatus",
                    hashMapOf(
                        "status" to "error",
                        "service" to "gum",
                        "request" to message.uri + " + payload: " + message.payload?.toString()
                    )
                )
            }
    }

    data class GumGetServiceResponse(
        val payload: String?
    ) {
        /**
         * Parsed again on every read; null when the payload is null or does not parse.
         */
        val address: InetSocketAddress? get() = payload?.toInetSocketAddress()
    }

    /**
     * Gson fills the serialized fields; proxy and address are parsed from them on each read, and
     * either can be null if the string does not parse.
     */
    data class SessionStatus(
        @SerializedName("proxy") private val _proxy: String,
        @SerializedName("address") private val _address: String,
        @SerializedName("online") val isOnline: Boolean
    ) {
        val proxy: InetSocketAddress? get() = _proxy.toInetSocketAddress()
        val address: InetSocketAddress? get() = _address.toInetSocketAddress()

        /**
         * Prints the parsed addresses, not the raw strings.
         */
        override fun toString() =
            "SessionStatus(proxy='$proxy', address='$address', isOnline=$isOnline)"
    }

    companion object {
        /**
         * Delay in seconds before the next keep-alive after one succeeds.
         */
        private const val KEEP_ALIVE_PERIOD = 30
        /**
         * Delay in seconds before retrying a keep-alive that failed.
         */
        private const val KEEP_ALIVE_RETRY_PERIOD = 5L
    }
}
