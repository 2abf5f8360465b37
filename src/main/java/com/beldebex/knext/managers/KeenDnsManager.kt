/*
 * Wraps the router's KeenDNS (ndns) requests in Rx streams: reading the combined configuration,
 * checking, booking and dropping a name, setting its update mode and switching public web access.
 * Each call first takes a dispatcher for the injected device from the pool and sends it one
 * command or a batch. Name-service POSTs may answer with a "continued" flag; the answer is then
 * polled with GET on the same path until the flag is gone. Only then is the JSON parsed with the
 * shared Gson. The nested configuration model turns what was read into the address the router can
 * be reached at.
 */
package com.beldebex.knext.managers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.models.rci.ResponseRciStatus
import com.beldebex.knext.models.rci.ndns.CheckNameModel
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.NdnsModel
import com.beldebex.knext.models.show.rc.ip.http.ShowRcIpHttpModel
import com.beldebex.knext.models.ssl.SslCertificateState
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected device, dispatcher pool and Gson. Every public
 * call builds a fresh chain, so nothing is sent until it is subscribed.
 */
class KeenDnsManager @Inject constructor(private val deviceModel: DeviceModel,
                                         private val commandDispatchersPool: ICommandDispatchersPool,
                                         private val gson: Gson) {

    fun getKeenDnsConfiguration(): Single<KeenDnsConfigurationModel> = getKeenDnsConfiguration(true)

    /**
     * When bookIfNeeded is true, at most one get-booked round is run. After a round without
     * errors, the configuration is read again with the flag set to false, so the recursion stops
     * there.
     */
    private fun getKeenDnsConfiguration(bookIfNeeded: Boolean): Single<KeenDnsConfigurationModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // The four commands go out as one POST batch. The parser below reads the
                        // answers by position 0 to 3, so adding or moving a command here means
                        // changing the indexes in the map as well.
                        val mcb = MultiCommandBuilder(CommandType.POST)
                        mcb.addCommand(
                                CommandBuilder("show")
                                        .addCommand(CommandBuilder("acme")))
                        mcb.addCommand(
                                CommandBuilder("show")
                                        .addCommand(CommandBuilder("ndns")))
                        mcb.addCommand(
                                CommandBuilder("ip")
                                        .addCommand(CommandBuilder("http")
                                                .addCommand(CommandBuilder("ssl")
                                                        .addCommand(CommandBuilder("acme")
                                                                .addCommand(CommandBuilder("list"))))))
                        mcb.addCommand(
                                CommandBuilder("show")
                                        .addCommand(CommandBuilder("rc")
                                                .addCommand(CommandBuilder("ip")
                                                        .addCommand(CommandBuilder("http")))))
                        // The second argument is passed as true only in this batch call.
                        it.sendCommand(mcb, true)
                    }.map {
                        // Each answer is taken by its index and walked down the same key path that
                        // built it. A missing key in any answer makes the chained asJsonObject
                        // calls throw, and the Single then ends with that error.
                        KeenDnsConfigurationModel(
                                gson.fromJson(it.getResByPos(0)["show"].asJsonObject["acme"],
                                        AcmeModel::class.java),
                                gson.fromJson(it.getResByPos(1)["show"].asJsonObject["ndns"],
                                        NdnsModel::class.java),
                                gson.fromJson(it.getResByPos(2)
                                        ["ip"].asJsonObject["http"]
                                        .asJsonObject["ssl"].asJsonObject["acme"].asJsonObject["list"],
                                        HttpSslAcmeListModel::class.java),
                                gson.fromJson(
                                        it.getResByPos(3)
                                                ["show"].asJsonObject["rc"]
                                                .asJsonObject["ip"].asJsonObject["http"].asJsonObject,
                                        ShowRcIpHttpModel::class.java))
                    }.singleOrError()
                    .flatMap {
                        // Interface not bound yet or name not updated: ask for the booked name, then reload
                        if (bookIfNeeded && ((it.ndnsModel.ttp != null && it.ndnsModel.ttp?.iFace == null) || it.ndnsModel.updated == false)) {
                            // Booking is requested in two cases. The first is when a ttp block
                            // exists but has no interface. The second is when updated is exactly
                            // false. A null updated does not trigger it.
                            commandDispatchersPool.getDispatcher(deviceModel)
                                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/ndns/get-booked", CommandType.POST)) }
                                    .singleOrError()
                                    .flatMap {
                                        // The get-booked answer is handled in three ways. A status
                                        // list leads to a reload, or to an error if any entry is
                                        // an error. A continued flag that is true gives the
                                        // "Continued" error. Anything else gives a
                                        // RuntimeException without a message.
                                        when {
                                            it.has("status") -> {
                                                val status: List<ResponseRciStatus> = gson.fromJson(it["status"], object : TypeToken<List<ResponseRciStatus>>() {}.type)
                                                if (status.any { it.isError }) {
                                                    // A single failing status entry is enough to fail
                                                    // the whole configuration read.
                                                    Single.error(RuntimeException("No NDSS Access"))
                                                } else {
                                                    // On success the whole configuration is fetched
                                                    // once more, without asking for the booked name
                                                    // again.
                                                    getKeenDnsConfiguration(false)
                                                }
                                            }
                                            // The "Continued" case is raised as an error, not
                                            // polled with GET as in the other name calls. The
                                            // exception with the same message is handed to
                                            // retryOnError just below.
                                            it.has("continued") && it["continued"].asBoolean -> Single.error(RuntimeException("Continued"))
                                            else -> Single.error(RuntimeException())
                                        }
                                    }
                                    .retryOnError(listOf(java.lang.RuntimeException("Continued")))
                        } else {
                            // With nothing to book, the configuration read first is passed on
                            // unchanged.
                            Single.just(it)
                        }
                    }
                    .composeBase()

    /**
     * Calls itself for as long as the answer holds a "continued" key, whatever its value. Each
     * pass takes a new dispatcher and sends a new GET, and there is no limit on the number of
     * passes.
     */
    private fun checkNameGet(): Observable<JsonObject> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/ndns/check-name", CommandType.GET)) }
                    .flatMap {
                        // Only the presence of the key is tested here. A "continued": false answer
                        // would still start another poll.
                        if (it.has("continued")) checkNameGet()
                        else Observable.just(it)
                    }

    /**
     * Sends the name as a POST parameter. A finished answer is parsed at once, while a "continued"
     * answer is replaced by the result of the GET polling. singleOrError fails the Single if the
     * chain emits no value or more than one.
     */
    fun checkName(name: String): Single<CheckNameModel>  =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(CommandBuilder("", "/rci/ndns/check-name", CommandType.POST)
                                .addParam("name", name))
                    }
                    .flatMap {
                        // The final JSON may come either from the POST or from the last GET poll,
                        // and both are parsed the same way.
                        if (it.has("continued")) {
                            checkNameGet()
                        } else {
                            Observable.just(it)
                        }
                    }
                    .map { gson.fromJson(it, CheckNameModel::class.java) }
                    .singleOrError()
                    .composeBase()

    /**
     * Same polling scheme as checkNameGet, aimed at the book-name path.
     */
    private fun bookNameGet(): Observable<JsonObject> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/ndns/book-name", CommandType.GET)) }
                    .flatMap {
                        if (it.has("continued")) bookNameGet()
                        else Observable.just(it)
                    }

    /**
     * transferCode defaults to an empty string, which means "no transfer". The result is the
     * parsed "status" array of the final answer.
     */
    fun bookName(name: String, domain: String, transferCode: String = ""): Single<List<ResponseRciStatus>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        val cb = CommandBuilder("", "/rci/ndns/book-name", CommandType.POST)
                        cb.addParam("name", name)
                        cb.addParam("domain", domain)
                        // Exactly one of the two parameters is sent. A non-empty transfer code
                        // goes as transfer-code. Otherwise the access mode is set to the AUTO
                        // value taken from NdnsModel.
                        if (transferCode.isNotEmpty())
                            cb.addParam("transfer-code", transferCode)
                        else
                            cb.addParam("access", NdnsModel.Companion.AccessMode.AUTO.param)
                        it.sendCommand(cb)
                    }
                    .flatMap {
                        if (it.has("continued")) {
                            bookNameGet()
                        } else {
                            Observable.just(it)
                        }
                    }
                    .map {
                        // The status list is read with a TypeToken because a plain class literal
                        // cannot carry the List element type to Gson.
                        gson.fromJson<List<ResponseRciStatus>>(it["status"], object : TypeToken<List<ResponseRciStatus>>() {}.type) }
                    .singleOrError()
                    .composeBase()

    /**
     * Same polling scheme, aimed at the drop-name path.
     */
    private fun releaseNameGet(): Observable<JsonObject> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/ndns/drop-name", CommandType.GET)) }
                    .flatMap {
                        if (it.has("continued")) releaseNameGet()
                        else Observable.just(it)
                    }

    /**
     * Drops the booked name for the given domain. It follows the same POST, then poll, then
     * parse-status flow as bookName.
     */
    fun releaseName(name: String, domain: String): Single<List<ResponseRciStatus>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap {
                    val commandBuilder = CommandBuilder("", "/rci/ndns/drop-name", CommandType.POST)
                    commandBuilder.addParam("name", name)
                    commandBuilder.addParam("domain", domain)
                    it.sendCommand(commandBuilder)
                }
                .flatMap {
                    if (it.has("continued")) {
                        releaseNameGet()
                    } else {
                        Observable.just(it)
                    }
                }
                .map {
                    gson.fromJson<List<ResponseRciStatus>>(it["status"], object : TypeToken<List<ResponseRciStatus>>() {}.type) }
                .singleOrError()
                .composeBase()

    /**
     * Completes once the batch is sent and the save command has run. Any response body is dropped
     * by ignoreElements.
     */
    fun webAccessChange(isEnabled: Boolean): Completable =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // Built without a CommandType, unlike the batch in
                        // getKeenDnsConfiguration, so the builder's default type is used.
                        val cb = MultiCommandBuilder()
                        // The three flags move together. Enabling gives public=true, ssl=true and
                        // private=false. Disabling gives public=false, ssl=false and private=true.
                        cb.addCommand(
                                CommandBuilder("ip")
                                        .addCommand(CommandBuilder("http")
                                                .addCommand(CommandBuilder("security-level")
                                                        .addParam("public", isEnabled)
                                                        .addParam("ssl", isEnabled)
                                                        .addParam("private", !isEnabled))))
                        // The save command is placed after the change in the same batch, so the
                        // new security level is also written to the stored system configuration.
                        cb.addCommand(SystemConfigSaveCommand())
                        it.sendCommand(cb)
                    }
                    .ignoreElements()
                    .composeBase()


    /**
     * Same polling scheme, aimed at the get-update path.
     */
    private fun modeUpdateGet(): Observable<JsonObject> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap { it.sendCommand(CommandBuilder("", "/rci/ndns/get-update", CommandType.GET)) }
                    .flatMap {
                        if (it.has("continued")) modeUpdateGet()
                        else Observable.just(it)
                    }

    /**
     * Sets the update access mode for IPv4 (access) and IPv6 (access6) in one POST, then returns
     * the parsed status list.
     */
    fun modeUpdate(ipv4Mode: NdnsModel.Companion.AccessMode, ipv6Mode: NdnsModel.Companion.AccessMode): Single<List<ResponseRciStatus>> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        val cb = CommandBuilder("", "/rci/ndns/get-update", CommandType.POST)
                        cb.addParam("access", ipv4Mode.param)
                        cb.addParam("access6", ipv6Mode.param)
                        it.sendCommand(cb)
                    }
                    .flatMap {
                        if (it.has("continued")) {
                            modeUpdateGet()
                        } else {
                            Observable.just(it)
                        }
                    }
                    .map {
                        gson.fromJson<List<ResponseRciStatus>>(it["status"], object : TypeToken<List<ResponseRciStatus>>() {}.type) }
                    .singleOrError()
                    .composeBase()


    /**
     * Every part has a default instance, so an empty model can be created without a router answer.
     */
    data class KeenDnsConfigurationModel(val acmeModel: AcmeModel = AcmeModel(),
                                         val ndnsModel: NdnsModel = NdnsModel(),
                                         val httpSslAcmeListModel: HttpSslAcmeListModel = HttpSslAcmeListModel(),
                                         val showRcIpHttpModel: ShowRcIpHttpModel = ShowRcIpHttpModel()) {

        private fun getProtocol(): String =
                if (SslCertificateState.getState(acmeModel, ndnsModel, httpSslAcmeListModel) == SslCertificateState.CERTIFICATE_RECEIVED)
                    "https://"
                else "http://"

        // Uses the booked name when ndnsModel reports one, and the ACME default domain otherwise.
        // The port suffix is applied the same way in both branches.
        fun getCustomNameOrDefault(withCustomPort: Boolean = false): String =
                if (ndnsModel.hasName()) {
                    getCustomNdnsName(withCustomPort)
                } else {
                    getDefaultNdnsName(withCustomPort)
                }

        fun getDefaultNdnsName(withCustomPort: Boolean = false): String = acmeModel.defaultDomain?.let {
            "${getProtocol()}$it${if (withCustomPort && getPort().isNotEmpty()) ":${getPort()}/" else ""}"
        } ?: ""

        fun getCustomNdnsName(withCustomPort: Boolean = false): String =
                "${getProtocol()}${ndnsModel.name}.${ndnsModel.domain}${if (withCustomPort && getPort().isNotEmpty()) ":${getPort()}/" else ""}"

        // Gives "" when the SSL port is null, empty or "443", so the default HTTPS port is never
        // shown. Any other value, such as "8443", is returned as it is.
        private fun getPort(): String =
                if (showRcIpHttpModel.ssl?.port == "443" || showRcIpHttpModel.ssl?.port.isNullOrEmpty()) "" else showRcIpHttpModel.ssl?.port!!
    }
}
