/*
 * Runs the networks list screen. UI actions become state changes, router calls or one-off events.
 * Saved networks fill the first state, and each time an observer becomes active the list is
 * refreshed: a backend reload adds per-network event counts and device active flags, and a
 * 15-second poll marks devices seen on the local network. In edit mode, drags reorder deep copies
 * and record the new uid order, which is sent to the backend when edit mode is left. Every list
 * update recomputes the tag list and drops checked tags that no longer exist.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.core.arch.mvi.MVIViewModel
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.plusAssign
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidPermissionsManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.models.userAccount.NetworkModel
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.networks.models.NetworkModelWithAdditionalData
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * State, publishChange, publishEvent, disposables and onError come from the MVIViewModel base.
 * Schedulers, reducer and modelMapper are only passed on to it.
 */
class NetworksListViewModel(
    private val eventsManager: EventsManager,
    private val networksManager: NetworksManager,
    private val deviceManager: DeviceManager,
    private val regionsManager: RegionsManager,
    private val mwsManager: MwsManager,
    private val androidPermissionsManager: AndroidPermissionsManager,
    private val router: NetworksListRouter,
    private val storage: IStorage,
    remoteConfigManager: AppRemoteConfig,
    schedulers: RxSchedulers,
    reducer: NetworksListReducer,
    modelMapper: NetworksListStateToModelMapper,
) : MVIViewModel<NetworksListAction, NetworksListChange, NetworksListState, NetworksListPresentationModel>(
    schedulers,
    reducer,
    modelMapper,
) {
    /**
     * Set once a drag has produced a reordered list. Together with dragOldPos and dragNewPos it
     * lets networkMove ignore a repeated move event. Only
     * onBackendNetworksOrderChangeSuccessOrrError clears it, and only outside edit mode.
     */
    private var isNetworkMoveInProgress = false
    /**
     * Kept apart from disposables so that onObserverInactive can cancel a pending reload.
     */
    private var networksLoadDisposable: Disposable? = null
    /**
     * Handle of the device status poll. It is replaced on every updateLocalDevicesStatus call and
     * disposed when the observer goes inactive.
     */
    private var localDevicesStatusDisposable: Disposable? = null
    /**
     * Carries a snapshot of the uid order out of edit mode to the backend. Only the first init
     * block subscribes to it.
     */
    private val manualSortNetworksSubject: PublishSubject<ArrayList<String>> = PublishSubject.create()
    /**
     * Network uids in the order left by the last applied drag. An empty list means no order is
     * pending, and networkMove then takes the order of state.networks as it is.
     */
    private val latestNetworkOrderList = ArrayList<String>()

    //для фиксации намеренного перетаскивания сеты
    private var dragOldPos = -1
    /**
     * Adapter positions of the last handled NetworkMove. A value of -1 means no position is
     * recorded.
     */
    private var dragNewPos = -1

    init {
        // onNext is only called from handleAction, so state is already assigned when this handler
        // runs. An empty snapshot, which is what leaving edit mode sends when nothing was dragged,
        // is filtered out here and triggers no backend call.
        disposables += manualSortNetworksSubject
            .composeBase()
            .filter { it.isNotEmpty() }
            .subscribe({
                // Each snapshot starts its own setNetworksOrder call. The call is tracked in
                // disposables, like the view model's other subscriptions.
                disposables += networksManager.setNetworksOrder(it)
                    .subscribe(
                        {
                            // The pending order and drag state are reset on success and on both
                            // error paths, unless a new edit session has already started.
                            onBackendNetworksOrderChangeSuccessOrrError()
                        },
                        {
                            it.printStackTrace()
                            onError(it)
                            onBackendNetworksOrderChangeSuccessOrrError()
                        }
                    )
            }, {
                // An error on the subject stream itself ends this subscription under Rx rules. It
                // is reported and the pending state is reset, just as on the inner error path.
                it.printStackTrace()
                onError(it)
                onBackendNetworksOrderChangeSuccessOrrError()
            })
    }

    private fun onBackendNetworksOrderChangeSuccessOrrError() {
        // While a new edit session is running, that session owns latestNetworkOrderList and the
        // drag positions. Clearing them here would throw away drags already made in it.
        if (state.isInEditMode) return
        // With the list empty, the next drag starts again from the order of state.networks.
        latestNetworkOrderList.clear()
        isNetworkMoveInProgress = false
        dragOldPos = -1
        dragNewPos = -1
    }

    /**
     * First assigned in the second init block. The members below read it to build each change.
     */
    override var state: NetworksListState

    init {
        // Saved networks let the list show before the backend reload. Without saved networks,
        // networks stays null and the tag list is built from an empty list, so it has no tags.
        val savedNetworks = if (networksManager.getHaveSavedNetworks()) {
            networksManager.getSavedNetworks()
                .map {
                    NetworkModelWithAdditionalData(
                        networkModel = it,
                        orderOfMwsByCid = mwsManager.getCurrentMwsOrderForNetwork(it.uid)
                    )
                }.toMutableList()
        } else {
            null
        }
        // A null networkUidsForShown together with an empty query means no search filter. Edit
        // mode starts off.
        state = NetworksListState(
            showProgress = false,
            rememberNetwork = networksManager.getRememberNetworkFlag(),
            currentNetworkUid = networksManager.currentNetworkUid,
            networks = savedNetworks,
            networkUidsForShown = null,
            isFirstTryOfGetNetworks = true,
            currentSearchQuery = "",
            networksEventsCounterList = mutableMapOf(),
            showBanner = remoteConfigManager.isShowBannerKnToNc,
            networksTags = getNetworksTags(savedNetworks ?: emptyList()),
            isInEditMode = false,
        )
    }

    /**
     * Returns a stream that never emits, so every change here enters through publishChange.
     */
    override fun provideChangesObservable(): Observable<NetworksListChange> {
        return Observable.never()
    }

    override fun handleAction(action: NetworksListAction) {
        when (action) {
            is NetworksListAction.NetworkClick -> selectNetwork(action.network)
            is NetworksListAction.NetworkSettingsClick -> openNetworkSettings(action.network)

            is NetworksListAction.WarrantyClick -> router.openWarranty()
            is NetworksListAction.TelegramClick -> router.openTelegramSettings()
            is NetworksListAction.TechnicalSupportClick -> router.openTechnicalSupport()

            is NetworksListAction.RememberNetworkSwitched -> {
                // The flag is stored through networksManager first and then mirrored into state.
                networksManager.setRememberNetworkFlag(action.rememberNetwork)
                publishChange(NetworksListChange.RememberNetwork(action.rememberNetwork))
            }

            NetworksListAction.AddKeeneticClicked -> router.openAddKeenetic()

            NetworksListAction.BackPress -> router.exit()

            is NetworksListAction.NetworkMove -> networkMove(action)

            is NetworksListAction.SearchTextChanged -> searchTextChanged(action.searchText)

            // Publishes an event carrying a fixed address. No state changes.
            NetworksListAction.OnNCBannerClick -> {
                publishEvent(
                    NetworksListEvent.OpenLink(
                        "https://keenetic.ru/service-update"
                    )
                )
            }

            is NetworksListAction.OnTagCheckChanged -> {
                // Passes the tag and its new checked flag through unchanged. No network filtering
                // by tag happens in this class.
                publishChange(
                    NetworksListChange.NetworksTagChanged(
                        tag = action.tagId,
                        isChecked = action.isChecked,
                    )
                )
            }

            // Clears only the positions. isNetworkMoveInProgress and the pending order stay, so a
            // later move with the same positions is applied again and the order survives until
            // edit mode is left.
            NetworksListAction.OnNetworkMoveDone -> {
                dragOldPos = -1
                dragNewPos = -1
            }

            NetworksListAction.OnEditClick -> {
                // Read from state before any of the changes below are published.
                val editModeEnabled = !state.isInEditMode
                publishChange(
                    NetworksListChange.InEditModeChange(
                        inEditMode = editModeEnabled,
                    )
                )
                //обновляем список чтобы отобразить все сети
                publishChange(NetworksListChange.NetworkUidsForShownUpdate(
                    currentSearchQuery = "",
                    networkUidsForShown = null,
                ))
                // Unchecks each checked tag with its own change. Together with the cleared search,
                // this shows every network when edit mode is toggled.
                state.checkedTags.forEach { tag ->
                    publishChange(NetworksListChange.NetworksTagChanged(
                        tag = tag,
                        isChecked = false,
                    ))
                }
                //фиксируем сортировку
                if (editModeEnabled.not())
                    // Runs only when leaving edit mode. A copy is sent so that clearing
                    // latestNetworkOrderList later cannot change the emitted list.
                    manualSortNetworksSubject.onNext(ArrayList(latestNetworkOrderList))
            }

            NetworksListAction.ProfileClick -> {
                publishEvent(NetworksListEvent.OpenProfileScreenEvent)
            }
        }
    }

    private fun searchTextChanged(searchText: String) {
        // Surrounding spaces are dropped before matching. For example, " home " matches a network
        // named "Home Net" because the match ignores case, while networks with a null name never
        // match.
        val filteredSearchText = searchText.trim()
        if (filteredSearchText.isEmpty()) {
            //если фильтр пуст — отображаем все сети без итоговой фильторации
            publishChange(NetworksListChange.NetworkUidsForShownUpdate(
                currentSearchQuery = filteredSearchText,
                networkUidsForShown = null,
            ))
        } else {
            // If state.networks is null, networkUidsForShown is null as well, which is the same as
            // having no filter.
            publishChange(NetworksListChange.NetworkUidsForShownUpdate(
                currentSearchQuery = filteredSearchText,
                networkUidsForShown = state.networks
                    ?.filter { it.networkName?.contains(filteredSearchText, ignoreCase = true) == true }
                    ?.map { it.uid },
            ))
        }
    }

    private fun openNetworkSettings(network: NetworkModel) {
        router.openNetworkSettings(network.uid)
    }

    private fun networkMove(networkMoveAction: NetworksListAction.NetworkMove) {
        // A repeat is skipped only after a move has been applied. The positions below are recorded
        // even when the move is then dropped.
        if (isNetworkMoveInProgress && (dragOldPos == networkMoveAction.oldAdapterPos && dragNewPos == networkMoveAction.newAdapterPos)) {
            return
        }
        dragOldPos = networkMoveAction.oldAdapterPos
        dragNewPos = networkMoveAction.newAdapterPos

        // A move is ignored if the dragged row is not a NetworkEditItem.
        val oldPosItem = networkMoveAction.oldPosItem as? NetworksListItem.NetworkEditItem
        val movedNetworkUid = oldPosItem?.network?.uid
            ?: return
        val newPosItem = networkMoveAction.newPosItem as? NetworksListItem.NetworkEditItem
        val offsetNetworkUid = newPosItem?.network?.uid

        // If the target row is not a NetworkEditItem, nothing is reordered, but the positions stay
        // recorded.
        if (offsetNetworkUid != null) {
            // When an order is pending, the list is sorted by it, so a move starts from the
            // earlier drags even if a NetworksUpdate has since replaced state.networks. A uid
            // missing from the pending order gets index -1 and sorts first.
            val currentNetworksList = if (latestNetworkOrderList.isNotEmpty()) {
                state.networks?.toList()?.sortedBy {
                    latestNetworkOrderList.indexOf(it.uid)
                }
            } else {
                state.networks
            }

            currentNetworksList?.let { networksList ->
                val movedNetworkIndex = networksList.indexOfFirst { it.uid == movedNetworkUid }
                val offsetNetworkIndex = networksList.indexOfFirst { it.uid == offsetNetworkUid }

                isNetworkMoveInProgress = true

                // Deep copies keep the models held in state from being changed when order is
                // rewritten.
                val movedNetwork =
                    networksList
                        .map { it.deepCopy() }
                        .toMutableList()
                        .apply {
                            // Example: [A,B,C,D] with A moved onto C gives indices 0 and 2.
                            // removeAt(0) leaves [B,C,D], and add(2, A) gives [B,C,A,D]. The order
                            // values then become 0 to 3.
                            add(offsetNetworkIndex, removeAt(movedNetworkIndex))
                        }
                        .apply {
                            this.forEachIndexed { index, networkModel ->
                                networkModel.order = index
                            }
                        }
                // Stores the full new uid order, which is sent to the backend when edit mode is
                // left.
                latestNetworkOrderList.clear()
                latestNetworkOrderList.addAll(movedNetwork.map { it.uid })

                val networkTags = getNetworksTags(movedNetwork)
                publishChange(NetworksListChange.NetworksUpdate(
                    networks = movedNetwork.let { list ->
                        list.map {
                            NetworkModelWithAdditionalData(
                                networkModel = it,
                                orderOfMwsByCid = mwsManager.getCurrentMwsOrderForNetwork(it.uid)
                            )
                        }.toMutableList()
                    },
                    networksTags = networkTags,
                    //отфильтровываем удалённые теги с каждым изменением и передаём их единым списком
                    checkedTags = state.checkedTags.filter { it in networkTags }
                ))
            }
        }
    }

    override fun onObserverActive(firstTime: Boolean, isRecreated: Boolean) {
        // The poll restarts on every activation. The first activation skips the republish below
        // because the init block already published the saved networks.
        updateLocalDevicesStatus()
        LogHelper.d("onObserverActive firstTime $firstTime")
        if (firstTime.not()) {
            // Later activations re-read the saved networks, so the list shows what is stored now
            // before the reload finishes.
            val networks: List<NetworkModel> = networksManager.getSavedNetworks().toList()
            val networkTags = getNetworksTags(networks)
            publishChange(NetworksListChange.NetworksUpdate(
                networks = networks.map {
                    NetworkModelWithAdditionalData(
                        networkModel = it,
                        orderOfMwsByCid = mwsManager.getCurrentMwsOrderForNetwork(it.uid)
                    )
                }.toMutableList(),
                networksTags = networkTags,
                //отфильтровываем удалённые теги с каждым изменением и передаём их единым списком
                checkedTags = state.checkedTags.filter { it in networkTags }
            ))
        }
        // Runs after the republish, so backend data replaces the saved list when it arrives.
        loadNetworks()
        //запрашиваемое разрешегие на уведомления в Андроид 13+, показываем диалог единожды
        val numberOfShowing =
            storage.get("PREFS_NUMBER_OF_NOTIFICATION_PERMISSION_SHOWED", Int::class.java) ?: 0
        val isPermissionGranted =
            androidPermissionsManager.isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)
        LogHelper.d("Notification permission check, numberOfShowing = $numberOfShowing, isPermissionGranted = $isPermissionGranted")
        // The counter is raised before the event is published, so the request is shown at most
        // once while the stored counter is kept, and only if the permission is not granted.
        if (numberOfShowing == 0 && !isPermissionGranted) {
            storage.put("PREFS_NUMBER_OF_NOTIFICATION_PERMISSION_SHOWED", numberOfShowing + 1)
            publishEvent(NetworksListEvent.ShowNotificationPermissionRequest)
        }
    }

    private fun updateLocalDevicesStatus() {
        // The old handle is removed from disposables before a new one is added. The first tick
        // comes after 1 second and later ticks every 15 seconds.
        localDevicesStatusDisposable?.let { disposables.remove(it) }
        disposables += Observable.interval(
            1,
            15,
            TimeUnit.SECONDS
        ).doOnNext {
            // Works on deep copies, so setting isActive does not change the device models held in
            // state.
            state.networks?.map {
                it.deepCopy()
            }?.let { networksList ->
                val updateNetworksResults = networksList
                val allDevices =
                    deviceManager.getAllDevices(updateNetworksResults.map { it.uid })
                //восстанавливаем статусы устройств
                allDevices
                    .filter {
                        // Only sets devices to active. A device not found locally keeps the flag
                        // it had in state.
                        deviceManager.isDeviceInLocalNetwork(it.cid)
                    }
                    .forEach { device ->
                        updateNetworksResults.forEach { network ->
                            network.deviceModelList.find { it.cid == device.cid }?.isActive = true
                        }
                    }
                //выставляем обновления
                val networkTags = getNetworksTags(updateNetworksResults)
                publishChange(NetworksListChange.NetworksUpdate(
                    networks = updateNetworksResults.map {
                        NetworkModelWithAdditionalData(
                            networkModel = it,
                            orderOfMwsByCid = mwsManager.getCurrentMwsOrderForNetwork(it.uid)
                        )
                    }.toMutableList(),
                    networksTags = networkTags,
                    //отфильтровываем удалённые теги с каждым изменением и передаём их единым списком
                    checkedTags = state.checkedTags.filter { it in networkTags }
                ))
                // Published after each poll update, just as after a reload.
                publishChange(NetworksListChange.AddKeeneticStartedOnEmptyNetwork)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe().also { localDevicesStatusDisposable = it }
    }

    override fun onObserverInactive() {
        // Stops the reload and the poll. Both are started again on the next onObserverActive.
        networksLoadDisposable?.dispose()
        localDevicesStatusDisposable?.dispose()
    }

    private fun loadNetworks() {
        // retrieveNetworks, then a separate event count request for each network, then one active
        // status request for all devices, then the models are wrapped with their mws order.
        networksLoadDisposable = networksManager.retrieveNetworks()
            .flatMap { networksList ->
                val devices = networksList.flatMap { it.deviceModelList }
                networksList.forEach { currentNetwork ->
                    disposables += eventsManager.getEventsCount(
                            currentNetwork.uid, // networkUid
                            currentNetwork.lastEventSyncTime?.let { // lastEventSyncDate
                                // lastEventSyncTime is used as epoch milliseconds. When it is
                                // null, events are counted from seven days before now.
                                Date(it)
                            } ?: Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
                        ).retryOnError(150, 10)
                        .subscribe({
                            // A count of zero or less publishes an empty string for that network
                            // instead of a number.
                            if (it.count > 0) {
                                publishChange(
                                    NetworksListChange.NetworkEventCount(
                                        currentNetwork.uid,
                                        it.count.toString()
                                    )
                                )
                            } else {
                                publishChange(
                                    NetworksListChange.NetworkEventCount(
                                        currentNetwork.uid,
                                        ""
                                    )
                                )
                            }
                        }, { error -> onError(error) })
                }
                // One request covers every device cid, and a cid missing from the result is marked
                // inactive. The devices are the same objects as in networksList, so the flags
                // appear in the models wrapped below.
                networksManager.retrieveDeviceActiveStatus(devices.map { it.cid })
                    .flatMap {
                        devices.forEach { device ->
                            device.isActive = it[device.cid] ?: false
                        }

                        Observable.just(networksList.map {
                            NetworkModelWithAdditionalData(
                                networkModel = it,
                                orderOfMwsByCid = mwsManager.getCurrentMwsOrderForNetwork(it.uid)
                            )
                        }.toMutableList())
                    }
            }.subscribe({
                // Cleared only after a successful load.
                storage.put("IS_NEED_UPDATE_NETWORKS_LIST", false)
                //сортируем по тому поряду, который пришёл из бекенда. Сеты, что не пришли в ответе от бека сортируются вниз.
                if (it.size > 1)
                    // Example: orders 2, null, 0 sort to 0, 2, null, because null is treated as
                    // Int.MAX_VALUE. Lists of zero or one item are left as they are.
                    it.sortBy { it.order ?: Int.MAX_VALUE }
                //публикуем результаты в др формате
                val networkTags = getNetworksTags(it)
                publishChange(NetworksListChange.NetworksUpdate(
                    networks = it,
                    networksTags = networkTags,
                    //отфильтровываем удалённые теги с каждым изменением и передаём их единым списком
                    checkedTags = state.checkedTags.filter { it in networkTags }
                ))
                publishChange(NetworksListChange.AddKeeneticStartedOnEmptyNetwork)
            }, {
                onError(it)
            })
    }

    /**
     * Example: network A has tags [x,y], B has [y] and C has null. The distinct tags are [x,y],
     * counted as x=1 and y=2, giving [y,x]. Ties keep the order in which tags were first seen,
     * because the sort is stable.
     */
    private fun getNetworksTags(networksToPublish: List<NetworkModel>): List<String> {
        return networksToPublish
            .mapNotNull { it.tags }
            .flatten()
            .distinct()
            //сортируем сами теги по популярности. Чем чаще тег встречается среди всех сетей, тем выше он идёт в списке
            .sortedByDescending { tag ->
                networksToPublish.count { it.tags?.contains(tag) == true }
            }
    }

    private fun selectNetwork(network: NetworkModel) {
        // Set before navigating, so the network is already current when the dashboard opens.
        networksManager.currentNetwork = network
        router.openDashboard()
    }

}
