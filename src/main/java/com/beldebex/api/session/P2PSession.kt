/*
 * Keeps a session with one peer, identified by peerCid, and routes CoAP requests to it over a
 * direct link or through a proxy. The class records the route that last worked in reachability.
 * Requests go through sendRequest or start into sendMessageDependsOfReachability, which picks
 * sendMessageDirect, sendMessageViaProxy or sendMessageDirectWithProxyFallback. Every path ends in
 * sendMessage on the shared Coala instance. Errors pass through baseOnErrorResumeNext, which can
 * clear reachability or the key-match flag. Success callbacks write peerAddress, reachability,
 * sessionStatus and devicePeerInfo, so the next call's route depends on the outcome of earlier
 * ones. Restarts resend the info message and report back through two PublishSubjects.
 */
package com.beldebex.api.session

import com.beldebex.api.KeeneticAPI
import com.beldebex.api.exceptions.DeviceOfflineThrowable
import com.beldebex.api.exceptions.LoginOrPasswordEmptyThrowable
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.gum.GumService
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoverer
import com.beldebex.api.models.PeerInfo
import com.beldebex.coala.CoAPHandler
import com.beldebex.coala.Coala
import com.beldebex.coala.MessageDeliveryInfo
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.exceptions.WrongAuthDataException
import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * The client must also implement LocalDevicesDiscoverer, because the cast on the field below
 * throws ClassCastException during construction otherwise.
 */
class P2PSession @JvmOverloads constructor(
    val peerCid: String,
    private val client: GumService,
    var peerAddress: InetSocketAddress? = null) : SessionManagerListener {
    /**
     * Filled only from a PeerInfo reply or the local discovery cache, in start and startRestart.
     */
    var devicePeerInfo: PeerInfo? = null
        private set
    /**
     * Updated from any response that carries a key, and never cleared back to null.
     */
    var peerPublicKey: ByteArray? = null
        private set
    /**
     * Null means the route is unknown, and the next send does a fresh session lookup. Success
     * callbacks set this field, and some errors in baseOnErrorResumeNext reset it to null.
     */
    var reachability: Reachability? = null
        private set

    /**
     * Holds the running startRestart subscription, so a second call can see that a restart is
     * still live.
     */
    private var restartDisposable: Disposable? = null
    private var restartInProgress: Boolean = false
    /**
     * The last result of client.session. Proxy sends and proxy fallback after a direct send both
     * need it.
     */
    private var sessionStatus: GumService.SessionStatus? = null
    private var sessionErrorManager = SessionErrorHandler(this)

    private val gson = client.gson
    private val sessionStorage = client.sessionStorage
    private val coala: Coala = client.coala
    private val localDevicesDiscoverer = client as LocalDevicesDiscoverer

    /**
     * The success and error channels of startRestart. A PublishSubject replays nothing, so only
     * current subscribers see each outcome.
     */
    private val restartSessionPublishSubject: PublishSubject<P2PSession> = PublishSubject.create()
    private val restartErrorPublishSubject: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Becomes false after a PeerPublicKeyMismatchException. Until it is reset, sendRequest fails
     * at once without sending anything.
     */
    private var isPublicKeysEquals = true

    override fun setPublicKeysEquals(value: Boolean) {
        isPublicKeysEquals = value
    }

    /**
     * statusString builds event names such as "Session_direct_local". toString differs only for
     * AVAILABLE, where it adds an explanation.
     */
    enum class Reachability {
        DIRECT_LOCAL, DIRECT_REMOTE, PROXY, AVAILABLE;
        override fun toString(): String {
            return when (this) {
                Reachability.DIRECT_LOCAL -> "direct_local"
                Reachability.DIRECT_REMOTE -> "direct_remote"
                Reachability.PROXY -> "proxy"
                Reachability.AVAILABLE -> "available (online but can't connect)"
            }
        }
        val statusString: String
            get() = when (this) {
                DIRECT_LOCAL -> "direct_local"
                DIRECT_REMOTE -> "direct_remote"
                PROXY -> "proxy"
                AVAILABLE -> "available"
            }
    }

    /**
     * Resolves to this session once a route is known and the peer's PeerInfo is loaded where the
     * code fetches it. It saves the session and logs a "Session_<state>" event on each successful
     * path.
     */
    fun start(): Single<P2PSession> {
        // A session that already has a working route returns at once, without network traffic.
        if (reachability == Reachability.DIRECT_LOCAL || reachability == Reachability.DIRECT_REMOTE || reachability == Reachability.PROXY) {
            client.eventLogger.logEvent("Session_" + reachability!!.statusString, "status",
                    "ok");
            return Single.just(this)
        }

        // When the device was discovered on the local network, its address and PeerInfo come from
        // the discovery cache and no message is sent.
        if (reachability != Reachability.DIRECT_LOCAL &&
                localDevicesDiscoverer.getAddressIfAvailableLocal(peerCid) != null) {
            LogHelper.i("Device for session: $peerCid available local")

            reachability = Reachability.DIRECT_LOCAL
            peerAddress = localDevicesDiscoverer.getAddressIfAvailableLocal(peerCid)
            devicePeerInfo = localDevicesDiscoverer
                .getPeerInfoIfAvailableLocal(peerCid)

            sessionStorage.saveSession(this)

            client.eventLogger.logEvent("Session_" + reachability!!.statusString, "status",
                    "ok");
            return Single.just(this)
        } else {
            return if (reachability != Reachability.DIRECT_LOCAL) {
                // Otherwise the info message is sent with direct/proxy racing. The success
                // callback of that send sets reachability, which is why the log below can read it.
                sendMessageDirectWithProxyFallback(KeeneticAPI.infoMessage())
                    .map { gson.fromJson(it.payload, PeerInfo::class.java) }
                    .map {
                        if (it.cid != peerCid)
                            // Throwing inside map turns the Single into an error, so a reply from
                            // a different cid fails start.
                            throw Exception("Received cid don't equal requested")
                        devicePeerInfo = it

                        sessionStorage.saveSession(this)

                        client.eventLogger.logEvent(
                                "Session_" + reachability!!.statusString, "status",
                                "ok")

                        this
                    }
            } else {
                if (peerAddress == null) Single.error(Throwable("start peerAddress is null"))
                else sendMessageDirect(KeeneticAPI.infoMessage(), peerAddress!!, null, true)
                    .map { gson.fromJson(it.payload, PeerInfo::class.java) }
                    .map {
                        devicePeerInfo = it

                        sessionStorage.saveSession(this)

                        client.eventLogger.logEvent(
                                "Session_" + reachability!!.statusString, "status",
                                "ok")

                        this
                    }
            }
        }
    }

    @Deprecated("Use restartAndSubscribe with retryWhen constriction, like CommandDispatcher::innerSendCommand")
    fun restart(): Completable {
        // Only one restart at a time. The flag is cleared on success or on any error.
        if (restartInProgress) {
            return Completable.error(Throwable("Restart in progress"))
        }

        // The flag is raised as soon as restart() is called, before anything subscribes. Only the
        // success or error of the returned Completable lowers it. This path checks the cid only;
        // it neither stores PeerInfo nor saves the session.
        restartInProgress = true
        return sendMessageDirectWithProxyFallback(KeeneticAPI.infoMessage())
            .map { gson.fromJson(it.payload, PeerInfo::class.java) }
            .map {
                if (it.cid != peerCid)
                    throw Exception("Received cid don't equal requested")
                this
            }
            .doAfterSuccess { restartInProgress = false }
            .doOnError {
                restartInProgress = false
            }
            .ignoreElement()
    }

    /**
     * Специальная версия restart(), которая повторяет подписку при AckError,
     * пока сессия не будет успешно перезапущена или не придёт другая ошибка.
     * Результатом выполнения является Observable<P2PSession>, на который можно подписаться,
     * чтобы получить перезапущенную сессию
     */
    fun restartAndSubscribe(): Observable<P2PSession> =
        // The caller is subscribed before the restart starts: the subject does not replay, so a
        // restart that answered before the caller subscribed would never reach it.
        restartSessionPublishSubject
            .mergeWith(restartErrorPublishSubject.flatMap { Observable.error<P2PSession>(it) })
            .mergeWith(Completable.fromAction { startRestart() })

    /**
     * A call made while a restart is running does nothing more. Such a caller still receives the
     * running restart's result through the subjects it subscribed to in restartAndSubscribe.
     */
    private fun startRestart() {
        if (!restartInProgress && (restartDisposable == null || restartDisposable!!.isDisposed))  {
            restartInProgress = true
            restartDisposable = sendMessageDirectWithProxyFallback(KeeneticAPI.infoMessage())
                .map { gson.fromJson(it.payload, PeerInfo::class.java) }
                .map {
                    if (it.cid != peerCid)
                        throw Exception("Received cid don't equal requested")
                    devicePeerInfo = it
                    this
                }
                .doOnSuccess {
                    // The flag is cleared before onNext, so a subscriber reacting to the result
                    // may start another restart right away.
                    sessionStorage.saveSession(it)
                    restartInProgress = false
                    restartSessionPublishSubject.onNext(it)
                }
                .retryWhen {
                    // Each AckError emits a value, which resubscribes the whole chain, including a
                    // new client.session lookup, with no delay and no retry limit. Any other error
                    // clears the flag and ends the chain.
                    it.flatMap { error ->
                        if (error is CoAPHandler.AckError) {
                            Flowable.just("oneMoreTime")
                        }
                        else {
                            restartInProgress = false
                            Flowable.error<Any>(error)
                        }
                    }
                }
                .ignoreElement()
                .subscribe({ }, { restartErrorPublishSubject.onNext(it) })
        }
    }

    @JvmOverloads
    fun sendRequest(code: CoAPMessageCode, path: String,
                    params: Map<String, String>? = null, expectedPeerPublicKey: ByteArray? = null,
                    payload: String? = null, isRequestWithLongTimeNoAnswer: Boolean = false,
                    messageToken: ByteArray? = null, scheme: CoAPMessage.Scheme = CoAPMessage.Scheme.SECURE): Observable<ResponseData> {
        // A request made without an expected key resets the mismatch flag. Such a request
        // therefore reopens a session that a key mismatch had blocked.
        if (expectedPeerPublicKey == null) isPublicKeysEquals = true

        if (!isPublicKeysEquals) return Observable.error(PeerPublicKeyMismatchException("Public keys mismatch"))
        // When discovery now finds the device locally, the session switches to DIRECT_LOCAL before
        // routing. For example, a PROXY session whose device joins the LAN is sent direct to the
        // discovered address.
        if (reachability != Reachability.DIRECT_LOCAL) {
            val localAddress = localDevicesDiscoverer.getAddressIfAvailableLocal(peerCid)
            if (localAddress != null) {// session reachability auto update
                peerAddress = localAddress
                reachability = Reachability.DIRECT_LOCAL
            }
        }

        // The message is confirmable (CON), so the CoAP layer waits for an ACK from the peer.
        val message = CoAPMessage(CoAPMessageType.CON, code)
        message.setURIScheme(scheme)
        // Without a token, the message keeps the token CoAPMessage assigned to it.
        if (messageToken != null) {
            message.setToken(messageToken)
        }
        message.setURIPath(path)
        params?.let { message.addQueryParams(it) }
        payload?.let { message.setStringPayload(it) }
        message.setPeerPublicKey(expectedPeerPublicKey)
        message.setRequestWithLongTimeNoAnswer(isRequestWithLongTimeNoAnswer)

        return sendMessageDependsOfReachability(message)
            .toObservable()
            .map {
                if (it.peerPublicKey != null) peerPublicKey = it.peerPublicKey

                it
            }
            .onErrorResumeNext { t: Throwable ->
                sessionErrorManager.onMessageDependsOfReachabilityError(t)
            }
    }

    /**
     * DIRECT_* states need a non-null peerAddress and pass forceProxySendingWhenDirectFiled =
     * true, so a failed direct send can be resent through the proxy using the stored
     * sessionStatus. PROXY needs a stored sessionStatus. AVAILABLE and null start from a fresh
     * lookup.
     */
    fun sendMessageDependsOfReachability(message: CoAPMessage): Single<ResponseData> {
        return if (reachability == null)
            sendMessageDirectWithProxyFallback(message)
        else when (reachability) {
            Reachability.DIRECT_LOCAL, Reachability.DIRECT_REMOTE -> sendMessageDirect(
                message, peerAddress!!, sessionStatus, true)
            Reachability.PROXY ->
                if (sessionStatus != null) sendMessageViaProxy(message, sessionStatus!!)
                else {
                    LogHelper.e("sendMessageDependsOfReachability PROXY sessionStatus is null")
                    Single.error(Throwable("sendMessageDependsOfReachability PROXY sessionStatus is null"))
                }
            Reachability.AVAILABLE, null -> sendMessageDirectWithProxyFallback(message)
        }
    }

    /**
     * The error is recognised only by this exact message text.
     */
    private fun isLoginOrPasswordEmptyException(throwable: Throwable) =
            throwable.message == "Login and password should not be empty"

    /**
     * Sorts send errors in order, and the first matching case wins. A public key mismatch blocks
     * later requests. An empty login is wrapped. "raiseAckError" forgets the route. Wrong auth
     * data or NotFound becomes a SessionThrowable. Any other error is retried through the proxy,
     * or else the route is forgotten.
     */
    private fun baseOnErrorResumeNext(single: Single<ResponseData>, message: CoAPMessage,
                      sessionStatus: GumService.SessionStatus?, forceProxySendingWhenDirectFiled: Boolean): Single<ResponseData> =
            single.onErrorResumeNext { throwable ->
                client.eventLogger.logEvent("Session_" + this.reachability?.statusString,
                        "status", "error")
                LogHelper.i("baseOnErrorResumeNext, message id ${message.id}, error: $throwable")
                when {
                    throwable is PeerPublicKeyMismatchException -> {
                        isPublicKeysEquals = false
                        Single.error(throwable)
                    }
                    isLoginOrPasswordEmptyException(throwable) ->
                        Single.error(LoginOrPasswordEmptyThrowable(throwable))
                    "raiseAckError" == throwable.message -> {
                        reachability = null
                        Single.error(throwable)
                    }
                    throwable is WrongAuthDataException
                            || (throwable is CoAPException
                                    && throwable.code == CoAPMessageCode.CoapCodeNotFound) ->
                        Single.error(SessionThrowable(throwable))
                    else -> {
                        // Example: a DIRECT_REMOTE send with a stored status times out, so the
                        // same message is resent through the proxy. sendMessageViaProxy passes
                        // false here, so if the proxy send also fails, no further retry follows;
                        // the else branch clears reachability instead.
                        if (sessionStatus != null && forceProxySendingWhenDirectFiled)
                            sendMessageViaProxy(message, sessionStatus)
                        else {
                            reachability = null
                            LogHelper.i("Send message failed, sessionStatus is null")
                            Single.error(throwable)
                        }
                    }
                }
            }

    /**
     * Asks the client for the peer's current session status, stores it, then sends either to the
     * proxy only or to both routes in a race.
     */
    private fun sendMessageDirectWithProxyFallback(message: CoAPMessage): Single<ResponseData> =
        client.session(peerCid)
                .singleOrError()
                .flatMap { sessionStatus ->
                    this.sessionStatus = sessionStatus.result
                    // && binds before ||. A missing address always counts as offline. An offline
                    // report fails the send only when reachability is not DIRECT_LOCAL.
                    if (sessionStatus.result.address == null || reachability != Reachability.DIRECT_LOCAL && !sessionStatus.result.isOnline) {
                        reachability = null
                        // The session is saved with reachability null, so the stored state shows
                        // no usable route.
                        sessionStorage.saveSession(this)
                        Single.error { DeviceOfflineThrowable() }
                    } else {
                        peerAddress = sessionStatus.result.address
                        if (reachability != Reachability.PROXY) {
                            // This leg passes false, so its own failure does not start a proxy
                            // resend; the racing proxy leg covers that.
                            val sendDirect: Single<ResponseData> = sendMessageDirect(
                                message, sessionStatus.result.address!!, sessionStatus.result, false)
                                .doOnError {
                                    LogHelper.i("Send message direct+proxy, DIRECT failed, err:${it.message}")
                                }

                            // Each send method calls setAddress on the message it receives. A
                            // separate copy keeps the two concurrent legs from overwriting each
                            // other's address.
                            val proxyMsg = CoAPMessage(message)
                            // the proxy copy is sent as a separate message with its own id
                            proxyMsg.setId(MessageHelper.generateId())

                            val sendViaProxy: Single<ResponseData> = sendMessageViaProxy(proxyMsg, sessionStatus.result)
                                .delaySubscription(500, TimeUnit.MILLISECONDS) //попытаться отправить сообщение прямо, а не через ноду
                                .doOnError {
                                    LogHelper.i("Send message direct+proxy, PROXY failed, err:${it.message}")
                                }

                            // Single.amb takes the first leg that signals anything, including an
                            // error, and disposes the other. If the direct leg fails within the
                            // 500 ms head start, the proxy leg is never subscribed and the call
                            // ends with the direct error.
                            Single.amb(listOf(sendDirect, sendViaProxy))
                        } else {// if previous reachability == Proxy. send only via proxy
                            sendMessageViaProxy(message, sessionStatus.result)
                                .doOnError {
                                    LogHelper.i("Send message ONLY proxy failed, err:${it.message}")
                                }
                        }
                    }
                }

    /**
     * On success, the route is marked DIRECT_LOCAL or DIRECT_REMOTE from the discovery lookup, not
     * from the address that was used.
     */
    fun sendMessageDirect(message: CoAPMessage, address: InetSocketAddress,
                          sessionStatus: GumService.SessionStatus?, forceProxySendingWhenDirectFiled: Boolean): Single<ResponseData>  {
        message.setAddress(address)
        return sendMessage(message).doOnSuccess {
            peerAddress = address
            reachability = if (localDevicesDiscoverer.getAddressIfAvailableLocal(peerCid) != null)
                Reachability.DIRECT_LOCAL else Reachability.DIRECT_REMOTE
        }.let { baseOnErrorResumeNext(it, message, sessionStatus, forceProxySendingWhenDirectFiled) }
    }

    /**
     * The message goes to the status address and carries the proxy only when the status has one.
     * Success marks the session PROXY.
     */
    fun sendMessageViaProxy(message: CoAPMessage, sessionStatus: GumService.SessionStatus): Single<ResponseData> {
        if (sessionStatus.address == null) {
            LogHelper.e("Message address == null in P2PSession sendMessageViaProxy")
            return Single.error(Throwable("Message address == null in P2PSession sendMessageViaProxy"))
        }

        message.setAddress(sessionStatus.address!!)
        if (sessionStatus.proxy != null) {
            message.setProxy(sessionStatus.proxy!!)
        }

        return sendMessage(message).doOnSuccess {
            reachability = Reachability.PROXY
        }.let { baseOnErrorResumeNext(it, message, sessionStatus, false) }
    }

    /**
     * singleOrError fails when the Coala observable completes empty or emits more than one
     * response.
     */
    private fun sendMessage(message: CoAPMessage): Single<ResponseData> =
            coala
                .sendRequest(message)
                .singleOrError()

    fun getMessageDeliveryInfo(message: CoAPMessage): MessageDeliveryInfo {
        return coala.getMessageDeliveryInfo(message)
    }

    override fun toString(): String {
        return "P2PSession(peerAddress=$peerAddress, reachability=$reachability, sessionStatus=$sessionStatus, )"

    }
}
