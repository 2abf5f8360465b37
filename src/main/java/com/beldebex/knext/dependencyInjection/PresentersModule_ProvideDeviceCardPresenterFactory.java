/*
 * Supplies DeviceCardPresenter instances for Dagger by collecting fifteen dependencies and handing
 * them to PresentersModule.provideDeviceCardPresenter. The dependencies range from device control
 * managers to session storage and the string and shared-preference managers. The constructor and
 * create only store the module and the fifteen providers. get resolves every provider in a fixed
 * order and passes the values through the static provideDeviceCardPresenter, which rejects a null
 * result. The same argument order runs through the constructor, create, get and both provide
 * methods, so adding or removing a dependency means changing all five in step.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideDeviceCardPresenterFactory implements Factory<DeviceCardPresenter> {
  /**
   * Its provideDeviceCardPresenter method builds each presenter, and the same module instance is
   * used for every get call on this factory.
   */
  private final PresentersModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DataServiceManager> dataServiceManagerProvider;

  /**
   * DevicesManager from the account package and DeviceManager from the managers package are
   * distinct types, and each provider feeds its own parameter of the module method.
   */
  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  /**
   * Supplies the last argument, stringsManager, of the module method; its field name differs from
   * its type name AndroidStringManager.
   */
  private final Provider<AndroidStringManager> stringsManagerProvider;

  /**
   * Parameters follow the module method's parameter order. All fifteen provider types differ, so
   * swapping two of them in any call site fails to compile instead of silently passing the wrong
   * dependency.
   */
  public PresentersModule_ProvideDeviceCardPresenterFactory(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DataServiceManager> dataServiceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AndroidStringManager> stringsManagerProvider) {
    // No provider is called here, so constructing the factory resolves nothing; dependencies are
    // fetched only in get.
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.dataServiceManagerProvider = dataServiceManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.stringsManagerProvider = stringsManagerProvider;
  }

  @Override
  public DeviceCardPresenter get() {
    // Each get call resolves all fifteen providers left to right and then calls the module once.
    // Whether those values are new or shared instances depends on how each provider is bound.
    return provideDeviceCardPresenter(module, deviceControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), dataServiceManagerProvider.get(), devicesManagerProvider.get(), deviceManagerProvider.get(), deviceRepositoryProvider.get(), sessionStorageProvider.get(), sharedPrefManagerProvider.get(), oldRoutersManagerProvider.get(), multimodesManagerProvider.get(), statisticManagerProvider.get(), networksManagerProvider.get(), stringsManagerProvider.get());
  }

  public static PresentersModule_ProvideDeviceCardPresenterFactory create(PresentersModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DataServiceManager> dataServiceManagerProvider,
      Provider<DevicesManager> devicesManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<AndroidStringManager> stringsManagerProvider) {
    // Does nothing beyond calling the constructor with the same arguments in the same order.
    return new PresentersModule_ProvideDeviceCardPresenterFactory(module, deviceControlManagerProvider, deviceInterfacesControlManagerProvider, deviceSystemControlManagerProvider, deviceFirmwareControlManagerProvider, dataServiceManagerProvider, devicesManagerProvider, deviceManagerProvider, deviceRepositoryProvider, sessionStorageProvider, sharedPrefManagerProvider, oldRoutersManagerProvider, multimodesManagerProvider, statisticManagerProvider, networksManagerProvider, stringsManagerProvider);
  }

  public static DeviceCardPresenter provideDeviceCardPresenter(PresentersModule module,
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DataServiceManager dataServiceManager, DevicesManager devicesManager,
      DeviceManager deviceManager, DeviceRepository deviceRepository, SessionStorage sessionStorage,
      SharedPrefManager sharedPrefManager, OldRoutersManager oldRoutersManager,
      MultimodesManager multimodesManager, StatisticManager statisticManager,
      NetworksManager networksManager, AndroidStringManager stringsManager) {
    // Forwards the fifteen values unchanged. checkNotNullFromProvides throws if the module returns
    // null, so get never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceCardPresenter(deviceControlManager, deviceInterfacesControlManager, deviceSystemControlManager, deviceFirmwareControlManager, dataServiceManager, devicesManager, deviceManager, deviceRepository, sessionStorage, sharedPrefManager, oldRoutersManager, multimodesManager, statisticManager, networksManager, stringsManager));
  }
}
