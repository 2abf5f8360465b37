/*
 * Reads and writes DNS content-filter settings for one device, either on the router through a
 * command dispatcher or on a family profile through FamilyProfilesManager. getPublicEngineData
 * sends one batched POST with two "show" requests, parses filter profiles and presets out of the
 * positional results, and caches the container in InRamStorage under the container class's simple
 * name. saveDns picks the target by which identifier is non-empty: a MAC or interface id goes to
 * the router, otherwise a family profile uid goes to the backend. resetDns and
 * setSegmentDefaultDns pass an empty profile through saveDns, and every public chain ends with
 * composeBase.
 */
package com.beldebex.knext.managers.contentFilters

import com.google.gson.Gson
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.DeviceHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.infrastructure.storage.InRamStorage
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.models.show.dnsProxy.ShowDnsProxyFilterAssignModel
import com.beldebex.knext.models.show.dnsProxy.ShowDnsProxyFilterPresets
import com.beldebex.knext.models.show.dnsProxy.ShowDnsProxyFilterProfileModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PublicDnsManager @Inject constructor(
        private val deviceModel: DeviceModel,
        private val commandDispatchersPool: ICommandDispatchersPool,
        private val familyProfilesManager: FamilyProfilesManager,
        private val gson: Gson,
        private val inRamStorage: InRamStorage
) {

    /**
     * Returns the cached container while its entry has not expired; otherwise it fetches from the
     * router and refreshes the cache.
     */
    fun getPublicEngineData(): Single<GetPublicEngineDataContainer> {
        // A storage entry is a pair whose first value is compared with the current time in
        // milliseconds as an expiry moment, and whose second value is the stored object.
        val cached = if (inRamStorage.getDataList().containsKey(GetPublicEngineDataContainer::class.java.simpleName)) {
            if (inRamStorage.getDataList()[GetPublicEngineDataContainer::class.java.simpleName]!!.first >= System.currentTimeMillis()) { // time is valid
                // The safe cast turns an entry of another type into null, which falls through to a
                // fresh fetch instead of failing.
                inRamStorage.getDataList()[GetPublicEngineDataContainer::class.java.simpleName]?.second as? GetPublicEngineDataContainer
            } else {
                null
            }
        } else {
            null
        }

        // Both the cached path and the fetched path go through composeBase, so callers get the
        // same chain either way. Results come back by position: 0 answers the "rc dns-proxy filter
        // profile" request and 1 answers the "dns-proxy filter presets" request, so reordering the
        // addCommand calls means changing the indexes below.
        return cached?.let { Single.just(it).composeBase() } ?: commandDispatchersPool.getDispatcher(deviceModel).flatMap {
            it.sendCommand(MultiCommandBuilder(CommandType.POST)
                    .addCommand(
                            CommandBuilder("show")
                                    .addCommand(
                                            CommandBuilder("rc")
                                                    .addCommand(
                                                            CommandBuilder("dns-proxy")
                                                                    .addCommand(
                                                                            CommandBuilder("filter")
                                                                                    .addCommand(
                                                                                            CommandBuilder("profile")
                                                                                    )
                                                                    )
                                                    )
                                    )
                    )
                    .addCommand(
                            CommandBuilder("show")
                                    .addCommand(
                                            CommandBuilder("dns-proxy")
                                                    .addCommand(
                                                            CommandBuilder("filter")
                                                                    .addCommand(
                                                                            CommandBuilder("presets").addParam("lang", DeviceHelper.getLocale().language)
                                                                    )
                                                    )
                                    )
                    )
            )
        }.map {
            // Presets are read from position 1 and profiles from position 0. A missing
            // intermediate key makes asJsonObject run on null and fails the Single, while a
            // missing last key only yields a null field, because Gson returns null for a null
            // element.
            GetPublicEngineDataContainer(
                    gson.fromJson(it.getResByPos(1).get("show")
                            .asJsonObject.get("dns-proxy")
                            .asJsonObject.get("filter")
                            .asJsonObject.get("presets"), ShowDnsProxyFilterPresets::class.java),
                    gson.fromJson(it.getResByPos(0).get("show")
                            .asJsonObject.get("rc")
                            .asJsonObject.get("dns-proxy")
                            .asJsonObject.get("filter"), ShowDnsProxyFilterProfileModel::class.java)
            ).also { inRamStorage.add(GetPublicEngineDataContainer::class.java.simpleName, it) }
        }.singleOrError().composeBase()
    }

    /**
     * Passes an empty profile, so a family profile uid leads to familyProfilesManager.resetDns,
     * while a MAC or interface id leads to a router assignment sent with the no-true parameter
     * instead of a profile name.
     */
    fun resetDns(mac: String, ifaceId: String, fpUid: String) = saveDns("", profileHumanName = "", mac = mac, ifaceId = ifaceId, fpUid = fpUid)

    /**
     * Runs resetDns to completion before the second save. The setSegmentDefault flag is read only
     * on the backend path, so for a MAC or interface id both steps send the same router commands.
     */
    fun setSegmentDefaultDns(mac: String, ifaceId: String, fpUid: String) =
            resetDns(mac, ifaceId, fpUid).andThen(
                    saveDns("", profileHumanName = "", mac = mac, ifaceId = ifaceId, fpUid = fpUid, setSegmentDefault = true)
            )

    /**
     * A MAC or interface id takes precedence over fpUid. With all three empty, the result is an
     * error Completable rather than an exception thrown at call time.
     */
    fun saveDns(profile: String, isPreset: Boolean = false, profileHumanName: String, mac: String, ifaceId: String, fpUid: String, setSegmentDefault: Boolean = false): Completable =
            when {
                mac.isNotEmpty() || ifaceId.isNotEmpty() -> saveOnRouter(profile, isPreset, mac, ifaceId)
                fpUid.isNotEmpty() -> saveOnBackend(profile, profileHumanName, isPreset, fpUid, setSegmentDefault)
                else -> Completable.error(RuntimeException("Warning, unknown source caller"))
            }

    /**
     * isPreset only chooses the "profile" or "preset" type string that is passed to
     * FamilyProfilesManager.
     */
    private fun saveOnBackend(profile: String, profileHumanName: String, isPreset: Boolean = false, fpUid: String, setSegmentDefault: Boolean): Completable =
            if (setSegmentDefault) {
                // Segment default sends setDns with an empty profile and an empty name but keeps
                // the type string, unlike resetDns.
                familyProfilesManager.setDns(fpUid, if (!isPreset) "profile" else "preset", "", "")
            } else {
                if (profile.isNotEmpty())
                    familyProfilesManager.setDns(fpUid, if (!isPreset) "profile" else "preset", profile, profileHumanName)
                else
                    familyProfilesManager.resetDns(fpUid)// an empty profile resets the dns of the family profile
            }

    /**
     * Sends one batch that clears both the profile and the preset assignment, then writes the new
     * assignment, then saves the system config. Clearing both kinds first means the host or
     * interface ends up with only the newly chosen kind.
     */
    private fun saveOnRouter(profile: String, isPreset: Boolean = false, mac: String, ifaceId: String): Completable =
            commandDispatchersPool.getDispatcher(deviceModel).flatMap {
                // The MAC is used only when ifaceId is empty, so the interface wins when both are
                // given. For example, mac="aa", ifaceId="" gives "host" and "aa", while mac="aa",
                // ifaceId="br1" gives "interface" and "br1".
                val xMac = if (mac.isNotEmpty() && ifaceId.isEmpty()) mac else ifaceId
                val xHostOrInterface = if (mac.isNotEmpty() && ifaceId.isEmpty()) "host" else "interface"
                // Names both the command key and the parameter key of the final assignment, so a
                // preset is written under "preset" and a profile under "profile".
                val xProfileOrPreset = if (!isPreset) "profile" else "preset"

                // The commands run in the order they are added. firstOrError takes only the first
                // response, and ignoreElement drops its content, so the Completable reports only
                // success or failure.
                it.sendCommand(MultiCommandBuilder(CommandType.POST)
                        // reset profile
                        .addCommand(
                                CommandBuilder("dns-proxy")
                                        .addCommand(
                                                CommandBuilder("filter")
                                                        .addCommand(

                                                                CommandBuilder("assign")
                                                                        .addCommand(CommandBuilder(xHostOrInterface).addCommand(CommandBuilder("profile").addParam(xHostOrInterface, xMac).addNoTrueParam()))

                                                        )
                                        )
                        )
                        // reset preset
                        .addCommand(
                                CommandBuilder("dns-proxy")
                                        .addCommand(
                                                CommandBuilder("filter")
                                                        .addCommand(

                                                                CommandBuilder("assign")
                                                                        .addCommand(CommandBuilder(xHostOrInterface).addCommand(CommandBuilder("preset").addParam(xHostOrInterface, xMac).addNoTrueParam()))

                                                        )
                                        )
                        )
                        // save dns
                        .addCommand(
                                CommandBuilder("dns-proxy")
                                        .addCommand(
                                                CommandBuilder("filter")
                                                        .addCommand(
                                                                CommandBuilder("assign")

                                                                        .addCommand(CommandBuilder(xHostOrInterface)
                                                                                .addParamsList(xProfileOrPreset,
                                                                                        listOf(
                                                                                                if (profile.isNotEmpty())
                                                                                                    CommandBuilder().addParam(xProfileOrPreset, profile).addParam(xHostOrInterface, xMac)
                                                                                                else
                                                                                                    CommandBuilder().addNoTrueParam().addParam(xHostOrInterface, xMac)
                                                                                        )
                                                                                )
                                                                        )
                                                        )
                                        )
                        )
                        .addCommand(SystemConfigSaveCommand())
                )
            }.firstOrError().ignoreElement().composeBase()


    /**
     * Reads the current filter assignments with a GET to the rci path and parses the whole
     * response body into the assignment model.
     */
    fun getProxyFilterAssign(): Single<ShowDnsProxyFilterAssignModel> =
            commandDispatchersPool.getDispatcher(deviceModel)
                    .flatMap {
                        // The empty first argument and the explicit path address this request by
                        // URL rather than by a nested command tree.
                        it.sendCommand(CommandBuilder("", "/rci/show/rc/dns-proxy/filter/assign", CommandType.GET))
                                .map {
                                    gson.fromJson(it, ShowDnsProxyFilterAssignModel::class.java)
                                }
                    }
                    .singleOrError()
                    .composeBase()

    /**
     * Holds the two parsed parts of getPublicEngineData and is also the object stored in the
     * cache. Both fields are nullable because Gson returns null when the matching JSON element is
     * absent.
     */
    data class GetPublicEngineDataContainer(
            val showDnsProxyFilterPresets: ShowDnsProxyFilterPresets?,
            val showDnsProxyFilterProfileModel: ShowDnsProxyFilterProfileModel?
    )
}
