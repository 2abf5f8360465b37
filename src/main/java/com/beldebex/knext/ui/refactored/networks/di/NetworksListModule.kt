/*
 * Dagger module that builds the networks list view model factory from app-wide managers, storage,
 * remote config, Rx schedulers and the screen's router.
 */
package com.beldebex.knext.ui.refactored.networks.di

import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidPermissionsManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter

import dagger.Module
import dagger.Provides

/**
 * Holds no state, and Dagger calls its provider method when the subcomponent needs the factory.
 */
@Module
class NetworksListModule {

    /**
     * Screen scoped, so each networks list component builds one factory and gives that same
     * instance to every injection within it. The router argument comes from the navigation module,
     * and the schedulers parameter is passed on under the factory's rxSchedulers name.
     */
    @ScreenScope
    @Provides
    fun networksListViewModelFactory(
        eventsManager: EventsManager,
        networksManager: NetworksManager,
        deviceManager: DeviceManager,
        regionsManager: RegionsManager,
        mwsManager: MwsManager,
        androidPermissionsManager: AndroidPermissionsManager,
        storage: IStorage,
        router: NetworksListRouter,
        remoteConfigManager: AppRemoteConfig,
        schedulers: RxSchedulers,
    ): NetworksListViewModelFactory = NetworksListViewModelFactory(
        eventsManager = eventsManager,
        networksManager = networksManager,
        deviceManager = deviceManager,
        regionsManager = regionsManager,
        mwsManager = mwsManager,
        androidPermissionsManager = androidPermissionsManager,
        storage = storage,
        router = router,
        remoteConfigManager = remoteConfigManager,
        rxSchedulers = schedulers,
    )
}
