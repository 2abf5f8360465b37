/*
 * Reads the router's DNS proxy filter state, turns it into display text and per-segment lists, and
 * writes a new filter engine back. Data comes either as raw JSON that Gson parses, fetched through
 * the device's command dispatcher, or from PublicDnsManager and PaidDnsManager. Engine-specific
 * lookups match a host MAC or interface id to a profile, preset or token, and AndroidStringManager
 * turns the match into readable names. loadSegmentsInfo joins the interfaces, assignments and
 * profile lists into one SegmentModel per segment. saveDnsEngine updates the family profiles
 * first, then posts the engine change and a config save as one batch.
 */
package com.beldebex.knext.managers.contentFilters

import com.google.gson.Gson
import com.beldebex.knext.R
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.commands.command.CommandType
import com.beldebex.knext.commands.command.base.SystemConfigSaveCommand
import com.beldebex.knext.commands.command.base.builder.CommandBuilder
import com.beldebex.knext.commands.command.base.builder.MultiCommandBuilder
import com.beldebex.knext.helpers.ktExtensions.getSegmentNameForDisplay
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.router.dns.DnsProxyModel
import com.beldebex.knext.models.router.dns.Filter.EngineType
import com.beldebex.knext.models.show.dnsProxy.getProfile
import com.beldebex.knext.models.show.dnsProxy.ShowNextDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcNextDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSafeDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSkyDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowSafeDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowSkyDnsProfilesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.model.SegmentModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Every dependency is constructor-injected and held in a read-only property, so the class keeps no
 * mutable state of its own and each call starts fresh requests.
 */
class DnsManager @Inject constructor(
        private val deviceModel: DeviceModel
        , private val commandDispatchersPool: ICommandDispatchersPool
        , private val deviceInterfacesControlManager: DeviceInterfacesControlManager
        , private val gson: Gson
        , private val androidStringManager: AndroidStringManager
        , private val publicDnsManager: PublicDnsManager
        , private val paidDnsManager: PaidDnsManager
        , private val familyProfilesManager: FamilyProfilesManager
) {

    /**
     * Sends a GET for /rci/dns-proxy through the dispatcher bound to deviceModel and parses the
     * reply with Gson. singleOrError makes the call fail if the response stream emits no item or
     * more than one. The work runs on the io scheduler and the result arrives on the Android main
     * thread.
     */
    fun getDnsProxyData(): Single<DnsProxyModel> =
            commandDispatchersPool
                    .getDispatcher(deviceModel)
                    .flatMap {
                        it.sendCommand(
                                CommandBuilder("", "/rci/dns-proxy", CommandType.GET)
                        )
                    }
                    .map { gson.fromJson(it, DnsProxyModel::class.java) }
                    .singleOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * The first non-empty key wins, checked in the order mac, ifaceId, fpUid. For example, mac
     * "aa" with ifaceId "Home" only checks the host assignments. With fpUid alone, the given
     * profileOrPreset is returned unchanged and no request is made. If all three are empty, the
     * Single fails with a RuntimeException.
     */
    fun getProfileOrPreset(mac: String, ifaceId: String, fpUid: String, profileOrPreset: String): Single<String> {
        return when {
            mac.isNotEmpty() -> {
                // A missing host model gives "" rather than an error, so callers get an empty
                // string when no assignment data exists.
                publicDnsManager.getProxyFilterAssign().map {
                    it.hostModel?.getPresetOrProfile(mac) ?: ""
                }
            }
            ifaceId.isNotEmpty() -> {
                publicDnsManager.getProxyFilterAssign().map {
                    it.interfaceModel?.getPresetOrProfile(ifaceId) ?: ""
                }
            }
            fpUid.isNotEmpty() -> {
                Single.just(profileOrPreset)
            }
            else -> Single.error(RuntimeException("Warning, unknown source caller"))
        }
    }

    /**
     * Fetches a fresh proxy model on each call, then resolves the label from it. The mac and
     * interface precedence is the same as in getProfileOrPreset.
     */
    fun getProfileNameOrStatus(mac: String, ifaceId: String): Single<String> =
            getDnsProxyData()
                    .flatMap { getDnsFilterHumanName(it, mac, ifaceId) }

    /**
     * The label is the engine's localized name, usually followed by ", " and a profile name or the
     * segment-default text. A disabled proxy always yields the disabled text, whatever the engine.
     */
    private fun getDnsFilterHumanName(dnsProxy: DnsProxyModel, mac: String, iFaceId: String): Single<String> =
            when {
                dnsProxy.isEnabled -> {
                    val dnsEngine = dnsProxy.filter?.engine
                    val profileName =
                            when {
                                // If several entries name the same host, lastOrNull picks the last
                                // one. A profile assignment is tried before a preset assignment,
                                // and no match gives "".
                                mac.isNotEmpty() -> {
                                    (dnsProxy.filter?.assign?.host?.profile?.lastOrNull { hostProfile -> hostProfile.host == mac }?.profile)
                                            ?: (dnsProxy.filter?.assign?.host?.preset?.lastOrNull { hostPreset -> hostPreset.host == mac }?.preset)
                                            ?: ""
                                }
                                // This follows the same last-match and profile-before-preset order
                                // as the host case, but compares the interface field against
                                // iFaceId.
                                iFaceId.isNotEmpty() -> {
                                    //todo проверить ифейс
                                    (dnsProxy.filter?.assign?.iFace?.profile?.lastOrNull { hostProfile -> hostProfile.iFace == iFaceId }?.profile)
                                            ?: (dnsProxy.filter?.assign?.iFace?.preset?.lastOrNull { hostPreset -> hostPreset.iFace == iFaceId }?.preset)
                                            ?: ""
                                }
                                else -> ""
                            }

                    // dnsEngine is nullable, so a missing filter or engine falls through to the
                    // else branch and shows the disabled text, as DISABLED does.
                    when (dnsEngine) {
                        EngineType.PUBLIC -> {
                            // An empty profile name skips the public engine request and goes
                            // straight to "<engine>, <segment default>".
                            if (profileName.isEmpty()) {
                                Single.just(androidStringManager.getString(dnsEngine.humanNameResId) + ", " + androidStringManager.getString(R.string.dnsManager_filterState_segmentDefault))
                            } else
                            publicDnsManager.getPublicEngineData().flatMap { publicDns ->
                                // a found entry is shown with its description; an entry without one counts as no match
                                val name: String? =
                                        publicDns.showDnsProxyFilterProfileModel?.profile?.entries?.firstOrNull { it.key == profileName }?.let { it.value.description }
                                                ?: publicDns.showDnsProxyFilterPresets?.presets?.entries?.firstOrNull { it.key == profileName }?.let { it.value.shortDescription }
                                // For example, with the PUBLIC engine and a profile name that
                                // matches no profile or preset key, name is null and the result is
                                // the engine name plus the segment-default text.
                                val answer = androidStringManager.getString(dnsEngine.humanNameResId) + ", " + (name
                                        ?: androidStringManager.getString(R.string.dnsManager_filterState_segmentDefault))
                                Single.just(answer)
                            }
                        }
                        // The interceptor engine has no per-host or per-interface profile lookup,
                        // so the label is only the engine name.
                        EngineType.INTERCEPTOR -> Single.just(androidStringManager.getString(dnsEngine.humanNameResId))
                        EngineType.SKYDNS -> {
                            // Both requests must succeed before the BiFunction runs. The first
                            // assignment whose interface or host matches yields a token. The
                            // profile whose token text equals it supplies its map key as the name.
                            // If that fails, the description of the proxy filter profile keyed by
                            // profileName is used instead.
                            Single.zip(paidDnsManager.getRcSkyNds(), paidDnsManager.getSkyDnsEngineData(),
                                    BiFunction<ShowRcSkyDnsModel, ShowSkyDnsProfilesModel, String> { it1, it2 ->
                                        val tokenName = it1.assign?.firstOrNull { (iFaceId.isNotEmpty() && it.iface == iFaceId) || (mac.isNotEmpty() && it.host == mac) }?.token?.toString()
                                                ?: ""
                                        val name: String? =
                                                it2.profile?.entries?.firstOrNull { it.value.token.toString() == tokenName }?.key
                                                        ?: dnsProxy.filter?.profile?.entries?.firstOrNull { it.key == profileName }?.value?.description
                                        androidStringManager.getString(dnsEngine.humanNameResId) + ", " + (name
                                                ?: androidStringManager.getString(R.string.dnsManager_filterState_segmentDefault))
                                    })
                                    .onErrorResumeNext {
                                        // A failure in either paid-engine request is swallowed,
                                        // and the label falls back to the bare engine name instead
                                        // of an error.
                                        Single.just(androidStringManager.getString(dnsEngine.humanNameResId))
                                    }
                        }
                        EngineType.NEXTDNS -> {
                            // NextDNS assignment tokens are already strings, so they are used
                            // directly. The other paid engines convert theirs with toString.
                            Single.zip(paidDnsManager.getRcNextNds(), paidDnsManager.getNextDnsEngineData(),
                                    BiFunction<ShowRcNextDnsModel, ShowNextDnsProfilesModel, String> { it1, it2 ->
                                        val tokenName = it1.assign?.firstOrNull { (iFaceId.isNotEmpty() && it.iface == iFaceId) || (mac.isNotEmpty() && it.host == mac) }?.token
                                                ?: ""
                                        val name: String? =
                                                it2.profile?.entries?.firstOrNull { it.value.token.toString() == tokenName }?.key
                                                        ?: dnsProxy.filter?.profile?.entries?.firstOrNull { it.key == profileName }?.value?.description
                                        androidStringManager.getString(dnsEngine.humanNameResId) + ", " + (name
                                                ?: androidStringManager.getString(R.string.dnsManager_filterState_segmentDefault))
                                    })
                                    .onErrorResumeNext {
                                        Single.just(androidStringManager.getString(dnsEngine.humanNameResId))
                                    }
                        }
                        EngineType.SAFEDNS -> {
                            // The SafeDNS lookup follows the same token-then-description fallback
                            // as the SkyDNS branch.
                            Single.zip(paidDnsManager.getRcSafeNds(), paidDnsManager.getSafeDnsEngineData(),
                                    BiFunction<ShowRcSafeDnsModel, ShowSafeDnsProfilesModel, String> { it1, it2 ->
                                        val tokenName = it1.assign?.firstOrNull { (iFaceId.isNotEmpty() && it.iface == iFaceId) || (mac.isNotEmpty() && it.host == mac) }?.token?.toString()
                                                ?: ""
                                        val name: String? =
                                                it2.profile?.entries?.firstOrNull { it.value.token.toString() == tokenName }?.key
                                                        ?: dnsProxy.filter?.profile?.entries?.firstOrNull { it.key == profileName }?.value?.description
                                        androidStringManager.getString(dnsEngine.humanNameResId) + ", " + (name
                                                ?: androidStringManager.getString(R.string.dnsManager_filterState_segmentDefault))

                                    })
                                    .onErrorResumeNext {
                                        Single.just(androidStringManager.getString(dnsEngine.humanNameResId))
                                    }
                        }
                        else -> Single.just(androidStringManager.getString(R.string.dnsManager_filterState_disabled))
                    }
                }
                else -> Single.just(androidStringManager.getString(R.string.dnsManager_filterState_disabled))
            }

    /**
     * Logging out is delegated entirely to PaidDnsManager for the given engine.
     */
    fun logout(engine: EngineType): Completable =
            paidDnsManager.logout(engine)

    /**
     * Returns (interface id, profile id or token) pairs. For PUBLIC, interface profiles come
     * before interface presets, and a missing iFace becomes "". For the paid engines, entries
     * without an interface are dropped, so host-only assignments never appear. Any other engine
     * yields an empty list.
     */
    private fun getDnsAssignList(engine: EngineType): Single<List<Pair<String, String>>> =
            when (engine) {
                EngineType.PUBLIC ->
                    publicDnsManager.getProxyFilterAssign().map {
                        val profileList = it.interfaceModel?.profile?.map { Pair(it.iFace ?: "", it.getProfile()) }
                                ?: listOf()
                        val presetList = it.interfaceModel?.preset?.map { Pair(it.iFace ?: "", it.getProfile()) }
                                ?: listOf()
                        // The order matters because loadSegmentsInfo takes the first pair for a
                        // segment, so a profile assignment hides a preset assignment for the same
                        // interface.
                        profileList + presetList
                        //todo взять из хостов
                    }
                EngineType.SKYDNS ->
                    paidDnsManager.getRcSkyNds().map {
                        // Entries with a null or empty iface are removed before mapping. A null
                        // token becomes "", which then matches no real token in getDnsProfileList.
                        it.assign?.filter { !it.iface.isNullOrEmpty() }?.map { Pair(it.iface ?: "", it.token?.toString() ?: "") }
                                ?: emptyList()
                        //todo взять из хостов
                    }
                EngineType.NEXTDNS ->
                    paidDnsManager.getRcNextNds().map {
                        it.assign?.filter { !it.iface.isNullOrEmpty() }?.map { Pair(it.iface ?: "", it.token ?: "") }
                                ?: emptyList()
                    }
                //todo взять из хостов
                EngineType.SAFEDNS ->
                    paidDnsManager.getRcSafeNds().map {
                        it.assign?.filter { !it.iface.isNullOrEmpty() }?.map { Pair(it.iface ?: "", it.token?.toString() ?: "") }
                                ?: emptyList()
                    }
                //todo проверить interceptor
                else -> Single.just(emptyList())
            }

    /**
     * Returns (id, display name) pairs that line up with the ids from getDnsAssignList. For
     * PUBLIC, profiles use their map key and description, while presets use their id field and
     * short description. For the paid engines, the token text is the id and the map key is the
     * name. Other engines yield an empty list.
     */
    private fun getDnsProfileList(engine: EngineType): Single<List<Pair<String, String>>> =
            when (engine) {
                EngineType.PUBLIC -> publicDnsManager.getPublicEngineData().map {
                    val profileList = it.showDnsProxyFilterProfileModel?.profile?.entries?.map { Pair(it.key, it.value.description ?: "") }
                            ?: listOf()
                    // Preset ids are taken from the value's id field, not from the map key, and a
                    // missing id becomes "".
                    val presetList = it.showDnsProxyFilterPresets?.presets?.entries?.map { Pair(it.value.id ?: "", it.value.shortDescription ?: "") }
                            ?: listOf()
                    profileList + presetList
                }
                EngineType.SKYDNS -> paidDnsManager.getSkyDnsEngineData().map {
                    // Unlike PUBLIC, the map key here is the display name and the token is the
                    // lookup id, because paid assignments reference profiles by token.
                    it.profile?.entries?.map { Pair(it.value.token?.toString() ?: "", it.key) } ?: listOf()
                }
                EngineType.NEXTDNS -> paidDnsManager.getNextDnsEngineData().map {
                    it.profile?.entries?.map { Pair(it.value.token ?: "", it.key) } ?: listOf()
                }
                EngineType.SAFEDNS -> paidDnsManager.getSafeDnsEngineData().map {
                    it.profile?.entries?.map { Pair(it.value.token?.toString() ?: "", it.key) } ?: listOf()
                }
                //todo интерсепторы?
                else -> Single.just(emptyList())
            }

    /**
     * Runs three requests in parallel and fails if any one fails. Each interface segment first
     * looks up its profile id by segment name, then looks up the name for that id. For example,
     * assignments [("Home","t1")] and profiles [("t1","Kids")] turn segment "Home" into a
     * SegmentModel with profileName "Kids" and profileId "t1".
     */
    fun loadSegmentsInfo(engine: EngineType): Single<List<SegmentModel>> =
            Single.zip(
                    deviceInterfacesControlManager.getInterfaces(deviceModel).singleOrError(),
                    getDnsAssignList(engine),
                    getDnsProfileList(engine),
                    Function3<InterfacesList, List<Pair<String, String>>, List<Pair<String, String>>, List<SegmentModel>> { interfacesList, interfaceIdProfileIdList, profileIdNameList ->
                        return@Function3 interfacesList.segments.map { segment ->
                            val profileId = interfaceIdProfileIdList.firstOrNull { it.first == segment.name }?.second ?: ""
                            // When no profile entry matches the id, the segment shows the
                            // system-default text. A segment with no assignment also gets
                            // profileId "".
                            val profileName = profileIdNameList.firstOrNull { it.first == profileId }?.second
                                    ?: androidStringManager.getString(R.string.fragment_content_filter_edit_system_default)
                            SegmentModel(
                                    segment.name,
                                    segment.getSegmentNameForDisplay(androidStringManager), // human name
                                    profileName,
                                    profileId
                            )
                        }
                    }
            )

    /**
     * The family profiles are updated first: DISABLED resets their DNS, and any other engine makes
     * its code the segment default. The router command is only sent after that Completable
     * finishes. If the profile update fails, the engine is not changed.
     */
    fun saveDnsEngine(engine: EngineType): Completable =
            (when (engine) {
                EngineType.DISABLED -> familyProfilesManager.resetDnsOnAllFamilyProfiles()
                else -> familyProfilesManager.setSegmentDefaultDnsOnAllFamilyProfiles(engine.code)
            }).andThen(
                    commandDispatchersPool
                            .getDispatcher(deviceModel)
                            .flatMap {
                                // Builds one POST batch holding the nested dns-proxy, filter and
                                // engine command, so the device gets the engine change and the
                                // save together.
                                MultiCommandBuilder(CommandType.POST).apply {
                                    addCommand(
                                            CommandBuilder("dns-proxy").apply {
                                                addCommand(
                                                        CommandBuilder("filter").apply {
                                                            addCommand(
                                                                    CommandBuilder("engine").apply {
                                                                        // Disabling sends the no-true parameter on the
                                                                        // engine node instead of an engine code.
                                                                        if (engine == EngineType.DISABLED)
                                                                            addNoTrueParam()
                                                                        else
                                                                            addParam("engine", engine.code)
                                                                    })
                                                        }
                                                )
                                            }
                                    )
                                    // The config save is added after the engine change, so the
                                    // save comes after the change within the same batch.
                                    // firstOrError then waits for one response, and ignoreElement
                                    // discards its content.
                                    addCommand(SystemConfigSaveCommand())
                                }.let { command ->
                                    it.sendCommand(command)
                                }
                            }
                            .firstOrError()
                            .ignoreElement()
            )
                    .composeBase()

}
