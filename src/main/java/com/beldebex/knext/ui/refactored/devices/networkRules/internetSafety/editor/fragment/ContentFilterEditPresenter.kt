/*
 * Drives the content filter editor screen. It reads the router's DNS proxy settings, builds a list
 * of ContentFilterWrapper rows for the current engine, its account state and its segments, and
 * hands that list to the view. loadData chains four steps, and the first three add rows as side
 * effects, so the step order sets the row order. The shared engine and listItems fields are set
 * during a load and are later read by the click handlers. Logout, login and engine changes each
 * run their save call and then call loadData again, while segment profile picks update single rows
 * in place.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.contentFilters.DnsManager
import com.beldebex.knext.managers.contentFilters.PaidDnsManager
import com.beldebex.knext.models.managers.dns.DnsStateModel
import com.beldebex.knext.models.router.dns.DnsProxyModel
import com.beldebex.knext.models.router.dns.Filter
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.model.SegmentModel
import com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler.ContentFilterWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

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
     * Engine found by the last load. It stays DISABLED until the first load finishes, and every
     * handler below reads it.
     */
    private var engine = Filter.EngineType.DISABLED
    /**
     * Rebuilt on each load. The same list object is passed to the view, so the in-place edits in
     * onSegmentProfileClick show up after notifyItemChanged.
     */
    private var listItems = mutableListOf<ContentFilterWrapper>()
    /**
     * Filled only once per presenter, while it is empty. Its order sets the positions shown by
     * onEngineClick and read back by onEngineSelect.
     */
    private val availableEngineList = mutableListOf<Filter.EngineType>()
    /**
     * Subscription to the open segment dialog's updates. It is disposed and replaced on each
     * segment click.
     */
    private var segmentChangeDisposable : Disposable? = null
    /**
     * Set when saving NEXTDNS credentials fails, so the next load shows the auth error row even
     * when the state has no login or token. It is cleared once that row is added.
     */
    private var hasAuthError = false

    fun close() {
        viewState.close()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        // Any failing step shows the error and hides loading. The empty error handler in subscribe
        // keeps the failure from reaching RxJava's global handler. The value returned by
        // loadSegmentInfo is ignored by the next step; only the rows it adds matter.
        addOnDestroyDisposable(
                dnsManager
                        .getDnsProxyData()
                        .flatMap{ loadDnsProfileData(it) }
                        .flatMap{ needShowSegment -> loadSegmentInfo(needShowSegment) }
                        .flatMap { updateDeviceModelComponentListAndMakeAvailableEngineList() }
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnError { throwable ->
                            handleThrowable(throwable)
                            viewState.showError(throwable)
                            viewState.hideLoading()
                        }
                        .doAfterSuccess {
                            viewState.showItems(listItems)
                            viewState.hideLoading()
                        }
                        .subscribe({ }, { })
        )
    }

    private fun loadDnsProfileData(dnsProxyModel: DnsProxyModel): Single<Boolean> {
        // A proxy with no filter is treated as DISABLED.
        engine = dnsProxyModel.filter?.engine ?: Filter.EngineType.DISABLED

        // A new list is assigned rather than cleared, so the list given to the view on an earlier
        // load is left as it was.
        listItems = mutableListOf()
        listItems.add(ContentFilterWrapper.EngineTitleItem(androidStringManager.getString(engine.getHumanNameResId())))

        // The result tells loadSegmentInfo whether to show segments. A paid engine gives true
        // unless its state has an auth error, PUBLIC gives true, and every other engine gives
        // false. For example, SKYDNS with hasAuthError gives false, so no segment rows are added.
        return if (engine.isPaid()) {
            getPaidDnsState(engine).doOnSuccess {
                onPaidDnsStateLoad(dnsStateModel = it)
            }.map {
                !it.hasAuthError
            }
        } else {
            Single.just(engine == Filter.EngineType.PUBLIC)
        }
    }

    private fun onPaidDnsStateLoad(dnsStateModel: DnsStateModel) {
        // When authorized, the title row is always added. NEXTDNS adds login and logout rows only
        // when authToken is non-empty. The other paid engines add login, plan and logout rows only
        // when authToken is empty.
        if (dnsStateModel.isAuthorized) {
            listItems.add(ContentFilterWrapper.TitleItem(
                    androidStringManager.getString(R.string.fragment_paid_content_filter_authorization_params_title, androidStringManager.getString(engine.getHumanNameResId()))
            ))
            if(engine == Filter.EngineType.NEXTDNS) {
                if (dnsStateModel.authToken.isNotEmpty()) {
                    listItems.add(ContentFilterWrapper.AccountLoginItem(
                            dnsStateModel
                                    .login
                                    .takeIf { it.isNotEmpty() }
                                    ?: androidStringManager.getString(R.string.fragment_content_filter_edit_isNotSet)
                    ))
                    listItems.add(ContentFilterWrapper.BtnAccLogoutItem(androidStringManager.getString(R.string.fragment_content_filter_edit_logout)))
                }
            } else {
                if (dnsStateModel.authToken.isEmpty()) {
                    listItems.add(ContentFilterWrapper.AccountLoginItem(
                            dnsStateModel.login.takeIf { it.isNotEmpty() }
                                    ?: androidStringManager.getString(R.string.fragment_content_filter_edit_isNotSet)
                    ))
                    // Falls back to the not-set text when either showDnsUserInfoModel or its plan
                    // is null.
                    listItems.add(ContentFilterWrapper.AccountPricingItem(
                            dnsStateModel.showDnsUserInfoModel?.plan?.name
                                    ?: androidStringManager.getString(R.string.fragment_content_filter_edit_isNotSet)
                    ))
                    listItems.add(ContentFilterWrapper.BtnAccLogoutItem(androidStringManager.getString(R.string.fragment_content_filter_edit_logout)))
                }
            }
        } else {
            // At most one error row is added, and a network error wins over an auth error. The
            // auth error row needs a login, a token or the hasAuthError flag. Without any of
            // these, a plain unauthorized state shows no error.
            when {
                dnsStateModel.hasNetworkError -> listItems.add(ContentFilterWrapper.ErrorItem(
                        androidStringManager.getString(R.string.fragment_content_filter_edit_connectionUnavailable, androidStringManager.getString(engine.getHumanNameResId()))
                ))
                dnsStateModel.hasAuthError && !dnsStateModel.hasNetworkError && (dnsStateModel.login.isNotEmpty() || dnsStateModel.authToken.isNotEmpty() || hasAuthError) -> {
                    listItems.add(ContentFilterWrapper.ErrorItem(
                            androidStringManager.getString(R.string.fragment_content_filter_edit_error_auth)
                    )).also {
                        // Clearing the flag here makes a failed NEXTDNS login show its error on
                        // only one reload.
                        hasAuthError = false
                    }
                }
            }
            // The login, description and create-account rows are added in every unauthorized case.
            listItems.add(ContentFilterWrapper.BtnLoginItem(androidStringManager.getString(R.string.fragment_content_filter_edit_login)))
            listItems.add(ContentFilterWrapper.DescriptionItem(
                    androidStringManager.getString(R.string.fragment_content_filter_edit_createAccountDesc, androidStringManager.getString(engine.getHumanNameResId()))
            ))
            listItems.add(ContentFilterWrapper.BtnAccCreateItem(
                    androidStringManager.getString(R.string.fragment_content_filter_edit_createAccount)
            ))
        }
    }

    /**
     * Only called for paid engines. For any other engine it returns a default DnsStateModel
     * instead of calling the manager.
     */
    private fun getPaidDnsState(engine: Filter.EngineType): Single<DnsStateModel> {
        return when (engine) {
            Filter.EngineType.SAFEDNS -> paidDnsManager.getDnsState(Filter.EngineType.SAFEDNS)
            Filter.EngineType.SKYDNS -> paidDnsManager.getDnsState(Filter.EngineType.SKYDNS)
            Filter.EngineType.NEXTDNS -> paidDnsManager.getNextDnsState()
            else -> Single.just(DnsStateModel())
        }
    }

    private fun loadSegmentInfo(needShowSegment: Boolean): Single<List<SegmentModel>> {
        // DISABLED and INTERCEPTOR never load segments, even when the flag is true.
        return if (needShowSegment && engine != Filter.EngineType.DISABLED && engine != Filter.EngineType.INTERCEPTOR) {
            dnsManager
                    .loadSegmentsInfo(engine)
                    .doOnSuccess { segmentList ->
                        onSegmentInfoLoad(segmentList)
                    }
        } else {
            Single.just(emptyList())
        }
    }

    private fun onSegmentInfoLoad(segmentsList: List<SegmentModel>) {
        // The segment header is added whenever segments load, even when the list is empty.
        listItems.add(ContentFilterWrapper.SegmentTitleItem)
        segmentsList.forEach {
            listItems.add(
                    ContentFilterWrapper.SegmentProfileItem(
                            it.segmentId,
                            it.segmentHumanName,
                            it.profileHumanName

                    )
            )
        }
    }

    private fun updateDeviceModelComponentListAndMakeAvailableEngineList(): Single<DeviceModel> {
        // The device model is refreshed only on the first load, while availableEngineList is
        // empty; later reloads reuse it as is. singleOrError fails the load unless the source
        // emits exactly one item.
        return if (availableEngineList.isEmpty()){
            deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel)
                    .singleOrError()
                    .doOnSuccess { updatedModel ->
                        updateAvailableEngineList(updatedModel)
                    }
        } else {
            Single.just(deviceModel)
        }
    }

    /**
     * The parameter is the refreshed model and shadows the field. The order is fixed: DISABLED,
     * INTERCEPTOR if supported, PUBLIC, then SKYDNS, SAFEDNS and NEXTDNS when their components are
     * installed. For example, INTERCEPTOR support with only SAFEDNS installed gives [DISABLED,
     * INTERCEPTOR, PUBLIC, SAFEDNS], so position 3 selects SAFEDNS.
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

    fun onLogoutClick() {
        viewState.showLogoutAlert()
    }

    fun logoutConfirm() {
        // Free engines have no account, so nothing happens. On success the screen reloads; on
        // failure the error is shown and loading hidden.
        if (!engine.isPaid()) return
        addOnDestroyDisposable(
                dnsManager.logout(engine)
                        .doOnError {
                            handleThrowable(it)
                            viewState.showError(it)
                            viewState.hideLoading()
                        }
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnComplete {
                            loadData()
                        }
                        .subscribe({ }, { })
        )
    }

    fun onCreateAccountClick() {
        // Engines with an empty service link open nothing.
        if (engine.getServiceLink().isNotEmpty()) {
            viewState.openUrl(engine.getServiceLink())
        }
    }

    fun onLogInClick() {
        viewState.showGetLoginParamsDialog(
                androidStringManager.getString(R.string.fragment_paid_content_filter_authorization_params_title, androidStringManager.getString(engine.getHumanNameResId()))
        )
    }

    fun onSegmentProfileClick(segmentId: String) {
        // Frees any component left under this tag before a new one is registered, so only one
        // segment dialog component exists at a time.
        releaseContentFilterSelectComponent()

        val componentManager = KNextApplication.getComponentManager()
        componentManager.addComponentByTag(
                ContentFilterEditPresenter::class.java.simpleName,
                KNextApplication.getDependencyGraph().contentFiltersComponent.create(
                        deviceModel = deviceModel,
                        segmentId = segmentId,
                        isForDevice = false
                ).also { component ->
                    segmentChangeDisposable?.dispose()
                    // Keep the segment's profile name in sync with the selection made in the dialog
                    val disposable = component
                            .dnsInteractor
                            .dnsUpdateObservable()
                            .doOnNext { selectedDnsProfile ->
                                listItems.forEachIndexed { index, contentFilterWrapper ->
                                    if (contentFilterWrapper is ContentFilterWrapper.SegmentProfileItem && contentFilterWrapper.segmentId == selectedDnsProfile.first) {
                                        contentFilterWrapper.profileName = selectedDnsProfile.second
                                        viewState.notifyItemChanged(index)
                                    }
                                }
                            }.subscribe()
                    segmentChangeDisposable = disposable
                    addOnDestroyDisposable(disposable)
                }
        )

        // Opened after the component is registered, so the dialog can find it by tag.
        viewState.startInterfaceProfileSelectDialog()
    }

    fun releaseContentFilterSelectComponent() {
        KNextApplication
                .getComponentManager()
                .releaseComponentByTag(ContentFilterEditPresenter::class.java.simpleName)
    }

    fun onEngineClick() {
        viewState.showSelectEngineDialog(
                availableEngineList.map { androidStringManager.getString(it.getHumanNameResId()) },
                availableEngineList.indexOf(engine)
        )
    }

    fun onEngineSelect(position: Int) {
        // position comes from the dialog built in onEngineClick. An index outside
        // availableEngineList throws.
        val newEngine = availableEngineList[position]
        // Paid engines wait 3 seconds before reloading, 0 otherwise. A failed save is reported and
        // the screen reloads, but dnsEngineChange runs only after a successful save.
        addOnDestroyDisposable(
                dnsManager.saveDnsEngine(newEngine)
                        .andThen(
                                Completable.timer(
                                        if (newEngine.isPaid()) 3 else 0,
                                        TimeUnit.SECONDS
                                )
                        )
                        .doOnComplete { dnsEngineChangeInteractor.dnsEngineChange(newEngine) }
                        .doOnError { handleThrowable(it) }
                        .onErrorComplete()
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            loadData()
                        }.subscribe()
        )
    }

    fun onSetAuthParams(login: String, password: String) {
        // Only paid engines accept credentials. After a save or a failure, the presenter waits 3
        // seconds and then reloads. Failures are not shown directly; for NEXTDNS they set
        // hasAuthError so the reload adds the auth error row.
        if (!engine.isPaid()) return
        addOnDestroyDisposable(
                paidDnsManager
                        .setUserInfo(engine, login, password)
                        .andThen(
                                Completable.timer(
                                        3,
                                        TimeUnit.SECONDS
                                )
                        )
                        .doOnError {
                            if (engine == Filter.EngineType.NEXTDNS) {
                                hasAuthError = true
                            }
                        }
                        .onErrorComplete()
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            loadData()
                        }.subscribe()
        )
    }

    fun onCustomDnsClick() {
    }

}
