/*
 * Creates ApplicationsPresenter objects from five dependencies: a MultipleDeviceControlManager, a
 * DeviceManager, an AndroidStringManager, a NetworksManager and a DeviceRepository. Each one is
 * held as a provider and read only when get runs, then passed to newInstance, which calls the
 * presenter constructor directly, with no module method and no null check. create and the public
 * constructor build the same factory; newInstance serves callers that already hold the five
 * objects.
 */
package com.beldebex.knext.ui.applications.list;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsPresenter_Factory implements Factory<ApplicationsPresenter> {
  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ApplicationsPresenter_Factory(
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ApplicationsPresenter get() {
    // The five providers are read left to right in the constructor's parameter order; if any of
    // them throws, no presenter is built.
    return newInstance(multipleDeviceControlManagerProvider.get(), deviceManagerProvider.get(), stringManagerProvider.get(), networksManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static ApplicationsPresenter_Factory create(
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ApplicationsPresenter_Factory(multipleDeviceControlManagerProvider, deviceManagerProvider, stringManagerProvider, networksManagerProvider, deviceRepositoryProvider);
  }

  /**
   * Unlike the module-based factories, nothing here checks for null; the constructor receives
   * whatever objects are passed, null included.
   */
  public static ApplicationsPresenter newInstance(
      MultipleDeviceControlManager multipleDeviceControlManager, DeviceManager deviceManager,
      AndroidStringManager stringManager, NetworksManager networksManager,
      DeviceRepository deviceRepository) {
    return new ApplicationsPresenter(multipleDeviceControlManager, deviceManager, stringManager, networksManager, deviceRepository);
  }
}
