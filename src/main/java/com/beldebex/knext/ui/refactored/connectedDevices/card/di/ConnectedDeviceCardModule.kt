/*
 * Supplies the card's Dagger graph with two objects built from other dependencies. getDeviceModel
 * chooses which router DeviceModel the card refers to. It starts from the bound ConnectedDevice
 * and the current network, then steps up to a parent device, and then from a device whose MWS
 * status is SATELLITE to one whose status is CONTROLLER. connectedDeviceCardFactory only forwards
 * its injected managers and storages by name into a DashboardViewModelFactory. Both are
 * ScreenScope-bound, so within one ConnectedDeviceCardComponent each is created at most once and
 * shared by every user.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.di

import android.content.Context

import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.helpers.logging.LogHelper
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
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.managers.sharedPref.SharedPrefManager
import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel.MWS
import com.beldebex.knext.multipleFlavor.AppPerformance
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter

import dagger.Module
import dagger.Provides

@Module
class ConnectedDeviceCardModule {
    /**
     * Resolution runs in three stages, and each stage may replace the previous result: find a
     * starting device, replace it by its parent when the repository has that parent, then replace
     * a SATELLITE by the network's first CONTROLLER. It never returns null; when no starting
     * device is found it logs the network's device cids and returns a default DeviceModel.
     */
    @ScreenScope
    @Provides
    fun getDeviceModel(
        connectedDevice: ConnectedDevice,
        currentNetworkStorage: ICurrentNetworkStorage,
        deviceRepository: DeviceRepository,
    ): DeviceModel {
        // Read once so every repository lookup below, including the warning log, uses the same
        // network uid.
        val currentNetworkUid = currentNetworkStorage.currentNetworkUid

        // A null deviceCid skips the cid lookup and moves on to the network fallback.
        val deviceModel = connectedDevice.deviceCid?.let { deviceCid ->
            deviceRepository.getDevice(
                currentNetworkUid,
                deviceCid,
            )
        }
            ?: currentNetworkStorage.currentNetwork?.let {
                // Network fallback prefers the network's main device, otherwise takes the first
                // entry of its device list, and then looks that cid up in the repository. A null
                // current network leaves deviceModel null.
                val device = it.getShortModelOfMainDevice() ?: it.deviceModelList[0]
                deviceRepository.getDevice(currentNetworkUid, cid = device.cid)
            }

        // Reached when the cid lookup failed or was skipped and the fallback also found nothing,
        // for example a cid missing from the repository while the current network is null.
        if (deviceModel == null) {
            LogHelper.w(
                "Device model is null, currentNetworkUid: $currentNetworkUid, devices in network:" +
                        " ${deviceRepository.getDevicesForNetwork(currentNetworkUid).joinToString(separator = ",") { it.cid }}"
            )
            return DeviceModel()
        }

        // When parent is a non-empty string, the card targets the parent device. For example,
        // parent "A" with no device "A" in the repository keeps the original model, and a null or
        // empty parent also keeps it.
        val tooltipDeviceModel =
            if (deviceModel.parent?.isNotEmpty() == true) {
                deviceRepository.getDevice(currentNetworkUid, cid = deviceModel.parent!!)
                    ?: deviceModel
            } else {
                deviceModel
            }

        // A satellite is replaced by the network's controller when one is found
        if (tooltipDeviceModel.mws?.mwsStatus == MWS.MwsStatus.SATELLITE) {
            // Scans the same network's devices and takes the first one reporting CONTROLLER; with
            // several controllers, the earliest in the repository's list wins.
            val potentialDeviceModel = deviceRepository.getDevicesForNetwork(currentNetworkUid)
                .find { it.mws?.mwsStatus == MWS.MwsStatus.CONTROLLER }

            LogHelper.d("potentialDeviceModel is SATELLITE, try to found controller: $potentialDeviceModel")

            // Without a controller in the network, the satellite itself (after the parent step) is
            // returned.
            if (potentialDeviceModel == null) return tooltipDeviceModel else return potentialDeviceModel
        }

        return tooltipDeviceModel
    }

    /**
     * Builds the view-model factory by passing each parameter under its own name, except
     * schedulers, which goes to rxSchedulers. Dagger supplies every parameter, so each type must
     * be bound somewhere reachable from this component.
     */
    @ScreenScope
    @Provides
    fun connectedDeviceCardFactory(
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
        connectionsProvider: IConnectionsProvider,
        multimodesManager: MultimodesManager,
        sharedPrefManager: SharedPrefManager,
        connectedDeviceDisplaySettingsStorage: ConnectedDeviceDisplaySettingsStorage,
        stringsProvider: AndroidStringManager,
        statisticManager: StatisticManager,
        router: DashboardRouter,
        sessionStorage: SessionStorage,
        oldRoutersManager: OldRoutersManager,
        connectedDevicesManager: ConnectedDevicesManager,
        schedulers: RxSchedulers,
        mwsManager: MwsManager,
        crashManager: CrashManager,
        remoteConfigManager: AppRemoteConfig,
        inAppUpdateManager: InAppUpdateManager,
        deviceFirmwareControlManager: DeviceFirmwareControlManager,
        keeneticLegalDocumentsManager: KeeneticLegalDocumentsManager,
        performanceManager: AppPerformance,
        deviceSystemControlManager: DeviceSystemControlManager,
    ): DashboardViewModelFactory {
        // Arguments are named, so their order here can differ from the parameter list without
        // effect.
        return DashboardViewModelFactory(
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
            performanceManager = performanceManager,
        )
    }
}
