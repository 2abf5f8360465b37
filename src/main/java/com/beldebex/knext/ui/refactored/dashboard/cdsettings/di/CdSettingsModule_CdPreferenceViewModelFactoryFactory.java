/*
 * Supplies a CdSettingsViewModelFactory to Dagger by delegating to the
 * cdPreferenceViewModelFactory method of CdSettingsModule. It keeps the module instance and seven
 * providers: networks, connected-device display settings storage, multimodes, device control,
 * strings, the device repository and Rx schedulers. get() resolves all seven and passes them, with
 * the module, to the static cdPreferenceViewModelFactory. That method calls the module method and
 * rejects a null result.
 */
package com.beldebex.knext.ui.refactored.dashboard.cdsettings.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.dashboard.cdsettings.presentation.CdSettingsViewModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CdSettingsModule_CdPreferenceViewModelFactoryFactory implements Factory<CdSettingsViewModelFactory> {
  /**
   * The module instance is stored rather than provided, so the module method runs on this same
   * object for every get() call.
   */
  private final CdSettingsModule module;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * Fills the connectedDeviceDisplaySettings parameter of the module method.
   */
  private final Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsProvider;

  private final Provider<MultimodesManager> multiModesManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public CdSettingsModule_CdPreferenceViewModelFactoryFactory(CdSettingsModule module,
      Provider<NetworksManager> networksManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.networksManagerProvider = networksManagerProvider;
    this.connectedDeviceDisplaySettingsProvider = connectedDeviceDisplaySettingsProvider;
    this.multiModesManagerProvider = multiModesManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call asks all seven providers again and calls the module method again. No result is
   * cached here, so whether callers share one view-model factory depends on how this binding is
   * scoped elsewhere.
   */
  @Override
  public CdSettingsViewModelFactory get() {
    return cdPreferenceViewModelFactory(module, networksManagerProvider.get(), connectedDeviceDisplaySettingsProvider.get(), multiModesManagerProvider.get(), deviceControlManagerProvider.get(), stringManagerProvider.get(), deviceRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * All seven provider types differ, so the compiler rejects any misordering of them here and in
   * the constructor.
   */
  public static CdSettingsModule_CdPreferenceViewModelFactoryFactory create(CdSettingsModule module,
      Provider<NetworksManager> networksManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsProvider,
      Provider<MultimodesManager> multiModesManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new CdSettingsModule_CdPreferenceViewModelFactoryFactory(module, networksManagerProvider, connectedDeviceDisplaySettingsProvider, multiModesManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceRepositoryProvider, schedulersProvider);
  }

  /**
   * Static entry point for callers that already hold the arguments. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so that method must always
   * return a factory.
   */
  public static CdSettingsViewModelFactory cdPreferenceViewModelFactory(
      CdSettingsModule instance, NetworksManager networksManager,
      ConnectedDeviceDisplaySettingsStorage connectedDeviceDisplaySettings,
      MultimodesManager multiModesManager, DeviceControlManager deviceControlManager,
      AndroidStringManager stringManager, DeviceRepository deviceRepository,
      RxSchedulers schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.cdPreferenceViewModelFactory(networksManager, connectedDeviceDisplaySettings, multiModesManager, deviceControlManager, stringManager, deviceRepository, schedulers));
  }
}
