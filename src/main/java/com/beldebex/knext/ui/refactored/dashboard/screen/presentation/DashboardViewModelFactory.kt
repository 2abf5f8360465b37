/*
 * Builds the dashboard view model for Android's ViewModelProvider from thirty injected
 * collaborators. The create method passes most of them straight to DashboardViewModel. It uses
 * context and connectionsProvider only to build the state-to-model mapper. Each create call also
 * makes a new DashboardReducer and DashboardStateToModelMapper, so no two view models share them.
 * The same stringsProvider, mwsManager and storage instances reach both the view model and its
 * mapper.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.beldebex.api.session.SessionStorage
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
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter

/**
 * The factory keeps every dependency for its own lifetime and hands the same references to each
 * view model it creates. It does not copy them.
 */
class DashboardViewModelFactory(
    private val context: Context,
    private val storage: IStorage,
    private val mwsManager: MwsManager,
    private val networksManager: NetworksManager,
    private var devicesManager: DevicesManager,
    private val familyProfilesManager: FamilyProfilesManager,
    private val eventsManager: EventsManager,
    private val usbManager: UsbManager,
    private val deviceManager: DeviceManager,
    private val deviceRepository: DeviceRepository,
    private val multipleDeviceControlManager: MultipleDeviceControlManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val deviceFirmwareControlManager: DeviceFirmwareControlManager,
    private val connectionsProvider: IConnectionsProvider,
    private val multimodesManager: MultimodesManager,
    private val sharedPrefManager: SharedPrefManager,
    private val connectedDeviceDisplaySettingsStorage: ConnectedDeviceDisplaySettingsStorage,
    private val stringsProvider: AndroidStringManager,
    private val statisticManager: StatisticManager,
    private val router: DashboardRouter,
    private val sessionStorage: SessionStorage,
    private val oldRoutersManager: OldRoutersManager,
    private val connectedDevicesManager: ConnectedDevicesManager,
    private val rxSchedulers: RxSchedulers,
    private val crashManager: CrashManager,
    private val remoteConfigManager: AppRemoteConfig,
    private val inAppUpdateManager: InAppUpdateManager,
    private val keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager,
    private val performanceManager: AppPerformance
) : ViewModelProvider.Factory {
    // The requested modelClass is never read. Every call builds a new DashboardViewModel, and the
    // unchecked cast returns it as whatever T the caller asked for.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All arguments before reducer are positional, so they must follow DashboardViewModel's
        // constructor order, not this class's field order. For example, mwsManager sits after
        // connectedDevicesManager here but is the third field above. Likewise, rxSchedulers comes
        // last here, before the two named arguments. Moving or inserting an argument of a matching
        // type would silently wire the wrong dependency.
        return DashboardViewModel(
            storage,
            networksManager,
            devicesManager,
            familyProfilesManager,
            eventsManager,
            usbManager,
            deviceManager,
            deviceRepository,
            multipleDeviceControlManager,
            deviceControlManager,
            deviceSystemControlManager,
            deviceFirmwareControlManager,
            multimodesManager,
            sharedPrefManager,
            connectedDeviceDisplaySettingsStorage,
            stringsProvider,
            statisticManager,
            router,
            sessionStorage,
            oldRoutersManager,
            connectedDevicesManager,
            mwsManager,
            crashManager,
            remoteConfigManager,
            keeneticLegalDocumentsManager,
            performanceManager,
            inAppUpdateManager,
            rxSchedulers,
            reducer = DashboardReducer(),
            modelMapper = DashboardStateToModelMapper(
                stringsProvider = stringsProvider,
                mwsManager = mwsManager,
                activeConnectionProvider = connectionsProvider,
                context = context,
                storage = storage
            )
        ) as T
    }
}
