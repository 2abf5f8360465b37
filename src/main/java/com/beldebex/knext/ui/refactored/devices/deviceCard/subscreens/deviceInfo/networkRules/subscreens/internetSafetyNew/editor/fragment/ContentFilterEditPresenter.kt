/*
 * Builds and refreshes the list of rows shown on the content-filter editor for one device, and
 * handles that screen's clicks. loadData chains the steps: read the DNS proxy data, reset
 * listItems with the engine title and, for paid engines, the account rows; then maybe append
 * segment rows; then, on the first run only, fill availableEngineList from the device's
 * components; only after all succeed is the list handed to the view. Logout, engine selection and
 * credential entry each run a request and then call loadData, so the list is rebuilt from scratch.
 * engine and listItems are shared state that each load overwrites. Segment clicks store a
 * component under a fixed tag and patch matching rows in place when DNS updates arrive.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.fragment

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PaidDnsManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.managers.dns.DnsStateModel
import com.beldebex.knext.models.router.dns.DnsProxyModel
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.model.SegmentModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.recycler.ContentFilterWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ContentFilterEditPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val dnsManager: DnsManager,
    private val paidDnsManager: PaidDnsManager,
    private val androidStringManager: AndroidStringManager,
    private val deviceControlManager: DeviceControlManager,
    private val dnsEngineChangeInteractor: DnsEngineChangeInteractor
) : BasePresenter<IContentFilterEditScreen>() {
    /**
     * Replaced by a new list on every load. SegmentProfileItem entries are also changed in place
     * by segment updates.
     */
    private var listItems: MutableList<ContentFilterWrapper> = mutableListOf()

    /**
     * Stays DISABLED until the first load finishes, and is then taken from the proxy data. Every
     * click handler reads it.
     */
    private var engine = Filter.EngineType.DISABLED
    /**
     * Positions here are the positions used by the engine dialog, so onEngineClick and
     * onEngineSelect rely on the same order.
     */
    private val availableEngineList = mutableListOf<Filter.EngineType>()

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        // Segment rows are appended after the account rows, so the list order is: title, account
        // or login rows, segment rows. Errors are handled in doOnError, which is why both
        // subscribe handlers are empty.
        dnsManager.getDnsProxyData()
            .flatMap { baseInitAndGetNeedShowSegments(it) }
            .flatMap { loadSegmentInfo(it) }
            .flatMap { updateDeviceModelComponentListAndMakeAvailableEngineList() }
            .doOnSubscribe { viewState.showLoading() }
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doAfterSuccess {
                // Runs after the last flatMap, so the view gets the complete list.
                viewState.showItems(listItems)
                viewState.hideLoading()
            }
            .subscribe({ }, { })
            .addOnDestroyDisposable()


    }

    /**
     * Set only when NextDNS credentials fail in onSetAuthParams. It lets the auth error row appear
     * even when login and token are empty, and it is cleared once that row is added.
     */
    private var hasAuthError = false

    /**
     * Returns whether segments should load. For a paid engine this is true unless the state has an
     * auth error; for any other engine it is true only for PUBLIC. Example: SKYDNS with
     * hasAuthError gives false, so loadSegmentInfo returns an empty list and no segment title is
     * added.
     */
    private fun baseInitAndGetNeedShowSegments(dnsProxyModel: DnsProxyModel): Single<Boolean> {
        // A missing filter counts as DISABLED.
        engine = dnsProxyModel.filter?.engine
            ?: Filter.EngineType.DISABLED
        // A fresh list keeps a reload from appending to the rows of the previous load.
        listItems = mutableListOf()
        listItems.add(
            ContentFilterWrapper.EngineTitleItem(
                androidStringManager.getString(
                    engine.humanNameResId
                )
            )
        )

        if (engine.isPaid()) {
            return getPaidDnsState(engine).doOnSuccess { dnsState ->
                onPaidDnsStateLoad(dnsState)
            }.map {
                !it.hasAuthError
            }
        } else {
            return Single.just(engine == Filter.EngineType.PUBLIC)
        }
    }

    /**
     * If authorized, adds a title and the account rows. Otherwise adds an optional error row, then
     * the login button, the description and the create-account button.
     */
    private fun onPaidDnsStateLoad(dnsState: DnsStateModel) {
        if (dnsState.isAuthorized) {
            listItems.add(
                ContentFilterWrapper.TitleItem(
                    androidStringManager.getString(
                        R.string.fragment_paid_content_filter_authorization_params_title,
                        androidStringManager.getString(engine.humanNameResId)
                    )
                )
            )
            when (engine) {
                Filter.EngineType.NEXTDNS -> {

                    // For NextDNS, the login and logout rows appear only when the token is
                    // non-empty.
                    if (dnsState.authToken.isNotEmpty()) {

                        // An empty login is shown as the "not set" string.
                        val login = dnsState.login.ifEmpty {
                            androidStringManager.getString(R.string.fragment_content_filter_edit_isNotSet)
                        }
                        listItems.add(ContentFilterWrapper.AccountLoginItem(login.toString()))
                        listItems.add(
                            ContentFilterWrapper.BtnAccLogoutItem(
                                androidStringManager.getString(
                                    R.string.fragment_content_filter_edit_logout
                                )
                            )
                        )
                    }
                }
                else -> {
                    // For the other paid engines, the login, plan and logout rows are added only
                    // when the token is empty.
                    if (dnsState.authToken.isEmpty()) {
                        listItems.add(ContentFilterWrapper.AccountLoginItem(
                            dnsState.login.ifEmpty {
                                androidStringManager.getString(R.string.fragment_content_filter_edit_isNotSet)
                            }.toString()
                        ))
                        listItems.add(
                            ContentFilterWrapper.AccountPricingItem(
                                dnsState.showDnsUserInfoModel?.plan?.name ?: androidStringManager.getString(
                                    R.string.fragment_content_filter_edit_isNotSet
                                )
                            )
                        )
                        listItems.add(
                            ContentFilterWrapper.BtnAccLogoutItem(
                                androidStringManager.getString(
                                    R.string.fragment_content_filter_edit_logout
                                )
                            )
                        )

                    }
                }
            }
        } else {
            // A network error takes precedence. The auth error row needs a login, a token or the
            // hasAuthError flag, so an unauthorized state with no credentials shows no error row.
            if (dnsState.hasNetworkError)
                listItems.add(
                    ContentFilterWrapper.ErrorItem(
                        androidStringManager.getString(
                            R.string.fragment_content_filter_edit_connectionUnavailable,
                            androidStringManager.getString(engine.humanNameResId)
                        )
                    )
                )
            else if (dnsState.hasAuthError &&
                (dnsState.login.isNotEmpty() || dnsState.authToken.isNotEmpty() || hasAuthError)
            ) {
                listItems.add(
                    ContentFilterWrapper.ErrorItem(
                        androidStringManager.getString(R.string.fragment_content_filter_edit_error_auth)
                    )
                )
                hasAuthError = false
            }

            listItems.add(
                ContentFilterWrapper.BtnLoginItem(
                    androidStringManager.getString(
                        R.string.fragment_content_filter_edit_login
                    )
                )
            )
            listItems.add(
                ContentFilterWrapper.DescriptionItem(
                    androidStringManager.getString(
                        R.string.fragment_content_filter_edit_createAccountDesc,
                        androidStringManager.getString(engine.humanNameResId)
                    )
                )
            )
            listItems.add(
                ContentFilterWrapper.BtnAccCreateItem(
                    androidStringManager.getString(
                        R.string.fragment_content_filter_edit_createAccount
                    )
                )
            )
        }
    }

    /**
     * SAFEDNS and SKYDNS are queried by engine, and NEXTDNS has its own call. Any other engine
     * gets a default DnsStateModel without a request.
     */
    private fun getPaidDnsState(engine: Filter.EngineType): Single<DnsStateModel> {
        return when (engine) {
            Filter.EngineType.SAFEDNS -> this.paidDnsManager.getDnsState(engine)
            Filter.EngineType.SKYDNS -> this.paidDnsManager.getDnsState(engine)
            Filter.EngineType.NEXTDNS -> this.paidDnsManager.getNextDnsState()
            else -> Single.just(DnsStateModel())
        }
    }

    private fun loadSegmentInfo(loadSegmentInfo: Boolean): Single<List<SegmentModel>> {
        if (!loadSegmentInfo || engine == Filter.EngineType.DISABLED || engine == Filter.EngineType.INTERCEPTOR) {
            return Single.just(listOf())
        }

        return dnsManager.loadSegmentsInfo(engine)
            .doOnSuccess { onSegmentInfoLoad(it) }
    }

    /**
     * One segment title is followed by one row per segment, each with the subtitle "engine name,
     * profile name".
     */
    private fun onSegmentInfoLoad(segmentList: List<SegmentModel>) {
        listItems.add(ContentFilterWrapper.SegmentTitleItem)
        segmentList.forEach { segment ->
            listItems.add(
                ContentFilterWrapper.SegmentProfileItem(
                    segment.segmentId,
                    segment.segmentHumanName,
                    "${androidStringManager.getString(engine.humanNameResId)}, ${segment.profileHumanName}"
                )
            )
        }
    }

    private fun updateDeviceModelComponentListAndMakeAvailableEngineList(): Single<DeviceModel> {
        // The device model is refreshed only while the engine list is empty, that is, on the first
        // successful load. Later loads return the injected deviceModel.
        return if (availableEngineList.isEmpty()) {
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                .singleOrError()
                .doOnSuccess {
                    updateAvailableEngineList(it)
                }
        } else {
            Single.just(deviceModel)
        }
    }

    /**
     * Adds entries in a fixed order: DISABLED, INTERCEPTOR if supported, PUBLIC, then each paid
     * engine whose component is installed.
     */
    private fun updateAvailableEngineList(deviceModel: DeviceModel) {
        availableEngineList.add(Filter.EngineType.DISABLED)
        if (Filter.EngineType.INTERCEPTOR.isSupport(deviceModel))
            availableEngineList.add(Filter.EngineType.INTERCEPTOR)
        availableEngineList.add(Filter.EngineType.PUBLIC)
        if (deviceModel.isComponentInstalled(Filter.EngineType.SKYDNS.component))
            availableEngineList.add(Filter.EngineType.SKYDNS)
        if (deviceModel.isComponentInstalled(Filter.EngineType.SAFEDNS.component))
            availableEngineList.add(Filter.EngineType.SAFEDNS)
        if (deviceModel.isComponentInstalled(Filter.EngineType.NEXTDNS.component))
            availableEngineList.add(Filter.EngineType.NEXTDNS)
    }

    // Выход из аккаунта
    fun onLogoutClick() {
        viewState.showLogoutAlert()
    }

    // Действие на выход из аккаунта
    fun logoutConfirm() {
        // Logout is ignored for engines that are not paid.
        if (!engine.isPaid()) {
            return
        }

        // On success, loadData reloads the list and hides the loading indicator. On failure, the
        // indicator is hidden here.
        dnsManager.logout(engine)
            .doOnError {
                handleThrowable(it)
                viewState.hideLoading()
            }
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doOnComplete {
                loadData()
            }
            .subscribe({ }, { })
            .addOnDestroyDisposable()
    }

    fun onCreateAccountClick() {
        // Nothing happens when the engine has no service link.
        if (engine.serviceLink.isNotEmpty()) {
            viewState.openUrl(engine.serviceLink)
        }
    }

    fun onLogInClick() {
        viewState.showGetLoginParamsDialog(
            androidStringManager.getString(
                R.string.fragment_paid_content_filter_authorization_params_title,
                androidStringManager.getString(engine.humanNameResId)
            )
        )
    }

    /**
     * Releasing the previous component under the same tag first means at most one is stored.
     */
    fun onSegmentProfileClick(segmentId: String) {
        //подчистить перед созданием
        releaseContentFilterSelectComponent()

        //инициализация компонента
        val componentManager = KNextApplication.componentManager
        val contentFiltersComponent = KNextApplication.dependencyGraph.contentFiltersComponent.create(
                deviceModel = deviceModel,
                ifaceId = segmentId,
        )

        // подписка на обновление DNS
        segmentChangeDisposable?.dispose()
        // Only the latest subscription is kept. pair.first is compared with segment ids, and
        // pair.second becomes the profile name.
        segmentChangeDisposable = contentFiltersComponent.dnsInteractor.dnsUpdateObservable()
                .doOnNext { pair ->
                    listItems.forEachIndexed { i, item ->
                        if (item is ContentFilterWrapper.SegmentProfileItem && item.segmentId == pair.first) {
                            // Patches the row and notifies its index instead of reloading
                            // everything.
                            item.profileName = pair.second
                            viewState.notifyItemChanged(i)
                        }
                    }
                }
                .subscribe()
                .also { it.addOnDestroyDisposable() }

        //сохраняем компонент
        componentManager.addComponentByTag(
                tag = "ContentFilterEditPresenter",
                component = contentFiltersComponent
        )

        //показываем дилог

        viewState.startInterfaceProfileSelectDialog()
    }
    /**
     * Disposed and replaced on each segment click.
     */
    private var segmentChangeDisposable: Disposable? = null

    fun releaseContentFilterSelectComponent() {
        KNextApplication.componentManager.releaseComponentByTag("ContentFilterEditPresenter")
    }

    fun onEngineClick() {
        // The selected index is -1 when the current engine is not in the list.
        viewState.showSelectEngineDialog(
            availableEngineList.map { androidStringManager.getString(it.humanNameResId) },
            availableEngineList.indexOf(engine)
        )
    }

    fun onEngineSelect(position: Int) {
        // position indexes availableEngineList in the order shown by onEngineClick.
        val selectedEngine = availableEngineList[position]

        // Paid engines wait 3 seconds after saving, other engines 0. The first doOnComplete fires
        // only on success. onErrorComplete swallows errors, so the later doOnComplete reloads the
        // list even after a failure.
        dnsManager.saveDnsEngine(selectedEngine)
            .andThen(Completable.timer(if (selectedEngine.isPaid()) 3 else 0, TimeUnit.SECONDS))
            .doOnComplete { dnsEngineChangeInteractor.dnsEngineChange(selectedEngine) }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete {
                loadData()
            }
            .subscribe()
            .addOnDestroyDisposable()
    }

    fun onSetAuthParams(login: String, password: String) {
        if (!engine.isPaid()) {
            return
        }

        // Any error is swallowed, so loadData always runs after the 3-second wait. For NextDNS,
        // the flag set in doOnError makes the auth error row appear on that reload.
        paidDnsManager.setUserInfo(engine, login, password)
            .andThen(Completable.timer(3, TimeUnit.SECONDS))
            .doOnError {
                if (engine == Filter.EngineType.NEXTDNS) {
                    hasAuthError = true
                }
            }
            .onErrorComplete()
            .doOnSubscribe { viewState.showLoading() }
            .doOnComplete { loadData() }
            .subscribe()
            .addOnDestroyDisposable()
    }

    fun onCustomDnsClick() {}
}
