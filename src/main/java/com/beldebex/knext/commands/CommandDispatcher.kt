/*
 * Sends commands to a device over a P2PSession as CoAP requests to "/ndm/ci" and turns the replies
 * into Gson objects, arrays, strings or bytes. Every public send method goes through
 * innerSendCommand. That method waits for any pending re-authorization, attaches the current token
 * and command text as parameters, scans the reply payload for error markers, and retries on
 * unauthorized or acknowledgement errors. Authorization state is shared by all in-flight commands
 * through two flags and a subject. The first command that hits an unauthorized error causes the
 * restarter to run, and the other commands wait on the same subject. MultiCommandResponse splits a
 * batched reply array back into per-command objects.
 */
package com.beldebex.knext.commands

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.beldebex.api.exceptions.SessionThrowable
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.CoAPHandler
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.command.base.builder.BaseCommandBuilder
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.appendMessage
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.getCmdDetailsForLog
import com.beldebex.knext.others.errors.NdmError
import com.beldebex.knext.others.errors.NdmErrorsFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.regex.Pattern

open class CommandDispatcher constructor(session : P2PSession, token : String, private val gson: Gson, private val commandDispatcherRestarter : () -> Observable<P2PSession>, private val ndmErrorsFactory : NdmErrorsFactory, private val eventLogger: EventLogger) {
    var session : P2PSession = session
    var token = token
    /**
     * Set inside retryWhen when the session reports an unauthorized error, and cleared once the
     * restarter emits or fails.
     */
    private var isAuthorizationNeeded = false
    /**
     * Keeps a second command from launching the restarter while a restart is already running.
     */
    private var isAuthorizationStarted = false
    /**
     * Commands waiting for authorization subscribe here. After a failure the subject is replaced,
     * because a subject that has already errored cannot emit again.
     */
    private var startSessionSubject: Subject<P2PSession> = PublishSubject.create()
    private var startSessionWithKeeneticDisposable : Disposable? = null
    /**
     * Captures the text between an error key and the next quote-comma. For a payload containing
     * "error": "bad arg", group 1 is bad arg.
     */
    private val errorPattern = Pattern.compile("error\": \"(.+)\",")
    /**
     * Matches a status error object: group 1 is the numeric code, group 2 is the optional critical
     * text, and group 3 is the message. The escaped-character alternatives let the quoted values
     * contain escaped quotes.
     */
    private val statusErrorPattern = Pattern.compile("status\":\\s?\"error\"[\\w\\W]+?\"code\":\\s?\"(\\d+)\"[\\w\\W]+?(?:\"critical\"\\s?:\\s?\"((?>[^\"\\\\]|\\\\.)*)\"[\\w\\W]+?)?\"message\":\\s?\"((?>[^\"\\\\]|\\\\.)*)\"")

    /**
     * Returns the current session at once when no authorization is pending. Otherwise it starts
     * the restart if none is running and yields the first session emitted afterwards, or the
     * restart error.
     */
    private fun startSessionWithKeeneticIfNeeded() : Observable<P2PSession> {
        LogHelper.v("startSessionWithKeeneticIfNeeded, isAuthorizationNeeded: $isAuthorizationNeeded, isAuthorizationStarted: $isAuthorizationStarted")
        return if (isAuthorizationNeeded){
            if (!isAuthorizationStarted) {
                startSessionWithKeenetic()
            }
            startSessionSubject.take(1)
        }else{
            Observable.just(session)
        }
    }

    /**
     * Both the success and failure paths clear the two flags, so a later unauthorized error can
     * start a fresh restart. On success it emits the current session field, not the value the
     * restarter produced.
     */
    private fun startSessionWithKeenetic() {
        LogHelper.d("startSessionWithKeenetic")
        isAuthorizationStarted = true

        startSessionWithKeeneticDisposable = commandDispatcherRestarter().subscribe({
            isAuthorizationStarted = false
            isAuthorizationNeeded = false
            startSessionSubject.onNext(session)
        },{
            isAuthorizationStarted = false
            isAuthorizationNeeded = false
            // The subject is swapped before onError so that any later waiter subscribes to a
            // subject that can still emit.
            val failedSubject = startSessionSubject
            startSessionSubject = PublishSubject.create()
            failedSubject.onError(it)
        })
    }


    /**
     * innerSendCommand reads these fields at subscription time and again on every retry, so new
     * values apply to later attempts.
     */
    fun updateData(session: P2PSession, token: String) {
        LogHelper.d("updateData")
        this.session = session
        this.token = token
    }

    fun sendCommand(commandBuilder: BaseCommandBuilder) = sendCommand(commandBuilder, false)

    /**
     * Parses the payload as a JSON object. A payload that is not valid JSON makes the stream fail
     * with Gson's exception.
     */
    fun sendCommand(commandBuilder : BaseCommandBuilder, isNeedIgnoreErrors: Boolean) : Observable<JsonObject> {
        return innerSendCommand(commandBuilder, isNeedIgnoreErrors, false, null).map {
            gson.fromJson(it.payload, JsonObject::class.java)
        }
    }

    /**
     * isSecureScheme selects the SECURE or NORMAL CoAP scheme. The download token is passed
     * through as the message token.
     */
    fun sendCommandGetByteArray(commandBuilder: BaseCommandBuilder, isRequestWithLongTimeNoAnswer: Boolean, tokenForDownload: ByteArray?, isSecureScheme: Boolean = true): Observable<ByteArray> {
        return innerSendCommand(commandBuilder, false, isRequestWithLongTimeNoAnswer, tokenForDownload, isSecureScheme).map{ it.bytePayload }
    }

    fun sendCommandGetString(commandBuilder: BaseCommandBuilder) = sendCommandGetString(commandBuilder, false, false)

    fun sendCommandGetString(commandBuilder: BaseCommandBuilder, isNeedIgnoreErrors: Boolean) = sendCommandGetString(commandBuilder, isNeedIgnoreErrors, false)

    fun sendCommandGetString(commandBuilder: BaseCommandBuilder, isNeedIgnoreErrors: Boolean, isRequestWithLongTimeNoAnswer: Boolean): Observable<String> {
        return innerSendCommand(commandBuilder, isNeedIgnoreErrors, isRequestWithLongTimeNoAnswer, null).map{ it.payload }
    }


    fun sendCommandGetArray(commandBuilder : BaseCommandBuilder) = sendCommandGetArray(commandBuilder, false)

    /**
     * Unlike the object variant, malformed JSON here yields an empty array instead of an error.
     */
    fun sendCommandGetArray(commandBuilder : BaseCommandBuilder, isNeedIgnoreErrors: Boolean) : Observable<JsonArray> {
        return innerSendCommand(commandBuilder, isNeedIgnoreErrors, false, null).map{
            try {
                gson.fromJson(it.payload, JsonArray::class.java)
            } catch (e: JsonSyntaxException) {
                LogHelper.i("JsonSyntaxException ${e.localizedMessage}")
                JsonArray()
            }
        }
    }

    fun sendCommand(multiCommandBuilder : MultiCommandBuilder) = sendCommand(multiCommandBuilder, false)

    /**
     * Pairs each builder with the array element at the same index of the reply.
     */
    fun sendCommand(multiCommandBuilder : MultiCommandBuilder, isNeedIgnoreErrors: Boolean): Observable<MultiCommandResponse> {
        return innerSendCommand(multiCommandBuilder, isNeedIgnoreErrors, false, null)
                .map {
                    val commandsBuilders = multiCommandBuilder.commandsBuildersList
                    MultiCommandResponse(commandsBuilders, gson.fromJson(it.payload, JsonArray::class.java))
                }
    }

    /**
     * Runs in this order: resolve the session, fill in parameters, send, annotate transport
     * errors, turn error payloads into errors, then retry. retryWhen resubscribes from
     * Observable.create, so each attempt reads session and token again and rechecks for pending
     * authorization.
     */
    private fun innerSendCommand(commandBuilder: BaseCommandBuilder, isNeedIgnoreErrors: Boolean, isRequestWithLongTimeNoAnswer: Boolean, messageToken: ByteArray?, isSecureScheme: Boolean = true) : Observable<ResponseData>{
        val command = commandBuilder.build()

        LogHelper.d( "sendCommand#command:${command.command} ${command.req}")
        // This map is shared across retries. Keys are overwritten on each attempt, so stale values
        // do not pile up.
        val params = HashMap<String, String>()

        // Wrapping the field read in create delays reading session until subscription rather than
        // when the method is called.
        return Observable.create<P2PSession> {
            it.onNext(session)
            it.onComplete()
        }.flatMap{ s ->
            startSessionWithKeeneticIfNeeded()
        }.map { s ->
            params["t"] = token
            // The token set just above is read per attempt, so a token refreshed after a restart
            // is used. The req parameter is added only when the command has request text.
            if (command.req.isNotEmpty())
                params["req"] = command.req
            // The token key is filtered out so it never reaches the log.
            LogHelper.d( "sendCommand " + command.command + ", params:" + params.filterKeys { key -> key != "t" })
            s
        }.flatMap { s ->
            s.sendRequest(command.type.getCode(), "/ndm/ci", params, null, command.command, isRequestWithLongTimeNoAnswer, messageToken, if (isSecureScheme) CoAPMessage.Scheme.SECURE else CoAPMessage.Scheme.NORMAL)
        }.onErrorResumeNext(Function<Throwable, ObservableSource<ResponseData>> {
            // Appends the command details, device version and last open activity to the exception
            // message, then re-emits the same throwable.
            if (it != null) {
                it.appendMessage(command.getCmdDetailsForLog() + " | ${session.devicePeerInfo?.version?:"unknown"} | lastOpenActivity:${KNextApplication.instance.getLastOpenActivity()}")
            }

            Observable.error(it)
        }).flatMap {
            val payload = it.payload

            // The simple error marker is checked first. The status pattern is tried only when that
            // marker is absent.
            val matcher = errorPattern.matcher(payload)
            if (matcher.find() && matcher.groupCount() >= 1 ) {

                LogHelper.e("Error in message: ${matcher.group(1) ?: ""}")

                // With isNeedIgnoreErrors set, the error is only logged as ignored and the raw
                // response continues downstream.
                if (!isNeedIgnoreErrors) {
                    eventLogger.logEvent("ndmError", "error", matcher.group(1)?:"")
                    return@flatMap Observable.error<ResponseData>(NdmError(matcher.group(1), command, session.devicePeerInfo?.version ?: "unknown"))
                } else {
                    eventLogger.logEvent("ndmErrorIgnored", "error", matcher.group(1)?:"")
                }
            } else {
                val statusErrorMatcher = statusErrorPattern.matcher(payload)
                if (statusErrorMatcher.find() && statusErrorMatcher.groupCount() >= 1) {
                    val errorCode = statusErrorMatcher.group(1) ?: ""
                    val errorText = statusErrorMatcher.group(3) ?: ""

                    // The command is built a second time only to log its request path and req
                    // text, each cut to 1000 characters.
                    val rebuiltCommand = commandBuilder.build()

                    val reqPathSubstring = if (rebuiltCommand.reqPathFromJson.length > 1000) {
                        rebuiltCommand.reqPathFromJson.substring(0, 1000)
                    }else {
                        rebuiltCommand.reqPathFromJson
                    }

                    val cmdSubstring = if (rebuiltCommand.req.length > 1000) {
                        rebuiltCommand.req.substring(0, 1000)
                    }else {
                        rebuiltCommand.req
                    }
                    LogHelper.e("Error in message, code: $errorCode, text: $errorText, for request $reqPathSubstring, req $cmdSubstring")

                    if (!isNeedIgnoreErrors) {
                        eventLogger.logEvent("ndmError", "error", errorCode)
                        // An empty code is passed as null. Group 2 is null when the payload has no
                        // critical field.
                        val error = ndmErrorsFactory.buildError(if (errorCode.isEmpty()) null else errorCode.toInt(), errorText, statusErrorMatcher.group(2), command, session.devicePeerInfo?.version ?: "unknown")

                        // This error code is passed on as a regular response
                        if (error.code  == 9240615) {
                            return@flatMap Observable.just(it)
                        } else {
                            return@flatMap Observable.error<ResponseData>(error)
                        }
                    } else {
                        eventLogger.logEvent("ndmErrorIgnored", "error", errorCode)
                    }
                }
            }

            // Payloads with no error marker, or with ignored ones, pass through unchanged.
            Observable.just(it)
        }.retryWhen { r ->
            r.flatMap {
                LogHelper.d("Error: " + it.javaClass.simpleName + " " + it)

                // An unauthorized SessionThrowable sets the flag and resubscribes, which routes
                // the retry through the restart. An AckError resubscribes whenever the session
                // restart stream emits. Every other throwable, including errors built from
                // payloads, ends the stream.
                if (it is SessionThrowable) {
                    if (it.isUnauthorizedError) {
                        LogHelper.d("AuthorizationNeededException, isAuthorizationNeeded = $isAuthorizationNeeded")
                        isAuthorizationNeeded = true
                        return@flatMap Observable.just(Object())
                    }
                }else if (it is CoAPHandler.AckError){
                    return@flatMap session.restartAndSubscribe()
                }
                return@flatMap Observable.error<Any>(it)
            }
        }
    }

    /**
     * Indexes a batched reply both by builder class and by position. If two builders share a
     * class, the later one wins in the class map. Each of the first commands.size array elements
     * must be a JSON object, or asJsonObject throws.
     */
    class MultiCommandResponse(commands : List<CommandBuilder>, responsesArray: JsonArray) {

        private val responses : MutableMap<Class<out CommandBuilder>, JsonObject> = HashMap()
        private val responsesByPosition : MutableMap<Int, JsonObject> = LinkedHashMap()

        init {

            val resCount = commands.size
            for (i in 0 until resCount){
                responses[commands[i]::class.java] = responsesArray[i].asJsonObject
                responsesByPosition[i] = responsesArray[i].asJsonObject
            }
        }

        /**
         * Throws NullPointerException when no command of that class was in the batch.
         */
        fun getResponseForCommand(commandBuilderClass: Class<out CommandBuilder>) = responses[commandBuilderClass]!!
        fun getResByPos(pos : Int) = responsesByPosition[pos]!!
        /**
         * Returns the match from the first response, in batch order, that contains the whole key
         * path. For example, keys a and b on {"a":{"b":[1]}} yield [1].
         */
        fun getResByPathList(keyList: List<String>) : JsonElement? = responsesByPosition.entries.fold<Map.Entry<Int, JsonObject?>, JsonElement?>(null) { found, pair ->
            found ?: jsonHasAllKeys(pair.value, keyList)
        }

        /**
         * Walks one level per key. Every key must lead to an object or an array, and only the last
         * may be an array. A null object or an empty key list gives null.
         */
        private fun jsonHasAllKeys(jsonObject: JsonObject?, keyList: List<String>) : JsonElement? {
            val first = jsonObject

            if (first != null && keyList.isNotEmpty()) {
                var current: JsonObject? = first
                for ((index, key) in keyList.withIndex()) {
                    if (current != null && current.has(key) && (current[key].isJsonObject || current[key].isJsonArray)) {
                        if (index == keyList.lastIndex)
                            return current[key]
                        if (current[key].isJsonObject) {
                            current = current[key].asJsonObject
                        } else return null
                    } else return null
                }
            }
            return null
        }

        override fun toString(): String {
            return "MultiCommandResponse{" +
                    "responsesByPosition=" + responsesByPosition +
                    '}'
        }

        /**
         * Copies the responses in batch order, since the map preserves insertion order.
         */
        fun toList() : ArrayList<JsonObject> = ArrayList(responsesByPosition.values)
    }
}
