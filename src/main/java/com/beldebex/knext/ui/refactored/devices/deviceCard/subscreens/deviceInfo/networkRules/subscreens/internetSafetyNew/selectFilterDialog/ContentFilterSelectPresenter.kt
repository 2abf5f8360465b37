/*
 * Builds and applies the DNS filter choice for one target: a host by mac, an interface by ifaceId,
 * or a profile by fpUid. On first attach the list shows a loading item. The presenter then zips
 * the proxy data with the current profile name and branches on the engine type: it lists public
 * presets, lists a paid engine's profiles, or shows one message for engines that offer no choices.
 * The whole load reruns whenever the engine-change stream emits. listItems is the shared state:
 * loaders replace it, click handlers flip isChecked in place and roll back on failure, and each
 * rebuild reports a readable filter name through dnsInteractor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog

import com.beldebex.knext.R
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor
import com.beldebex.knext.interactors.dns.DnsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PaidDnsManager
import com.beldebex.knext.managers.contentFilters.PublicDnsManager
import com.beldebex.knext.models.router.dns.DnsProxyModel
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.show.dnsProxy.ShowDnsProxyFilterPresets
import com.beldebex.knext.models.show.dnsProxy.ShowDnsProxyFilterProfileModel
import com.beldebex.knext.models.show.dnsProxy.ShowNextDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcNextDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSafeDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowRcSkyDnsModel
import com.beldebex.knext.models.show.dnsProxy.ShowSafeDnsProfilesModel
import com.beldebex.knext.models.show.dnsProxy.ShowSkyDnsProfilesModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.DividerItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.FilterItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.ProfileMessageItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper.TitleItem
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFilersScope

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Named

import moxy.InjectViewState

/**
 * The target is the first non-empty value of mac, ifaceId and fpUid, in that order, both in the
 * selected-profile lookups and in onFilterChange. For an fpUid target, profileOrPreset is used
 * directly as the selected paid profile id.
 */
@ContentFilersScope
@InjectViewState
class ContentFilterSelectPresenter @Inject constructor(
    private val androidStringManager: AndroidStringManager,
    private val publicDnsManager: PublicDnsManager,
    private val paidDnsManager: PaidDnsManager,
    private val dnsManager: DnsManager,
    private val dnsInteractor: DnsInteractor,
    private val dnsEngineChangeInteractor: DnsEngineChangeInteractor,
    private val deviceModel: DeviceModel,
    @Named("mac") private val mac: String = "",
    @Named("ifaceId") private val ifaceId: String = "",
    @Named("fpUid") private val fpUid: String = "",
    @Named("profileOrPreset") private val profileOrPreset: String = ""
) : BasePresenter<IContentFilterSelectScreen>() {

    /**
     * Set inside the zip in loadData before any list is built. Its filter profiles become the
     * shared profile rows and are matched against clicked ids.
     */
    private var dnsProxyModel: DnsProxyModel? = null
    /**
     * Assigned only when the PUBLIC engine loads, and read later by the click handler and the link
     * handler.
     */
    private var showDnsProxyFilterPresets: ShowDnsProxyFilterPresets? = null
    private var showDnsProxyFilterProfileModel: ShowDnsProxyFilterProfileModel? = null
    /**
     * Adapter positions passed to notifyItemChanged and to the item listeners index into this
     * list, so it must match exactly what was last sent to showData.
     */
    private var listItems = mutableListOf<ContentFilterSelectListItemWrapper>()
    /**
     * This is the engine last passed to loadEngine. It decides which manager saves a click and
     * which name prefixes the reported summary.
     */
    private var engine = Filter.EngineType.DISABLED

    /**
     * The loading item keeps the list from being empty until both data sources arrive. Both
     * subscriptions are disposed on destroy.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(androidStringManager.getString(R.string.fragment_content_filter_select_title))
        listItems = mutableListOf()
        listItems.add(ContentFilterSelectListItemWrapper.ProfileLoadingItem)
        viewState.showData(listItems)
        loadData()

        val dnsEngineUpdateObservable = dnsEngineChangeInteractor.dnsEngineUpdateObservable()

        addOnDestroyDisposable(
            dnsEngineUpdateObservable
                .doOnNext {
                    // Each emission rebuilds the list from scratch, so checked and expanded states
                    // come back from server data, not from the previous list.
                    loadData()
                }
                .doOnError(this::handleThrowable)
                .subscribe()
        )
    }

    /**
     * Single.zip waits for both the proxy data and the profile name. An error in either goes to
     * handleThrowable, and the loading item stays on screen.
     */
    private fun loadData() {
        val dnsProxyData = dnsManager.getDnsProxyData()

        val profileName = dnsManager.getProfileOrPreset(mac, ifaceId, fpUid, profileOrPreset)

        addOnDestroyDisposable(
            Single.zip(
                dnsProxyData,
                profileName,
                BiFunction { t1: DnsProxyModel, t2: String ->
                    dnsProxyModel = t1
                    // A proxy model with no filter is treated as DISABLED, which shows only a
                    // status message.
                    loadEngine(t1.filter?.engine ?: Filter.EngineType.DISABLED, t2)
                })
                .subscribe({ }, this::handleThrowable)
        )
    }

    /**
     * Records the engine first, because the loaders and notifyDnsChangeInterceptor read the field.
     * Paid engines zip their profile list with their assignment data, and if either request fails
     * the screen falls back to that engine's status message.
     */
    private fun loadEngine(dnsEngine: Filter.EngineType, profileOrPresetName: String) {
        engine = dnsEngine
        when (dnsEngine) {
            Filter.EngineType.PUBLIC -> loadPublicDns(profileOrPresetName)
            Filter.EngineType.SKYDNS -> {
                addOnDestroyDisposable(
                    paidDnsManager.getSkyDnsEngineData().zipWith(
                        paidDnsManager.getRcSkyNds(),
                        BiFunction<ShowSkyDnsProfilesModel, ShowRcSkyDnsModel, Unit> { skyDns, rcDns ->
                            loadSkyDns(rcDns, skyDns, profileOrPresetName)
                        })
                        .doOnError { showForFilter(Filter.EngineType.SKYDNS) }
                        .subscribe()
                )
            }
            Filter.EngineType.NEXTDNS -> {
                addOnDestroyDisposable(
                    paidDnsManager.getNextDnsEngineData().zipWith(
                        paidDnsManager.getRcNextNds(),
                        BiFunction<ShowNextDnsProfilesModel, ShowRcNextDnsModel, Unit> { next, rcDns ->
                            loadNextDns(rcDns, next, profileOrPresetName)
                        })
                        .doOnError { showForFilter(Filter.EngineType.NEXTDNS) }
                        .subscribe()
                )
            }
            // showForFilter has no SAFEDNS case, so a SafeDNS load error shows the disabled-state
            // text.
            Filter.EngineType.SAFEDNS -> {
                addOnDestroyDisposable(
                    paidDnsManager.getSafeDnsEngineData().zipWith(
                        paidDnsManager.getRcSafeNds(),
                        BiFunction<ShowSafeDnsProfilesModel, ShowRcSafeDnsModel, Unit> { next, rcDns ->
                            loadSafeDns(rcDns, next, profileOrPresetName)
                        })
                        .doOnError { showForFilter(Filter.EngineType.SAFEDNS) }.subscribe()
                )
            }
            Filter.EngineType.INTERCEPTOR -> showForFilter(Filter.EngineType.INTERCEPTOR)
            Filter.EngineType.DISABLED -> showForFilter(Filter.EngineType.DISABLED)
        }
    }

    /**
     * Chooses the reset row label: the segment default when mac or fpUid is set, otherwise the
     * system default. An ifaceId-only target also gets the system default.
     */
    private fun getResetFilterText(): String {
        return androidStringManager.getString(
            if (mac.isNotEmpty() || fpUid.isNotEmpty()) {
                R.string.fragment_content_filter_select_segment_default
            } else {
                R.string.fragment_content_filter_select_system_default
            }
        )
    }

    /**
     * Finds the selected profile id by matching assignment entries: host against mac, or iface
     * against ifaceId, with the token turned into a string. For example, mac "aa" with an
     * assignment {host "aa", token 5} gives "5", and the profile whose token is 5 is checked.
     */
    private fun loadSafeDns(
        showRcSafeDnsModel: ShowRcSafeDnsModel,
        showSafeDnsProfilesModel: ShowSafeDnsProfilesModel,
        profileOrPresetName: String
    ) {
        listItems = mutableListOf()
        val selectedProfileId = when {
            mac.isNotEmpty() -> {
                showRcSafeDnsModel
                    .assign?.firstOrNull { it.host == mac }?.token?.toString() ?: ""
            }
            ifaceId.isNotEmpty() -> {
                showRcSafeDnsModel
                    .assign?.firstOrNull { it.iface == ifaceId }?.token?.toString() ?: ""

            }
            fpUid.isNotEmpty() -> {
                profileOrPreset
            }
            else -> ""
        }
        // The reset row is checked only when neither a proxy profile name nor a paid token is
        // selected.
        addDnsProfilesAndSegmentDefaultItems(listItems,
            profileOrPresetName,
            profileOrPresetName.isEmpty() && selectedProfileId.isEmpty())
        listItems.add(TitleItem(androidStringManager.getString(engine.humanNameResId)))
        // Each profile map entry adds its key as the label and its token as the id, followed by a
        // divider; the final divider is dropped just below.
        showSafeDnsProfilesModel.profile?.forEach { profiles ->
            listItems.add(
                FilterItem(
                    (profiles.value.token?.toString() ?: ""),
                    profiles.key,
                    isChecked = (profiles.value.token?.toString() == selectedProfileId)
                )
            )
            listItems.add(DividerItem)
        }
        if (listItems.lastOrNull() is DividerItem) {
            listItems.removeAt(listItems.lastIndex)
        }
        viewState.showData(listItems)
        // Reporting runs after showData so that the summary is read from the rows just built.
        notifyDnsChangeInterceptor()
    }

    /**
     * Works like loadSafeDns, but the NextDNS token is already a string. A null token makes equals
     * return false, so such a row is never checked.
     */
    private fun loadNextDns(
        showRcNextDnsModel: ShowRcNextDnsModel,
        showNextDnsProfilesModel: ShowNextDnsProfilesModel,
        profileOrPresetName: String
    ) {
        listItems = mutableListOf()

        val selectedProfileId = when {
            mac.isNotEmpty() -> {
                showRcNextDnsModel
                    .assign?.firstOrNull { it.host == mac }?.token ?: ""
            }
            ifaceId.isNotEmpty() -> {
                showRcNextDnsModel
                    .assign?.firstOrNull { it.iface == ifaceId }?.token ?: ""

            }
            fpUid.isNotEmpty() -> {
                profileOrPreset
            }
            else -> ""
        }

        addDnsProfilesAndSegmentDefaultItems(listItems,
            profileOrPresetName,
            profileOrPresetName.isEmpty() && selectedProfileId.isEmpty())
        listItems.add(TitleItem(androidStringManager.getString(engine.humanNameResId)))
        showNextDnsProfilesModel.profile?.forEach { profile ->
            listItems.add(
                FilterItem(
                    profile.value.token ?: "",
                    profile.key,
                    isChecked = (profile.value.token.equals(selectedProfileId))
                )
            )
            listItems.add(DividerItem)
        }

        if (listItems.lastOrNull() is DividerItem) {
            listItems.removeAt(listItems.lastIndex)
        }
        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }

    /**
     * The engine parameter shadows the field; the summary that is reported still uses the field.
     * The list holds no FilterItem, so paid engines report only the engine name.
     */
    private fun showForFilter(engine: Filter.EngineType) {
        listItems = mutableListOf()
        val text = when (engine) {
            Filter.EngineType.SKYDNS -> R.string.fragment_content_filter_select_filterState_skydns
            Filter.EngineType.NEXTDNS -> R.string.fragment_content_filter_select_filterState_nextdns
            Filter.EngineType.INTERCEPTOR -> R.string.fragment_content_filter_select_filterState_interceptor
            Filter.EngineType.DISABLED -> R.string.fragment_content_filter_select_filterState_disabled
            else -> R.string.fragment_content_filter_select_filterState_disabled
        }
        listItems
            .add(ProfileMessageItem(androidStringManager.getString(text)))
        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }


    /**
     * Adds the DNS-profiles title, then the reset row with id "", then one row per proxy filter
     * profile. Each profile row uses the map key as its id, shows its description or else the key,
     * and is checked when the key equals the current profile name.
     */
    private fun addDnsProfilesAndSegmentDefaultItems(
        items: MutableList<ContentFilterSelectListItemWrapper>,
        profileOrPresetName: String,
        segmentDefault: Boolean
    ) {
        items.add(TitleItem(androidStringManager.getString(R.string.fragment_content_filter_dnsProfiles)))
        items.add(
            FilterItem(
                "",
                getResetFilterText(),
                isChecked = segmentDefault
            )
        )
        dnsProxyModel?.filter?.profile?.forEach { profile ->
            items
                .add(FilterItem(profile.key,
                    profile.value.description ?: profile.key,
                    isChecked = profile.key == profileOrPresetName))
        }
    }

    /**
     * Works like loadSafeDns, with the SkyDNS assignment and profile models.
     */
    private fun loadSkyDns(
        showRcSkyDnsModel: ShowRcSkyDnsModel,
        skyDnsProfiles: ShowSkyDnsProfilesModel,
        profileOrPresetName: String
    ) {
        listItems = mutableListOf()

        val selectedProfileId = when {
            mac.isNotEmpty() -> {
                showRcSkyDnsModel
                    .assign?.firstOrNull { it.host == mac }?.token?.toString() ?: ""
            }
            ifaceId.isNotEmpty() -> {
                showRcSkyDnsModel
                    .assign?.firstOrNull { it.iface == ifaceId }?.token?.toString() ?: ""

            }
            fpUid.isNotEmpty() -> {
                profileOrPreset
            }
            else -> ""
        }
        addDnsProfilesAndSegmentDefaultItems(listItems,
            profileOrPresetName,
            profileOrPresetName.isEmpty() && selectedProfileId.isEmpty())
        // The engine-specific section is titled with the engine's readable name, and its rows come
        // after the shared profile rows.
        listItems.add(TitleItem(androidStringManager.getString(engine.humanNameResId)))
        //sky items
        skyDnsProfiles.profile?.forEach { profiles ->
            listItems.add(
                FilterItem(
                    (profiles.value.token?.toString() ?: ""),
                    profiles.key,
                    isChecked = (profiles.value.token?.toString() == selectedProfileId)
                )
            )

            listItems.add(DividerItem)
        }

        if (listItems.lastOrNull() is DividerItem) {
            listItems.removeAt(listItems.lastIndex)
        }
        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }


    /**
     * For PUBLIC, the reset row is checked when the current profile is "default" or empty. A load
     * error goes only to handleThrowable, so the loading item remains.
     */
    private fun loadPublicDns(profile: String) {
        addOnDestroyDisposable(
            publicDnsManager.getPublicEngineData()
                .doOnSuccess { engine ->
                    showDnsProxyFilterProfileModel = engine.showDnsProxyFilterProfileModel
                    // These stored models are what onFilterCLickListener and onItemLinkListener
                    // later search by id.
                    showDnsProxyFilterPresets = engine.showDnsProxyFilterPresets
                    listItems = mutableListOf()

                    addDnsProfilesAndSegmentDefaultItems(
                        listItems,
                        profile,
                        profile == "default" || profile.isEmpty())

                    // The presets title is added whenever the map exists, even if the map is
                    // empty.
                    if (engine.showDnsProxyFilterPresets?.presets != null) {

                        listItems.add(TitleItem(androidStringManager.getString(R.string.fragment_content_filter_select_presets)))

                        // A preset's id is value.id, or the map key when that is null. The row is
                        // checked when that id equals the current profile, and it shows a link
                        // only for a non-empty url.
                        engine.showDnsProxyFilterPresets?.presets?.forEach { (key, value) ->
                            listItems.add(
                                FilterItem(
                                    isChecked = profile == (value.id ?: key),
                                    id = value.id ?: key,
                                    name = value.shortDescription ?: "",
                                    desc = value.description ?: "",
                                    hasUrlLink = value.url.isNullOrEmpty().not()
                                )
                            )
                            listItems.add(DividerItem)
                        }
                    }


                    if (listItems.lastOrNull() is DividerItem) {
                        listItems.removeAt(listItems.lastIndex)
                    }
                    viewState.showData(listItems)
                    notifyDnsChangeInterceptor()
                }
                .doOnError(this::handleThrowable)
                .subscribe()
        )
    }


    /**
     * INTERCEPTOR and DISABLED report only the engine name. Other engines append the first checked
     * row, as "<engine name>, <row name>", so a checked proxy profile is reported ahead of a
     * checked paid profile listed below it.
     */
    private fun notifyDnsChangeInterceptor() {
        when (engine) {
            Filter.EngineType.INTERCEPTOR, Filter.EngineType.DISABLED -> {
                onFilterChange(androidStringManager.getString(engine.humanNameResId))
            }
            else -> {
                val selectedFilter = listItems
                    .filterIsInstance<FilterItem>()
                    .firstOrNull { it.isChecked }
                if (selectedFilter != null) {
                    onFilterChange("${androidStringManager.getString(engine.humanNameResId)}, ${selectedFilter.name}")
                } else {
                    onFilterChange(androidStringManager.getString(engine.humanNameResId))
                }
            }
        }
    }


    fun onBackPress() {
        viewState.close()
    }

    /**
     * Tapping a row that is already checked does nothing. The handler records the checked ids for
     * rollback and checks the new row before the save starts, so the UI updates immediately.
     */
    fun onFilterCLickListener(id: String) {
        if (listItems
                .filterIsInstance<FilterItem>()
                .firstOrNull { it.id == id && it.isChecked } != null
        ) {
            return
        }
        val checkedIds = listItems.filterIsInstance<FilterItem>().filter { it.isChecked }.map { it.id }
        changeSelectedProfile(id)

        val filterModel = dnsProxyModel?.filter?.profile?.entries?.firstOrNull { it.key == id }

        // The empty id belongs to the reset row. PUBLIC and paid engines each restore their own
        // segment default, and other engines complete at once without a request.
        if (id.isEmpty()) {
            val completable = when (engine) {
                Filter.EngineType.PUBLIC -> {
                    publicDnsManager.setSegmentDefaultDns(mac, ifaceId, fpUid)
                }
                Filter.EngineType.SAFEDNS,
                Filter.EngineType.NEXTDNS,
                Filter.EngineType.SKYDNS -> {
                    paidDnsManager.setSegmentDefaultDns(engine, mac, ifaceId, fpUid)
                }
                else -> Completable.complete()
            }
            addOnDestroyDisposable(
                completable.doOnComplete {
                    filterSuccessChanged(id)
                }
                    .doOnError {
                        restoreSelectedProfiles(checkedIds)
                        handleErrorAndShowToast(it)
                    }
                    .subscribe()
            )
            return
        }

        // first throws NoSuchElementException if no FilterItem has this id.
        val name = listItems
            .filterIsInstance<FilterItem>()
            .first { it.id == id }.name

        addOnDestroyDisposable(
            when {
                // For a paid engine, an id that is not a proxy profile is a paid token. Public DNS
                // is reset first, and andThen starts the paid save only after that completes.
                // INTERCEPTOR and DISABLED complete without saving but still count as success.
                engine != Filter.EngineType.PUBLIC && filterModel == null -> {
                    val viaProxy = listOf(
                        Filter.EngineType.SAFEDNS,
                        Filter.EngineType.SKYDNS,
                        Filter.EngineType.NEXTDNS)
                        .contains(engine)
                    if (viaProxy) {
                        publicDnsManager.resetDns(mac, ifaceId, fpUid)
                            .andThen(paidDnsManager.saveDns(engine, id, name, mac, ifaceId, fpUid))
                    } else {
                        Completable.complete()
                    }
                }
                else -> {
                    // The id is searched in order: public profiles, then proxy filter profiles,
                    // then presets with non-empty keys whose value.id-or-key matches. The first
                    // match is saved, and an id found nowhere completes without saving.
                    when {
                        showDnsProxyFilterProfileModel
                            ?.profile
                            ?.entries
                            ?.firstOrNull { it.key == id } != null -> {
                            publicDnsManager.saveDns(
                                showDnsProxyFilterProfileModel?.profile
                                    ?.entries
                                    ?.first { it.key == id }?.key ?: "default",
                                profileHumanName = name,
                                mac = mac,
                                ifaceId = ifaceId,
                                fpUid = fpUid
                            )
                        }
                        dnsProxyModel?.filter?.profile?.entries?.firstOrNull { it.key == id } != null -> {
                            publicDnsManager.saveDns(
                                dnsProxyModel?.filter?.profile?.entries?.firstOrNull { it.key == id }?.key
                                    ?: "default",
                                profileHumanName = name,
                                mac = mac,
                                ifaceId = ifaceId,
                                fpUid = fpUid
                            )
                        }
                        showDnsProxyFilterPresets?.presets?.entries?.firstOrNull { it.key.isNotEmpty() && (it.value.id ?: it.key) == id } != null -> {
                            publicDnsManager.saveDns(
                                showDnsProxyFilterPresets?.presets?.entries?.first { it.key.isNotEmpty() && (it.value.id ?: it.key) == id }?.let { it.value.id ?: it.key }
                                    ?: "default",
                                true,
                                name,
                                mac,
                                ifaceId,
                                fpUid
                            )
                        }
                        else -> Completable.complete()
                    }
                }
            }
                .doOnComplete {
                    // Success confirms the check, reports the new name and closes the dialog.
                    filterSuccessChanged(id)
                }
                .doOnError {
                    // Failure puts back exactly the rows that were checked before the tap.
                    restoreSelectedProfiles(checkedIds)
                    handleErrorAndShowToast(it)
                }
                .subscribe()
        )
    }

    /**
     * Unchecks every checked row and checks every row with this id, notifying each index it
     * changes.
     */
    private fun changeSelectedProfile(id: String) {
        listItems.forEachIndexed { index, it ->
            if (it is FilterItem) {
                if (it.isChecked) {
                    it.isChecked = false
                    viewState.notifyItemChanged(index)
                }

                if (it.id == id) {
                    it.isChecked = true
                    viewState.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Sets each FilterItem to whether its id was in checkedIds, and notifies only the rows whose
     * state differs.
     */
    private fun restoreSelectedProfiles(checkedIds: List<String>) {
        listItems.forEachIndexed { index, it ->
            if (it is FilterItem && it.isChecked != (it.id in checkedIds)) {
                it.isChecked = it.id in checkedIds
                viewState.notifyItemChanged(index)
            }
        }
    }

    /**
     * Repeats the check from changeSelectedProfile, because the list may have been rebuilt by an
     * engine update while the save ran. It then reports the matched row's name and closes the
     * view.
     */
    private fun filterSuccessChanged(id: String) {
        listItems.forEachIndexed { index, it ->
            if (it is FilterItem) {
                if (it.isChecked) {
                    it.isChecked = false
                    viewState.notifyItemChanged(index)
                }

                if (it.id == id) {
                    it.isChecked = true
                    viewState.notifyItemChanged(index)

                    onFilterChange("${androidStringManager.getString(engine.humanNameResId)}, ${it.name}")
                }
            }
        }
        viewState.close()
    }

    /**
     * Uses the same mac, ifaceId, fpUid priority as the loaders. With none set, it reports under
     * an empty id.
     */
    private fun onFilterChange(humanDnsName: String) {
        dnsInteractor.dnsChange(when {
            mac.isNotEmpty() -> mac
            ifaceId.isNotEmpty() -> ifaceId
            fpUid.isNotEmpty() -> fpUid
            else -> ""
        }, humanDnsName)
    }

    private fun handleErrorAndShowToast(err: Throwable) {
        handleThrowable(err)
    }

    /**
     * The position must hold a FilterItem, or the cast throws ClassCastException. The handler
     * toggles that row's expanded description.
     */
    fun onItemDetailsListener(position: Int) {
        val item = (listItems[position] as FilterItem)
        item.isExpand = item.isExpand.not()
        viewState.notifyItemChanged(position)
    }

    /**
     * The position must hold a FilterItem, as in onItemDetailsListener.
     */
    fun onItemLinkListener(position: Int) {
        val item = (listItems[position] as FilterItem)

        // Matches against preset value.id, or the map key when that is null. Nothing opens when no
        // preset matches or its url is null.
        showDnsProxyFilterPresets
            ?.presets
            ?.entries
            ?.firstOrNull { (it.value.id ?: it.key) == item.id }
            ?.value?.url
            ?.let {
                viewState.openUrl(it)
            }
    }

    /**
     * Opens the content-filter settings for the device this presenter was created with.
     */
    fun onSettingsCLickListener() {
        viewState.openContentFilter(deviceModel)
    }
}
