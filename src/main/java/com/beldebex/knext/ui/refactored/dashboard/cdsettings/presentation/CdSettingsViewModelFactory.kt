/*
 * Builds the connected-device settings view model for ViewModelProvider. It passes on the
 * managers, storage, repository and schedulers it was given, together with a new CdSettingsReducer
 * and CdSettingsStateToModelMapper.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage

class CdSettingsViewModelFactory(
    private val networksManager: NetworksManager,
    private val connectedDeviceDisplaySettings: ConnectedDeviceDisplaySettingsStorage,
    private val multiModesManager: MultimodesManager,
    private val deviceControlManager: DeviceControlManager,
    private val stringManager: AndroidStringManager,
    private val deviceRepository: DeviceRepository,
    private val rxSchedulers: RxSchedulers,
): ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns a CdSettingsViewModel, so the unchecked cast
     * holds only when the requested class is CdSettingsViewModel or a supertype. Each call gets
     * its own reducer and mapper, while the injected dependencies are shared by every view model
     * this factory creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CdSettingsViewModel(
        networksManager = networksManager,
        connectedDeviceDisplaySettings = connectedDeviceDisplaySettings,
        multiModesManager = multiModesManager,
        deviceControlManager = deviceControlManager,
        deviceRepository = deviceRepository,
        schedulers = rxSchedulers,
        stringManager = stringManager,
        reducer = CdSettingsReducer(),
        modelMapper = CdSettingsStateToModelMapper(),
    ) as T
}
