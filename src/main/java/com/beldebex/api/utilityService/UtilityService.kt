/*
 * Looks up a named service's network address through the GUM service, caches it, and sends CoAP
 * requests to that address through Coala. Each public request method builds a confirmable message,
 * waits on startIfRequired for the address, sends the message, and wraps the reply payload and
 * delivery info in a ServiceResponse. The cached address and the pending start subject are shared
 * state across requests. On an unauthorized CoAP code, the error handler is notified and
 * UtilityServiceUnauthorizedException is returned. Other failures log an error event, and some of
 * them clear the cached address so the next request looks it up again.
 */
package com.beldebex.api.utilityService

import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.session.ServiceResponse
import com.beldebex.coala.Coala
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.CoalaStoppedException
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessagePayload
import com.beldebex.coala.message.CoAPMessageType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.net.InetSocketAddress
import java.util.NoSuchElementException

/**
 * Only this module can construct it because the constructor is internal. A non-null
 * servicePublicKey is set as the peer public key on every outgoing message.
 */
class UtilityService internal constructor(
        val serviceName: String,
        private val gumService: GumService,
        private val coala: Coala,
        private val servicePublicKey: ByteArray?,
        private val utilityServiceErrorHandler: UtilityServiceErrorHandler?,
        private val eventLogger: EventLogger) {

    /**
     * A null value means not started. Clearing it forces a fresh GUM lookup on the next request.
     */
    private var serviceAddress: InetSocketAddress? = null
    /**
     * Non-null only while a lookup is in flight. It is reset to null when the lookup succeeds or
     * fails, so a failed lookup can be retried by the next caller.
     */
    private var startSubject: AsyncSubject<InetSocketAddress>? = null

    private val isStarted: Boolean
        get() = serviceAddress != null

    init {
        LogHelper.d("Utility service: $serviceName")
    }

    /**
     * Drops the cached address and starts a lookup right away instead of waiting for a request. If
     * a lookup is already pending, this joins it.
     */
    fun restartService() {
        LogHelper.i("$serviceName restartService")
        serviceAddress = null
        startIfRequired().subscribe()
    }

    /**
     * Only drops the cached address; the next startIfRequired call performs a new lookup.
     */
    fun clearServiceAddress() {

        LogHelper.i("$serviceName clearServiceAddress")
        serviceAddress = null
    }

    // Callers arriving while the address lookup is in progress share the same pending subject
    @Synchronized
    private fun startIfRequired(): Single<InetSocketAddress> {
        // Fast path: a cached address is returned without contacting GUM.
        if(isStarted) {
            return Single.just(serviceAddress)
        }
        // A null subject means no lookup is pending, so this caller starts one.
        if (startSubject == null) {
            LogHelper.d("startIfRequired UtilityService $serviceName")
            startSubject = AsyncSubject.create()
            gumService.get(serviceName)
                    .doOnNext {
                        // An empty payload, the literal text "null", or a missing address counts
                        // as failure. Throwing here sends a NullPointerException into doOnError,
                        // which then calls onNeedGetNewGum.
                        if (it.result.payload.isNullOrEmpty() || it.result.payload == "null" || it.result.address == null) {
                            throw NullPointerException("Service [$serviceName] can\'t be started because address is null, " +
                                    "gumAddress: "+(it.messageDeliveryInfo?.address)+", " +
                                    "payload: ${it.result.payload}, address: ${it.messageDeliveryInfo?.address}")
                        }
                        // The address is cached before subscribers are notified, so later callers
                        // take the fast path.
                        serviceAddress = it.result.address
                        LogHelper.d("Service [$serviceName] started with address: ${serviceAddress?.address?.hostAddress}:${serviceAddress?.port}")
                    }
                    .map { it.result.address!! }
                    .doOnError { throwable ->
                        val exception = when (throwable.cause) {
                            null -> throwable
                            else -> throwable.cause as Throwable
                        }
                        val messageError = "Can't start service: $serviceName throwable: ${exception.javaClass.name}, ${throwable.message}, ${exception.message}"

                        LogHelper.w(messageError)

                        // && binds tighter than ||, so this reads as (CoAPException with a code
                        // other than unauthorized) or NullPointerException or
                        // NoSuchElementException. An unauthorized code is skipped here and
                        // reported by sendRequest instead.
                        if (exception is CoAPException && exception.code != CoAPMessageCode.CoapCodeUnauthorized || throwable is NullPointerException || throwable is NoSuchElementException) {
                            utilityServiceErrorHandler?.onNeedGetNewGum(messageError)
                            clearServiceAddress()
                        }

                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ address ->
                        startSubject?.onNext(address)
                        // AsyncSubject emits its last value only on completion, so waiting callers
                        // receive the address at this point.
                        startSubject?.onComplete()
                        // Later calls find serviceAddress already set and skip the subject
                        // entirely.
                        startSubject = null
                    }, { e ->
                        startSubject?.onError(e)
                        startSubject = null
                    })
        }
        // Callers hold this Single, which is taken before the subject is nulled, so they still get
        // the value or the error.
        return startSubject!!.singleOrError()
    }

    /**
     * Uses the SECURE scheme and sends no body.
     */
    fun request(code: CoAPMessageCode,
                path: String,
                params: Map<String, String>?,
                isLongAnswerWaitingResponse: Boolean = false): Observable<ServiceResponse<String>> {
        return sendRequest(code, CoAPMessage.Scheme.SECURE, path, params, null, null, isLongAnswerWaitingResponse)
                .toObservable()
    }

    /**
     * This is the only variant where the caller chooses the scheme; it has no params or body.
     */
    fun request(code: CoAPMessageCode, scheme: CoAPMessage.Scheme, path: String): Observable<ServiceResponse<String>> {
        return sendRequest(code, scheme, path, null, null, null)
                .toObservable()
    }

    fun request(code: CoAPMessageCode, path: String, params: Map<String, String>?, body: String?): Observable<ServiceResponse<String>> {
        return sendRequest(code, CoAPMessage.Scheme.SECURE, path, params, body, null)
            .toObservable()
    }

    fun request(code: CoAPMessageCode, path: String, params: Map<String, String>?, byteBody: ByteArray?): Observable<ServiceResponse<String>> {
        return sendRequest(code, CoAPMessage.Scheme.SECURE, path, params, null, byteBody)
            .toObservable()
    }

    /**
     * Returns the raw reply bytes instead of a String payload. Here params must be non-null.
     */
    fun requestByte(code: CoAPMessageCode,
                    path: String,
                    params: Map<String, String>,
                    byteBody: ByteArray? = null): Observable<ServiceResponse<ByteArray>> {
        return sendRequestByte(code, CoAPMessage.Scheme.SECURE, path, params, null, byteBody)
                .toObservable()
    }

    fun requestByte(
        code: CoAPMessageCode,
        path: String,
        params: Map<String, String>
    ): Observable<ServiceResponse<ByteArray>> {
        return requestByte(code, path, params, null)
    }

    private fun sendRequest(code: CoAPMessageCode,
                            scheme: CoAPMessage.Scheme,
                            path: String,
                            params: Map<String, String>?,
                            body: String?,
                            byteBody: ByteArray?,
                            isLongAnswerWaitingResponse: Boolean = false): Single<ServiceResponse<String>> {
        // Unlike sendRequestByte, the message is built only after the address resolves.
        return startIfRequired()
            .map { Pair(makeMessage(code, scheme, path, params, body, byteBody, isLongAnswerWaitingResponse), it) }
            .flatMap { sendMessage(it.first, it.second) }
            .onErrorResumeNext { throwable ->

                LogHelper.d("sendRequest throwable: ${throwable.javaClass} ${throwable.localizedMessage}")

                // Unauthorized returns early, before the error event is logged and before the
                // address can be cleared.
                if (throwable is CoAPException && throwable.code == CoAPMessageCode.CoapCodeUnauthorized) {

                    utilityServiceErrorHandler?.onUtilityServiceUnauthorized()

                    return@onErrorResumeNext Single.error(UtilityServiceUnauthorizedException())
                }

                // The payload is rebuilt only for the log entry. body takes precedence over
                // byteBody, the same as in makeMessage.
                val payload = when {
                    (body != null) -> {
                        CoAPMessagePayload(body)
                    }
                    (byteBody != null) -> {
                        CoAPMessagePayload(byteBody)
                    }
                    else -> {
                        null
                    }
                }

                eventLogger.logEvent("Backend_requestStatus", hashMapOf(
                    "status" to "error",
                    "service" to serviceName,
                    "request" to "$path + payload: ${payload?.toString()}"
                ))

                // The address is cleared for any exception type other than CoAPException or
                // CoalaStoppedException. For example, a NoSuchElementException from an empty reply
                // clears it, while a CoAP error code keeps it.
                if(serviceAddress != null) {
                    if(isResetServiceAddress(throwable)) {
                        clearServiceAddress()
                    }
                }

                Single.error(throwable)
            }
    }

    /**
     * True for every throwable except CoalaStoppedException and CoAPException.
     */
    private fun isResetServiceAddress(throwable: Throwable): Boolean {
        return (throwable !is CoalaStoppedException && throwable !is CoAPException)
    }

    private fun sendRequestByte(code: CoAPMessageCode,
                            scheme: CoAPMessage.Scheme,
                            path: String,
                            params: Map<String, String>?,
                            body: String?,
                            byteBody: ByteArray?): Single<ServiceResponse<ByteArray>> {
        // Built before the lookup so the error branch can read this message's uri and payload for
        // its log entry.
        val message = makeMessage(code, scheme, path, params, body, byteBody)
        return startIfRequired()
            .flatMap { sendMessageWithResponseInByte(message, it) }
            .onErrorResumeNext { throwable ->

                if (throwable is CoAPException && throwable.code == CoAPMessageCode.CoapCodeUnauthorized) {

                    utilityServiceErrorHandler?.onUtilityServiceUnauthorized()

                    return@onErrorResumeNext Single.error(UtilityServiceUnauthorizedException())
                }

                val payload = message.payload

                eventLogger.logEvent("Backend_requestStatus", hashMapOf(
                        "status" to "error",
                        "service" to serviceName,
                        "request" to "${message.uri} + payload: ${payload?.toString()}"
                ))

                if (serviceAddress != null) {
                    if (isResetServiceAddress(throwable)) {
                        clearServiceAddress()
                    }
                }

                Single.error(throwable)
            }
    }


    /**
     * Stamps the destination onto the message, then sends it. singleOrError fails with
     * NoSuchElementException if Coala's Observable completes empty, and with
     * IllegalArgumentException if it emits more than one item.
     */
    private fun sendMessage(message: CoAPMessage, inetSocketAddress: InetSocketAddress): Single<ServiceResponse<String>> {
        message.setAddress(inetSocketAddress)
        return coala.sendRequest(message)
                .map { it ->

                    eventLogger.logEvent("Backend_requestStatus", hashMapOf(
                        "status" to "ok",
                        "service" to serviceName
                    ))

                    // Delivery info is looked up by the same message object that was sent.
                    ServiceResponse(it.payload, coala.getMessageDeliveryInfo(message))
                }
            .singleOrError()
    }

    private fun sendMessageWithResponseInByte(message: CoAPMessage,
                                              inetSocketAddress: InetSocketAddress): Single<ServiceResponse<ByteArray>> {
        message.setAddress(inetSocketAddress)
        return coala.sendRequest(message)
            .map { responseData ->
                eventLogger.logEvent("Backend_requestStatus", hashMapOf(
                    "status" to "ok",
                    "service" to serviceName
                ))

                // Uses bytePayload, so binary replies are passed through unconverted.
                ServiceResponse(responseData.bytePayload, coala.getMessageDeliveryInfo(message))
            }
            .singleOrError()
    }

    private fun makeMessage(code: CoAPMessageCode,
                            scheme: CoAPMessage.Scheme,
                            path: String,
                            params: Map<String, String>?,
                            body: String?,
                            byteBody: ByteArray?,
                            isLongAnswerWaitingResponse: Boolean = false): CoAPMessage {
        // CON marks a confirmable request.
        return CoAPMessage(CoAPMessageType.CON, code).apply {
            uriScheme = scheme
            uriPath = path
            params?.let { addQueryParams(it) }
            servicePublicKey?.let { setPeerPublicKey(it) }
            // If both body and byteBody are given, body wins; if neither is given, the message has
            // no payload.
            payload = when {
                (body != null) -> {
                    CoAPMessagePayload(body)
                }
                (byteBody != null) -> {
                    CoAPMessagePayload(byteBody)
                }
                else -> {
                    null
                }
            }
            isRequestWithLongTimeNoAnswer = isLongAnswerWaitingResponse
        }

    }

    /**
     * onNeedGetNewGum is called when an address lookup fails; onUtilityServiceUnauthorized is
     * called when a request gets an unauthorized code.
     */
    interface UtilityServiceErrorHandler {
        fun onNeedGetNewGum(reason: String)
        fun onUtilityServiceUnauthorized()
    }

    /**
     * Replaces the unauthorized CoAPException, so callers can match on its type.
     */
    class UtilityServiceUnauthorizedException : Exception()

}
