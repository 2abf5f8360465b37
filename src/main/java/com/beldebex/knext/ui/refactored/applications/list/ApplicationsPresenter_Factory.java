/*
 * Builds ApplicationsPresenter from five collaborators, each taken from its own Provider. The
 * providers are fixed when the factory is constructed. On each call, get() asks every provider for
 * a value and passes the results, in constructor order, to newInstance(), which only invokes the
 * constructor. Nothing is cached here, so any reuse of a presenter's dependencies comes from how
 * the providers themselves are bound.
 */
package com.beldebex.knext.ui.refactored.applications.list;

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
    // Java evaluates arguments left to right. If networksManagerProvider.get() throws, the first
    // three providers have already been called and deviceRepositoryProvider never is. No null
    // check stands between a provider and the constructor.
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
   * Lets a caller that already holds the five objects build a presenter without any providers. The
   * argument order must match the ApplicationsPresenter constructor.
   */
  public static ApplicationsPresenter newInstance(
      MultipleDeviceControlManager multipleDeviceControlManager, DeviceManager deviceManager,
      AndroidStringManager stringManager, NetworksManager networksManager,
      DeviceRepository deviceRepository) {
    return new ApplicationsPresenter(multipleDeviceControlManager, deviceManager, stringManager, networksManager, deviceRepository);
  }
}
