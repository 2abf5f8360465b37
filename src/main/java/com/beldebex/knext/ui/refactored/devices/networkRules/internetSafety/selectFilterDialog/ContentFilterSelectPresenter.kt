/*
 * Drives a dialog that lists the content-filter profiles for one target under whichever DNS engine
 * is active, and saves or resets the chosen profile. The target is a host by mac, an interface by
 * ifaceId, or an fpUid. On first attach it shows a loading row, reads the current engine, and also
 * listens for engine changes. Each engine value goes to loadEngine, which fetches that engine's
 * data and rebuilds listItems from scratch. A tapped row is checked at once, then the matching
 * manager is called, and the check is rolled back if that call fails. After each rebuild and each
 * successful save, a readable filter name is sent to dnsInteractor under the target's key.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor
import com.beldebex.knext.interactors.dns.DnsInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PaidDnsManager
import com.beldebex.knext.managers.contentFilters.PublicDnsManager
import com.beldebex.knext.models.router.dns.Filter.EngineType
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
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter.ContentFilterSelectListItemWrapper
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di.ContentFilersScope

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Named

/**
 * Injected strings default to empty, and the first non-empty one of mac, ifaceId and fpUid,
 * checked in that order, picks the target. profileOrPreset is passed to the public lookup and is
 * used as the selected id for fpUid targets under paid engines.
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

    @param:Named("mac") private val mac: String = "",
    @param:Named("ifaceId") private val ifaceId: String = "",
    @param:Named("fpUid") private val fpUid: String = "",
    @param:Named("profileOrPreset") private val profileOrPreset: String = ""
) : BasePresenter<IContentFilterSelectScreen>() {

    /**
     * These two fields are assigned only by a successful public load and are read by
     * onFilterCLickListener and onItemLinkListener. Under a paid engine they keep whatever an
     * earlier public load left, or stay null.
     */
    private var showDnsProxyFilterPresets: ShowDnsProxyFilterPresets? = null
    private var showDnsProxyFilterProfileModel: ShowDnsProxyFilterProfileModel? = null

    /**
     * Rows in display order. Each load replaces the whole list, while the selection helpers flip
     * isChecked in place and notify by index, so indices must match the list that showData last
     * received.
     */
    private var listItems: MutableList<ContentFilterSelectListItemWrapper> = mutableListOf()

    /**
     * Engine last passed to loadEngine. It selects the title, the engine part of the reported
     * name, and which manager saves or resets a selection.
     */
    private var engine: EngineType = EngineType.DISABLED

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(androidStringManager.getString(R.string.fragment_content_filter_select_title))
        listItems = mutableListOf()
        // A single loading row stays on screen until a load or a message row replaces the list.
        listItems.add(ContentFilterSelectListItemWrapper.ProfileLoadingItem)
        viewState.showData(listItems)
        // A missing filter or a missing engine counts as DISABLED, which shows a message row
        // instead of a profile list.
        addDisposable(dnsManager.getDnsProxyData()
            .doOnSuccess { model ->
                loadEngine(model.filter?.engine ?: EngineType.DISABLED)
            }
            .doOnError { e ->
                handleThrowable(e)
                viewState.showError(e)
            }
            .subscribe()
        )
        // Later engine switches go through the same loadEngine path, so the list can be rebuilt
        // several times while the dialog is open.
        addOnDestroyDisposable(dnsEngineChangeInteractor
            .dnsEngineUpdateObservable()
            .doOnNext { type -> loadEngine(type) }
            .doOnError { e ->
                handleThrowable(e)
                viewState.showError(e)
            }
            .subscribe()
        )
    }

    /**
     * PUBLIC first fetches the stored profile-or-preset id for this target, then the public
     * catalogue. Each paid engine zips its profile list with its assignment data. INTERCEPTOR and
     * DISABLED show only a message row.
     */
    private fun loadEngine(engine: EngineType) {
        this.engine = engine

        when (engine) {
            EngineType.PUBLIC -> {
                // The returned id string becomes the selected profile in loadPublicDns. A failure
                // is handled and shown, and the current list is left as it was.
                addDisposable(dnsManager.getProfileOrPreset(
                    mac, ifaceId, fpUid, profileOrPreset)
                    .doOnSuccess { s -> loadPublicDns(s) }
                    .doOnError { e ->
                        handleThrowable(e)
                        viewState.showError(e)
                    }
                    .subscribe()
                )
            }

            // zipWith hands over (profiles, assignments) as (f, s), and the lambda passes them in
            // swapped order. If either source fails, the SkyDNS message row is shown instead of an
            // error.
            EngineType.SKYDNS -> {
                addDisposable(paidDnsManager.getSkyDnsEngineData()
                    .zipWith(
                        paidDnsManager.getRcSkyNds(),
                        { f, s -> loadSkyDns(s, f) }
                    )
                    .doOnError { showForFilter(EngineType.SKYDNS) }
                    .subscribe()
                )
            }

            // Same pattern as SkyDNS: a failure of either source falls back to the NextDNS message
            // row.
            EngineType.NEXTDNS -> {
                addDisposable(paidDnsManager.getNextDnsEngineData()
                    .zipWith(
                        paidDnsManager.getRcNextNds(),
                        { f, s -> loadNextDns(s, f) }
                    )
                    .doOnError { showForFilter(EngineType.NEXTDNS) }
                    .subscribe()
                )
            }

            // Same pattern again: a failure falls back to the message row chosen by showForFilter
            // for SAFEDNS.
            EngineType.SAFEDNS -> {
                addDisposable(paidDnsManager.getSafeDnsEngineData()
                    .zipWith(
                        paidDnsManager.getRcSafeNds(),
                        { f, s -> loadSafeDns(s, f) }
                    )
                    .doOnError { showForFilter(EngineType.SAFEDNS) }
                    .subscribe()
                )
            }

            EngineType.INTERCEPTOR -> showForFilter(EngineType.INTERCEPTOR)

            EngineType.DISABLED -> showForFilter(EngineType.DISABLED)
        }
    }

    /**
     * Text for the reset row, which always has an empty id. A mac target gets the segment-default
     * text; every other target gets the system-default text.
     */
    private fun getResetFilterText() = androidStringManager.getString(
        if(mac.isNotEmpty()) {
            R.string.fragment_content_filter_select_segment_default
        }else{
            R.string.fragment_content_filter_select_system_default
        }
    )

    /**
     * Builds a title, then the reset row, then one row per profile with a divider after each. The
     * reset row is checked when no selected token is found, so with no profiles the list is just
     * the title and the reset row.
     */
    private fun loadSafeDns(showRcSafeDnsModel: ShowRcSafeDnsModel, showSafeDnsProfilesModel: ShowSafeDnsProfilesModel) {
        listItems = mutableListOf()

        listItems.add(ContentFilterSelectListItemWrapper.TitleItem(
            androidStringManager.getString(engine.humanNameResId)
        ))

        // The selected token comes from the assignment whose host equals mac, otherwise from the
        // one whose iface equals ifaceId. fpUid targets reuse profileOrPreset. Example: mac is set
        // and assign holds an entry with that host and token 7, so "7" is selected and the profile
        // whose token string is "7" is checked.
        val profileSelectedId = when {
            mac.isNotEmpty() -> showRcSafeDnsModel.assign?.firstOrNull { it.host == mac }?.token?.toString() ?: ""
            ifaceId.isNotEmpty() -> showRcSafeDnsModel.assign?.firstOrNull { it.iface == ifaceId }?.token?.toString() ?: ""
            fpUid.isNotEmpty() -> profileOrPreset
            else -> ""
        }

        listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
            "",
            getResetFilterText(),
            isChecked = profileSelectedId.length == 0
        ))

        // The map key becomes the row's display name and the token string becomes its id. A
        // profile without a token gets an empty id, the same id as the reset row.
        showSafeDnsProfilesModel.profile?.forEach {
            listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                it.value.token?.toString() ?: "",
                it.key,
                isChecked = it.value.token?.toString().equals(profileSelectedId)
            ))
            listItems.add(ContentFilterSelectListItemWrapper.DividerItem)
        }

        // last() cannot throw here because the reset row is always added before this point.
        if(listItems.last() is ContentFilterSelectListItemWrapper.DividerItem){
            listItems.removeLast()
        }

        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }

    /**
     * Same layout and selection rules as loadSafeDns, using NextDNS assignments and profiles whose
     * tokens are used without conversion.
     */
    private fun loadNextDns(showRcNextDnsModel: ShowRcNextDnsModel, showNextDnsProfilesModel: ShowNextDnsProfilesModel) {
        listItems = mutableListOf()

        listItems.add(ContentFilterSelectListItemWrapper.TitleItem(
            androidStringManager.getString(engine.humanNameResId)
        ))

        val profileSelectedId = when {
            mac.isNotEmpty() -> showRcNextDnsModel.assign?.firstOrNull { it.host == mac }?.token ?: ""
            ifaceId.isNotEmpty() -> showRcNextDnsModel.assign?.firstOrNull { it.iface == ifaceId }?.token ?: ""
            fpUid.isNotEmpty() -> profileOrPreset
            else -> ""
        }

        listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
            "",
            getResetFilterText(),
            isChecked = profileSelectedId.isEmpty()
        ))

        showNextDnsProfilesModel.profile?.forEach {
            listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                it.value.token ?: "",
                it.key,
                isChecked = it.value.token.equals(profileSelectedId)
            ))
            listItems.add(ContentFilterSelectListItemWrapper.DividerItem)
        }

        if(listItems.last() is ContentFilterSelectListItemWrapper.DividerItem){
            listItems.removeLast()
        }

        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }

    /**
     * Replaces the list with one message row describing the engine state. SKYDNS, NEXTDNS and
     * INTERCEPTOR have their own texts; any other type gets the disabled text.
     */
    private fun showForFilter(type: EngineType) {
        listItems = mutableListOf()
        listItems.add(
            ContentFilterSelectListItemWrapper.ProfileMessageItem(
            androidStringManager.getString(
                when (type) {
                EngineType.SKYDNS -> R.string.fragment_content_filter_select_filterState_skydns
                EngineType.NEXTDNS -> R.string.fragment_content_filter_select_filterState_nextdns
                EngineType.INTERCEPTOR -> R.string.fragment_content_filter_select_filterState_interceptor
                else -> R.string.fragment_content_filter_select_filterState_disabled
            }
        )))
        viewState.showData(listItems)
        // With no FilterItem in the list, notifyDnsChangeInterceptor reports only the engine name.
        notifyDnsChangeInterceptor()
    }

    /**
     * Same layout and selection rules as loadSafeDns, using SkyDNS assignments and profiles.
     */
    private fun loadSkyDns(showRcSkyDnsModel: ShowRcSkyDnsModel, skyDnsProfiles: ShowSkyDnsProfilesModel) {
        listItems = mutableListOf()

        listItems.add(ContentFilterSelectListItemWrapper.TitleItem(
            androidStringManager.getString(engine.humanNameResId)
        ))

        val profileSelectedId = when {
            mac.isNotEmpty() -> showRcSkyDnsModel.assign?.firstOrNull { it.host == mac }?.token?.toString() ?: ""
            ifaceId.isNotEmpty() -> showRcSkyDnsModel.assign?.firstOrNull { it.iface == ifaceId }?.token?.toString() ?: ""
            fpUid.isNotEmpty() -> profileOrPreset
            else -> ""
        }

        listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
            "",
            getResetFilterText(),
            isChecked = profileSelectedId.isEmpty()
        ))

        skyDnsProfiles.profile?.forEach {
            listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                it.value.token?.toString() ?: "",
                it.key,
                isChecked = it.value.token?.toString().equals(profileSelectedId)
            ))
            listItems.add(ContentFilterSelectListItemWrapper.DividerItem)
        }

        if(listItems.last() is ContentFilterSelectListItemWrapper.DividerItem){
            listItems.removeLast()
        }

        viewState.showData(listItems)
        notifyDnsChangeInterceptor()
    }

    /**
     * Unlike the paid engines, the reset row comes first and there is no engine title. It is
     * followed by a titled custom-profiles section and a titled presets section, each added only
     * when its map is non-null. Errors go only to handleThrowable, so the previous list stays on
     * screen.
     */
    private fun loadPublicDns(profile: String) {
        publicDnsManager
            .getPublicEngineData()
            .doOnSuccess { container ->
                showDnsProxyFilterProfileModel = container.showDnsProxyFilterProfileModel
                showDnsProxyFilterPresets = container.showDnsProxyFilterPresets

                listItems = mutableListOf()

                // The reset row is checked when the stored id is "default" or empty.
                listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                    "",
                    getResetFilterText(),
                    isChecked = profile == "default" || profile.isEmpty()
                ))

                if (container.showDnsProxyFilterProfileModel?.profile != null) {
                    listItems.add(ContentFilterSelectListItemWrapper.TitleItem(
                        androidStringManager.getString(R.string.fragment_content_filter_select_custom_profiles)
                    ))
                    container.showDnsProxyFilterProfileModel?.profile?.forEach {
                        // Custom profiles use the map key as their id and their description as
                        // their name.
                        listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                            it.key,
                            it.value.description ?: "",
                            isChecked = profile == it.key
                        ))
                        listItems.add(ContentFilterSelectListItemWrapper.DividerItem)
                    }
                }

                if (container.showDnsProxyFilterPresets?.presets != null) {
                    listItems.add(ContentFilterSelectListItemWrapper.TitleItem(
                        androidStringManager.getString(R.string.fragment_content_filter_select_presets)
                    ))
                    container.showDnsProxyFilterPresets?.presets?.forEach {
                        // Presets use their own id, or the map key when the id is null. Because
                        // elvis binds tighter than ==, a preset with a null id under key k is
                        // checked when profile == k.
                        listItems.add(ContentFilterSelectListItemWrapper.FilterItem(
                            it.value.id ?: it.key,
                            it.value.shortDescription ?: "",
                            it.value.description ?: "",
                            isLink = !it.value.url.isNullOrEmpty(),
                            isChecked = profile == it.value.id ?: it.key
                        ))
                        listItems.add(ContentFilterSelectListItemWrapper.DividerItem)
                    }
                }

                // Drops the divider after the last row of whichever section came last. The reset
                // row keeps the list non-empty.
                if(listItems.last() is ContentFilterSelectListItemWrapper.DividerItem){
                    listItems.removeLast()
                }

                viewState.showData(listItems)
                notifyDnsChangeInterceptor()
            }
            .doOnError { e ->
                handleThrowable(e)
            }
            .subscribe()
            .let { addDisposable(it) }
    }

    /**
     * Reports only the engine name for INTERCEPTOR, for DISABLED, or when no row is checked.
     * Otherwise it reports "Engine, Row". When the reset row is checked on an fpUid target, only
     * the row's name is sent, for example the system-default text alone.
     */
    private fun notifyDnsChangeInterceptor() {
        val isInterceptor = engine == EngineType.INTERCEPTOR
        val isDisabled = engine == EngineType.DISABLED
        if (isInterceptor || isDisabled) {
            onFilterChange(androidStringManager.getString(engine.humanNameResId))
        } else {
            val selectedItem = listItems.filterIsInstance<ContentFilterSelectListItemWrapper.FilterItem>()
                .firstOrNull { it.isChecked }

            if (selectedItem == null) {
                onFilterChange(androidStringManager.getString(engine.humanNameResId))
            }else{
                 onFilterChange(
                     when {
                         selectedItem.id.isEmpty() && fpUid.isNotEmpty() -> selectedItem.name
                         else -> "${androidStringManager.getString(engine.humanNameResId)}, ${selectedItem.name}"
                     }
                 )
            }
        }
    }

    fun onBackPress(){
        viewState.close()
    }

    /**
     * Tapping the row that is already checked does nothing. Otherwise the old checked id is
     * remembered for rollback, the new row is checked at once, and an empty id runs a reset while
     * any other id runs a save. On completion filterSuccessChanged re-applies the check and
     * reports the name; on error the old check is restored and the error is shown.
     */
    fun onFilterCLickListener(id: String) {
        listItems.filterIsInstance<ContentFilterSelectListItemWrapper.FilterItem>()
            .firstOrNull { it.id == id && it.isChecked }
            ?: run {
                val previousId = listItems.filterIsInstance<ContentFilterSelectListItemWrapper.FilterItem>()
                    .firstOrNull { it.isChecked }?.id
                // The checkmark moves before the network call, so the view reacts immediately.
                changeSelectedProfile(id)
                when {
                    id.isEmpty() -> {
                        addDisposable(
                            when(engine) {
                                // For INTERCEPTOR and DISABLED nothing is sent, and the reset
                                // completes at once.
                                EngineType.PUBLIC -> publicDnsManager.resetDns(mac, ifaceId, fpUid)
                                EngineType.SKYDNS -> paidDnsManager.resetDns(EngineType.SKYDNS, mac, ifaceId, fpUid)
                                EngineType.NEXTDNS -> paidDnsManager.resetDns(EngineType.NEXTDNS, mac, ifaceId, fpUid)
                                EngineType.SAFEDNS -> paidDnsManager.resetDns(EngineType.SAFEDNS, mac, ifaceId, fpUid)
                                else -> Completable.complete() }
                                .doOnComplete {
                                    filterSuccessChanged(id)
                                }
                                .doOnError { e ->
                                    restoreSelectedProfile(previousId)
                                    handleErrorAndShowToast(e)
                                }
                                .subscribe()
                        )
                    }
                    else -> {
                        // first() throws if no FilterItem has this id, so the id must come from a
                        // row in the current list.
                        listItems.filterIsInstance<ContentFilterSelectListItemWrapper.FilterItem>()
                            .first { it.id == id }.name
                            .let { name ->
                                when(engine) {
                                    EngineType.PUBLIC ->  publicDnsManager.run {
                                        // A custom profile is tried first (not a preset), then a
                                        // preset by its id (or map key when it has none). If neither
                                        // matches, nothing is saved,
                                        // but completion still marks the item and reports it.
                                        showDnsProxyFilterProfileModel?.profile?.entries
                                            ?.firstOrNull{it.key == id}
                                            ?.let { saveDns(it.key, false, name,mac, ifaceId, fpUid) }
                                            ?: showDnsProxyFilterPresets?.presets?.entries
                                                ?.firstOrNull{(it.value.id ?: it.key).isNotEmpty() && (it.value.id ?: it.key) == id}
                                                ?.let { saveDns(it.value.id ?: it.key, true, name,mac, ifaceId, fpUid) }
                                            ?: Completable.complete()
                                    }
                                    // Paid engines pass the id, which is the token string, and the
                                    // row name straight to the manager.
                                    EngineType.SKYDNS -> paidDnsManager.saveDns(EngineType.SKYDNS, id, name,mac, ifaceId, fpUid)
                                    EngineType.NEXTDNS -> paidDnsManager.saveDns(EngineType.NEXTDNS, id, name,mac, ifaceId, fpUid)
                                    EngineType.SAFEDNS -> paidDnsManager.saveDns(EngineType.SAFEDNS, id, name,mac, ifaceId, fpUid)
                                    else -> Completable.complete()
                                }
                            }.let {
                                addDisposable(
                                    it.doOnComplete { filterSuccessChanged(id) }
                                        .doOnError { e ->
                                            restoreSelectedProfile(previousId)
                                            handleErrorAndShowToast(e)
                                        }
                                        .subscribe()
                                )
                            }
                    }
                }
            }
    }

    /**
     * Unchecks every checked row and checks each row whose id matches, notifying every changed
     * index. An id that matches no row leaves nothing checked.
     */
    private fun changeSelectedProfile(id: String) {
        listItems.forEachIndexed { index, wrapper ->
            when(wrapper) {
                is ContentFilterSelectListItemWrapper.FilterItem -> {
                    if(wrapper.isChecked){
                        wrapper.isChecked = false
                        viewState.notifyItemChanged(index)
                    }
                    if(wrapper.id == id) {
                        wrapper.isChecked = true
                        viewState.notifyItemChanged(index)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Puts the check back on the item with previousId (or on none when it is null).
     */
    private fun restoreSelectedProfile(previousId: String?) {
        // Only rows whose check state would change are updated and notified.
        listItems.forEachIndexed { index, wrapper ->
            if (wrapper is ContentFilterSelectListItemWrapper.FilterItem && wrapper.isChecked != (wrapper.id == previousId)) {
                wrapper.isChecked = wrapper.id == previousId
                viewState.notifyItemChanged(index)
            }
        }
    }

    /**
     * Repeats the check update once the call completes, then reports the matched row's name in the
     * same format as notifyDnsChangeInterceptor. If no row has this id, nothing is reported.
     */
    private fun filterSuccessChanged(id: String) {
        listItems.forEachIndexed { index, wrapper ->
            when(wrapper) {
                is ContentFilterSelectListItemWrapper.FilterItem -> {
                    if(wrapper.isChecked){
                        wrapper.isChecked = false
                        viewState.notifyItemChanged(index)
                    }
                    if(wrapper.id == id) {
                        wrapper.isChecked = true
                        viewState.notifyItemChanged(index)
                        onFilterChange(
                            when {
                                id.isEmpty() && fpUid.isNotEmpty() -> wrapper.name
                                else -> "${androidStringManager.getString(engine.humanNameResId)}, ${wrapper.name}"
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The key is chosen by priority: mac, then ifaceId, then fpUid, and an empty key when none is
     * set. Example: with both mac and fpUid set, the mac is used.
     */
    private fun onFilterChange(humanDnsName: String) {
        dnsInteractor.dnsChange(
            when {
                mac.isNotEmpty() -> mac
                ifaceId.isNotEmpty() -> ifaceId
                fpUid.isNotEmpty() -> fpUid
                else -> ""
            },
            humanDnsName
        )
    }

    private fun handleErrorAndShowToast(err: Throwable) {
        handleThrowable(err)
        viewState.showError(err)
    }

    /**
     * position must point to a FilterItem; any other row type makes the cast fail.
     */
    fun onItemDetailsListener(position: Int) {
        (listItems[position] as ContentFilterSelectListItemWrapper.FilterItem).let {
            it.isExpand = !it.isExpand
        }
        viewState.notifyItemChanged(position)
    }

    /**
     * Same precondition on position as onItemDetailsListener.
     */
    fun onItemLinkListener(position: Int) {
        (listItems[position] as ContentFilterSelectListItemWrapper.FilterItem).let {
            // Only public presets carry URLs; a match is by preset id (or map key when it has none),
            // and a missing or absent URL opens nothing.
            showDnsProxyFilterPresets?.presets?.entries?.firstOrNull { p -> (p.value.id ?: p.key) == it.id }?.value?.url
                ?.let {
                    viewState.openUrl(it)
                }
        }
    }

    fun onSettingsCLickListener() {
        // Passes the injected device model to the view so it can open the content-filter settings.
        viewState.openContentFilter(deviceModel)
    }
}
