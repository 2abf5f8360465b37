/*
 * Dagger module with one provider that builds CdSettingsViewModelFactory. The provider takes seven
 * injected managers, the repository, the display-settings storage and the schedulers, and passes
 * them straight to the factory's constructor.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.di

import com.beldebex.knext.core.di.SubScreen
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage
import dagger.Module
import dagger.Provides

@Module
class CdSettingsModule {

    /**
     * With SubScreen scope, each subcomponent instance makes this factory once and reuses it for
     * later injections. The arguments are passed by position, so their order must match the
     * constructor's parameters.
     */
    @SubScreen
    @Provides
    fun cdPreferenceViewModelFactory(
        networksManager: NetworksManager,
        connectedDeviceDisplaySettings: ConnectedDeviceDisplaySettingsStorage,
        multiModesManager: MultimodesManager,
        deviceControlManager: DeviceControlManager,
        stringManager: AndroidStringManager,
        deviceRepository: DeviceRepository,
        schedulers: RxSchedulers,
    ) = CdSettingsViewModelFactory(
        networksManager,
        connectedDeviceDisplaySettings,
        multiModesManager,
        deviceControlManager,
        stringManager,
        deviceRepository,
        schedulers
    )
}
