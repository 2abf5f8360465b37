/*
 * Builds the networks list view model for ViewModelProvider, passing it the injected managers,
 * storage, router, remote config and schedulers together with a new reducer and state-to-model
 * mapper.
 */
package com.beldebex.knext.ui.refactored.networks.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidPermissionsManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter

class NetworksListViewModelFactory(
    private val eventsManager: EventsManager,
    private val networksManager: NetworksManager,
    private val deviceManager: DeviceManager,
    private val regionsManager: RegionsManager,
    private val mwsManager: MwsManager,
    private val androidPermissionsManager: AndroidPermissionsManager,
    private val storage: IStorage,
    private val router: NetworksListRouter,
    private val remoteConfigManager: AppRemoteConfig,
    private val rxSchedulers: RxSchedulers,
): ViewModelProvider.Factory {

    /**
     * Every call returns a NetworksListViewModel whatever modelClass asks for, so the result is
     * usable as T only when the requested class is NetworksListViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional, and router comes before storage here, unlike the field order;
        // each create call gets its own reducer and mapper instances.
        return NetworksListViewModel(
            eventsManager,
            networksManager,
            deviceManager,
            regionsManager,
            mwsManager,
            androidPermissionsManager,
            router,
            storage,
            remoteConfigManager,
            rxSchedulers,
            NetworksListReducer(),
            NetworksListStateToModelMapper()
        ) as T
    }
}
