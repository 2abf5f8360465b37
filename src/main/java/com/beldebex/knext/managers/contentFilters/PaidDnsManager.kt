/*
 * Reads and changes the settings of paid DNS filtering engines on one router, given by
 * deviceModel. Reads send GET requests to RCI paths through a dispatcher from
 * commandDispatchersPool, parse the JSON with Gson and store the parsed model in InRamStorage
 * under its class name. Writes send a batched command with SystemConfigSaveCommand added after the
 * change. A profile can be assigned either on the router, per host MAC or interface, or through
 * FamilyProfilesManager for a family profile. The profile-list getters may answer from
 * InRamStorage; the rc getters always query the router and only write to it.
 */
package com.beldebex.knext.managers.contentFilters

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.storage.InRamStorage
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.managers.dns.DnsErrorCode
import com.beldebex.knext.models.managers.dns.DnsStateModel
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.show.dnsProxy.ShowDnsUserInfoModel
import com.beldebex.knext.models.show.dnsProxy.ShowNextDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcNextDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSafeDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSkyDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowSafeDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowSkyDnsProfilesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * All injected dependencies are shared by every method, and each router call targets the same
 * deviceModel.
 */
class PaidDnsManager @Inject constructor(private val deviceModel: DeviceModel,
                                         private val commandDispatchersPool: ICommandDispatchersPool,
                                         private val familyProfilesManager: FamilyProfilesManager,
                                         private val gson: Gson,
                                         private val inRamStorage: InRamStorage
){

    /**
     * Always queries the router and never reads the cache; singleOrError fails the Single if the
     * dispatcher stream emits no item or more than one.
     */
    fun getRcSkyNds() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/skydns", CommandType.GET)) }
            .map { response ->
                gson.fromJson(response, ShowRcSkyDnsModel::class.java).also {
                    // Stores the result under the same string key form that the profile getters
                    // check, namely the model's simple class name.
                    inRamStorage.add("ShowRcSkyDnsModel", it)
                }
            }
            .singleOrError()
            .composeBase()

    /**
     * Uses the cache only when three checks all hold: the key is present, the stored Pair's first
     * element, read as a Long, is not earlier than now, and its second element is a
     * ShowSkyDnsProfilesModel. For example, a first element of 1000 is reused at time 999 and
     * refetched at time 1001.
     */
    fun getSkyDnsEngineData() =
            if (inRamStorage.getDataList().containsKey("ShowSkyDnsProfilesModel") && (inRamStorage.getDataList()["ShowSkyDnsProfilesModel"] as Pair<*, *>).first as Long >= System.currentTimeMillis() &&
                    ((inRamStorage.getDataList()["ShowSkyDnsProfilesModel"] as Pair<*, *>?)?.second is ShowSkyDnsProfilesModel)) {
                // The cached branch still goes through composeBase, so both branches of the if
                // return the same kind of stream.
                Single.just((inRamStorage.getDataList()["ShowSkyDnsProfilesModel"] as Pair<*, *>?)?.second as ShowSkyDnsProfilesModel)
                        .composeBase()
            }
            else {
                // On a cache miss or an expired entry, fetches the profile list from the router
                // and stores the fresh model.
                commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/skydns/profiles/profiles", CommandType.GET)) }
                        .map { response ->
                            gson.fromJson(response, ShowSkyDnsProfilesModel::class.java).also {
                                // The next call reads this entry in the cache check above.
                                inRamStorage.add("ShowSkyDnsProfilesModel", it)
                            }
                        }
                        .singleOrError()
                        .composeBase()
            }


    /**
     * Same fetch-and-store flow as getRcSkyNds, for the nextdns rc path.
     */
    fun getRcNextNds() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/nextdns", CommandType.GET)) }
            .map { response ->
                gson.fromJson(response, ShowRcNextDnsModel::class.java).also {
                    inRamStorage.add("ShowRcNextDnsModel", it)
                }
            }
            .singleOrError()
            .composeBase()

    /**
     * Same cache rule as getSkyDnsEngineData, but checks the ShowNextDnsProfilesModel key and
     * type.
     */
    fun getNextDnsEngineData() =
            if (inRamStorage.getDataList().containsKey("ShowNextDnsProfilesModel") && (inRamStorage.getDataList()["ShowNextDnsProfilesModel"] as Pair<*,*>).first as Long >= System.currentTimeMillis() &&
                    ((inRamStorage.getDataList()["ShowNextDnsProfilesModel"] as Pair<*, *>?)?.second is ShowNextDnsProfilesModel)) {
                Single.just((inRamStorage.getDataList()["ShowNextDnsProfilesModel"] as Pair<*, *>?)?.second as ShowNextDnsProfilesModel)
                        .composeBase()
            }
            else {
                commandDispatchersPool.getDispatcher(deviceModel)
                        .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/nextdns/profiles/profiles", CommandType.GET)) }
                        .map { response ->
                            gson.fromJson(response, ShowNextDnsProfilesModel::class.java).also {
                                inRamStorage.add("ShowNextDnsProfilesModel", it)
                            }
                        }
                        .singleOrError()
                        .composeBase()
            }


    /**
     * Same fetch-and-store flow as getRcSkyNds, for the safedns rc path.
     */
    fun getRcSafeNds() = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/rc/safedns", CommandType.GET)) }
            .map { response ->
                gson.fromJson(response, ShowRcSafeDnsModel::class.java).also {
                    inRamStorage.add("ShowRcSafeDnsModel", it)
                }
            }
            .singleOrError()
            .composeBase()

    /**
     * Same cache rule as getSkyDnsEngineData, but checks the ShowSafeDnsProfilesModel key and
     * type.
     */
    fun getSafeDnsEngineData() =
            if (inRamStorage.getDataList().containsKey("ShowSafeDnsProfilesModel") && (inRamStorage.getDataList()["ShowSafeDnsProfilesModel"] as Pair<*,*>).first as Long >= System.currentTimeMillis() &&
                    ((inRamStorage.getDataList()["ShowSafeDnsProfilesModel"] as Pair<*, *>?)?.second is ShowSafeDnsProfilesModel)){
                Single.just((inRamStorage.getDataList()["ShowSafeDnsProfilesModel"] as Pair<*, *>?)?.second as ShowSafeDnsProfilesModel)
                        .composeBase()
            }
            else {
                commandDispatchersPool.getDispatcher(deviceModel)
                            .flatMap { commandDispatcher -> commandDispatcher.sendCommand(CommandBuilder("", "/rci/show/safedns/profiles/profiles", CommandType.GET)) }
                            .map { response ->
                                gson.fromJson(response, ShowSafeDnsProfilesModel::class.java).also {
                                    inRamStorage.add("ShowSafeDnsProfilesModel", it)
                                }
                            }
                            .singleOrError()
                            .composeBase()
            }

    /**
     * Builds the state only from the nextdns rc data, with no userinfo request; getRcNextNds also
     * caches the rc model as a side effect.
     */
    fun getNextDnsState() = getRcNextNds()
            .map {
                // The second argument is true when the auth token is missing or empty. Comment and
                // token fall back to "", and an empty ShowDnsUserInfoModel stands in for userinfo.
                DnsStateModel(
                        false,
                        it.authtoken?.authtoken.isNullOrEmpty(),
                        it.authtoken?.comment ?: "",
                        "",
                        it.authtoken?.authtoken ?: "",
                        ShowDnsUserInfoModel())
            }

    /**
     * Sends one POST batch so that both answers come back together. getResByPos(0) reads the
     * userinfo reply and getResByPos(1) reads the rc reply.
     */
    fun getDnsState(engine : Filter.EngineType) = commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(MultiCommandBuilder(CommandType.POST).also { multiCommandBuilder ->
                    multiCommandBuilder.addCommand(CommandBuilder("show").addCommand(CommandBuilder(engine.code).addCommand(CommandBuilder("userinfo"))))
                    // The rc request must stay second, because the parsing below reads it by
                    // position 1; reordering the addCommand calls would swap the parsed replies.
                    multiCommandBuilder.addCommand(CommandBuilder("show").addCommand(CommandBuilder("rc").addCommand(CommandBuilder(engine.code))))
                }, true)
            }
            .map { response ->
                gson.fromJson(response.getResByPos(0)["show"].asJsonObject[engine.code].asJsonObject["userinfo"], ShowDnsUserInfoModel::class.java)
                        .let {
                            // First argument: true when any assign entry carries NETWORK_FAILED.
                            // Second argument: true when any of the four userinfo error codes is
                            // present, or plan is null, or the network failed. For example, a
                            // non-null plan with no listed codes gives false.
                            DnsStateModel(
                                    it.assign.any { item -> item.code == DnsErrorCode.NETWORK_FAILED.code },
                                    it.assign.any { item -> item.code == DnsErrorCode.NO_USERINFO_SKYDNS.code ||
                                            item.code == DnsErrorCode.NO_USERINFO_SAFEDNS.code ||
                                            item.code == DnsErrorCode.WRONG_USERINFO_SKYDNS.code ||
                                            item.code == DnsErrorCode.WRONG_USERINFO_SAFEDNS.code
                                    } || !(it.plan != null && !it.assign.any { item -> item.code == DnsErrorCode.NETWORK_FAILED.code }),
                                    when (engine) {
                                        // Only SKYDNS and SAFEDNS take a login from the rc reply,
                                        // and other engines get "". The rc JSON is parsed again
                                        // separately for the password.
                                        Filter.EngineType.SKYDNS -> gson.fromJson(response.getResByPos(1)["show"].asJsonObject["rc"].asJsonObject[engine.code], ShowRcSkyDnsModel::class.java).login
                                        Filter.EngineType.SAFEDNS -> gson.fromJson(response.getResByPos(1)["show"].asJsonObject["rc"].asJsonObject[engine.code], ShowRcSafeDnsModel::class.java).login
                                        else -> ""
                                    } ?: "",
                                    when (engine) {
                                        Filter.EngineType.SKYDNS -> gson.fromJson(response.getResByPos(1)["show"].asJsonObject["rc"].asJsonObject[engine.code], ShowRcSkyDnsModel::class.java).password
                                        Filter.EngineType.SAFEDNS -> gson.fromJson(response.getResByPos(1)["show"].asJsonObject["rc"].asJsonObject[engine.code], ShowRcSafeDnsModel::class.java).password
                                        else -> ""
                                    } ?: "",
                                    "",
                                    it)
                        }
            }
            .singleOrError()
            .composeBase()

    /**
     * Clears the assignment by saving an empty token and profile name; the segment-default flag
     * keeps its default of false.
     */
    private fun resetDns(engine: Filter.EngineType, mac: String, iface: String, fpUid: String) =
            saveDns(engine, "", "", mac, iface, fpUid)

    /**
     * Runs two saves in sequence. On the backend path the first clears the profile through
     * familyProfilesManager.resetDns, and the second calls setDns with an empty token and comment.
     * On the router path both calls send the same command, because saveOnRouter ignores the flag.
     */
    fun setSegmentDefaultDns(engine: Filter.EngineType, mac: String, ifaceId: String, fpUid: String)
            = resetDns(engine, mac, ifaceId, fpUid)
            .andThen(saveDns(engine, "", "", mac, ifaceId, fpUid, true))

    /**
     * Chooses the target by which identifier is non-empty, and the router branch wins when both a
     * mac or ifaceId and an fpUid are given.
     */
    fun saveDns(engine: Filter.EngineType, token: String, profileHumanName: String, mac: String, ifaceId: String, fpUid: String, setSegmentDefault: Boolean = false) =
            when {
                // Here token, engine, mac and ifaceId decide the command, while profileHumanName
                // and setSegmentDefault are not used.
                mac.isNotEmpty() || ifaceId.isNotEmpty() -> saveOnRouter(engine, token, mac, ifaceId)
                // Reached only when both mac and ifaceId are empty.
                fpUid.isNotEmpty() -> saveOnBackend(engine, token, profileHumanName, fpUid, setSegmentDefault)
                else -> Completable.error(RuntimeException("Warning, unknown source caller"))
            }



    /**
     * isSegmentDefault is checked first, so a non-empty token is ignored when the flag is set.
     * With no flag and an empty token, the profile's DNS is reset instead of set.
     */
    private fun saveOnBackend(engine: Filter.EngineType, token: String, comment: String, fpUid: String, isSegmentDefault: Boolean) =
            if (isSegmentDefault) familyProfilesManager.setDns(fpUid, engine.code, "", "")
            else if (token.isNotEmpty()) familyProfilesManager.setDns(fpUid, engine.code, token, comment)
            else familyProfilesManager.resetDns(fpUid)


    /**
     * The mac is used only when mac is non-empty and iface is empty; otherwise iface is sent even
     * if it is empty. For example, mac "aa" with iface "x" sends iface "x".
     */
    private fun saveOnRouter(engine: Filter.EngineType, token: String, mac: String, iface: String) =
        commandDispatchersPool.getDispatcher(deviceModel)
                .flatMap { commandDispatcher ->
                  val macOrIface = if (mac.isNotEmpty() && iface.isEmpty()) mac else iface
                  // The assign parameters and the config save travel in one POST batch, with the
                  // save placed after the change.
                  commandDispatcher.sendCommand(MultiCommandBuilder(CommandType.POST).also { multiCommandBuilder ->
                      multiCommandBuilder.addCommand(
                          CommandBuilder(engine.code).addParams("assign", CommandBuilder().apply {
                              // A non-empty token is sent as the token parameter; an empty one
                              // switches the assign command to addNoTrueParam instead.
                              if (token.isNotEmpty()) addParam("token", token)
                              else {
                                  addNoTrueParam()
                              }
                              // This repeats the condition used for macOrIface, so the parameter
                              // name, host or iface, always matches the value chosen.
                              addParam(if (mac.isNotEmpty() && iface.isEmpty()) "host" else "iface",
                                      macOrIface)
                          })
                      )
                      // Adding the save last means it runs after the assignment in the same batch.
                      multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                  })
                }
                .firstOrError()
                .ignoreElement()
                .composeBase()

    /**
     * Engines that are not paid complete at once without contacting the router. NEXTDNS clears its
     * auth token, and every other paid engine goes through setUserInfo with an empty login and
     * password.
     */
    fun logout(engine: Filter.EngineType) = if (!engine.isPaid()) Completable.complete().composeBase()
    else
        if (engine == Filter.EngineType.NEXTDNS) commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(MultiCommandBuilder().also { multiCommandBuilder ->
                    multiCommandBuilder.addCommand(CommandBuilder("nextdns").addCommand(CommandBuilder("authtoken").addNoTrueParam()))
                    // The config save follows the token change in the same batch, as in the other
                    // write methods.
                    multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                })
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()
        else setUserInfo(engine, "", "")

    /**
     * For engines that are not paid, this returns a plain Completable.complete() without
     * composeBase, unlike logout's branch for the same case.
     */
    fun setUserInfo(engine: Filter.EngineType, login: String, psw: String) = if (!engine.isPaid()) Completable.complete()
    else commandDispatchersPool.getDispatcher(deviceModel)
            .flatMap { commandDispatcher ->
                commandDispatcher.sendCommand(MultiCommandBuilder().also { multiCommandBuilder ->
                    if (engine == Filter.EngineType.NEXTDNS) multiCommandBuilder.addCommand(CommandBuilder("nextdns").addCommand(CommandBuilder("authenticate").addParam("login", login).addParam("password", psw)))
                    else multiCommandBuilder.addCommand(CommandBuilder(engine.code).addParam("login", login).addParam("password", psw))
                    // NEXTDNS nests login and password under an authenticate subcommand, while
                    // other engines take them directly on the engine command; either way the save
                    // is added after.
                    multiCommandBuilder.addCommand(SystemConfigSaveCommand())
                })
            }
            .firstOrError()
            .ignoreElement()
            .composeBase()
}
