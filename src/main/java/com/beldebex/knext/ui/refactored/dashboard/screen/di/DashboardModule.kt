/*
 * Supplies the dashboard screen's view model factory by collecting about thirty dependencies from
 * the Dagger graph and passing them into one constructor call. Every parameter must be bound
 * somewhere in this component or its ancestors, or the Dagger build fails. The router parameter is
 * the one bound by the sibling navigation module of the same subcomponent; the rest come from
 * parent components. Because the method is screen-scoped, all injections within one
 * DashboardComponent share the same factory instance. A newly created component builds a new one.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di

import android.content.Context

import com.beldebex.api.session.SessionStorage
import com.beldebex.knext.core.di.ScreenScope
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.InAppUpdateManager
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.MultipleDeviceControlManager
import com.beldebex.knext.managers.MwsManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.managers.UsbManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.AppPerformance
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter

import dagger.Module
import dagger.Provides

/**
 * Holds no state and takes no constructor arguments, so Dagger creates the instance itself; the
 * subcomponent factory's no-argument create() passes no module in.
 */
@Module
class DashboardModule {

    /**
     * All 30 constructor arguments are passed by name, so the parameter order here need not match
     * the constructor. For example, mwsManager is the 24th parameter but the third argument, and
     * schedulers is renamed to rxSchedulers. Adding a dependency takes both a new parameter and a
     * matching named argument. Context is requested without a qualifier, so it resolves to
     * whichever unqualified Context binding the parent graph provides. Scoping builds this factory
     * once per screen component, so every dependency captured in it lives as long as that
     * component.
     */
    @Provides
    @ScreenScope
    fun dashboardViewModelFactory(
        context: Context,
        storage: IStorage,

        networksManager: NetworksManager,
        devicesManager: DevicesManager,
        familyProfilesManager: FamilyProfilesManager,
        eventsManager: EventsManager,
        usbManager: UsbManager,
        deviceManager: DeviceManager,
        deviceRepository: DeviceRepository,
        multipleDeviceControlManager: MultipleDeviceControlManager,
        deviceControlManager: DeviceControlManager,
        deviceSystemControlManager: DeviceSystemControlManager,
        connectionsProvider: IConnectionsProvider,
        multimodesManager: MultimodesManager,
        sharedPrefManager: SharedPrefManager,
        connectedDeviceDisplaySettingsStorage: ConnectedDeviceDisplaySettingsStorage,
        stringsProvider: AndroidStringManager,
        statisticManager: StatisticManager,
        connectedDevicesManager: ConnectedDevicesManager,
        router: DashboardRouter,
        sessionStorage: SessionStorage,
        oldRoutersManager: OldRoutersManager,
        schedulers: RxSchedulers,
        mwsManager: MwsManager,
        crashManager: CrashManager,
        remoteConfigManager: AppRemoteConfig,
        inAppUpdateManager: InAppUpdateManager,
        deviceFirmwareControlManager: DeviceFirmwareControlManager,
        keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager,
        performanceManager: AppPerformance,
    ): DashboardViewModelFactory =
        DashboardViewModelFactory(
            context = context,
            storage = storage,
            mwsManager = mwsManager,
            networksManager = networksManager,
            devicesManager = devicesManager,
            familyProfilesManager = familyProfilesManager,
            eventsManager = eventsManager,
            usbManager = usbManager,
            deviceManager = deviceManager,
            deviceRepository = deviceRepository,
            multipleDeviceControlManager = multipleDeviceControlManager,
            deviceControlManager = deviceControlManager,
            deviceSystemControlManager = deviceSystemControlManager,
            deviceFirmwareControlManager = deviceFirmwareControlManager,
            connectionsProvider = connectionsProvider,
            multimodesManager = multimodesManager,
            sharedPrefManager = sharedPrefManager,
            connectedDeviceDisplaySettingsStorage = connectedDeviceDisplaySettingsStorage,
            stringsProvider = stringsProvider,
            statisticManager = statisticManager,
            router = router,
            sessionStorage = sessionStorage,
            oldRoutersManager = oldRoutersManager,
            connectedDevicesManager = connectedDevicesManager,
            rxSchedulers = schedulers,
            crashManager = crashManager,
            remoteConfigManager = remoteConfigManager,
            inAppUpdateManager = inAppUpdateManager,
            keeneticLegalDocumentsManager = keeneticLegalDocumentsManager,
            performanceManager = performanceManager
        )
}
