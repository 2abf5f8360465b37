/*
 * Builds FindRemoteDevicePresenter objects. get() resolves the DeviceManager when it is called and
 * passes it to newInstance, the only place that calls the presenter's constructor.
 */
package com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice;

import com.beldebex.knext.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindRemoteDevicePresenter_Factory implements Factory<FindRemoteDevicePresenter> {
  private final Provider<DeviceManager> managerProvider;

  public FindRemoteDevicePresenter_Factory(Provider<DeviceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FindRemoteDevicePresenter get() {
    return newInstance(managerProvider.get());
  }

  public static FindRemoteDevicePresenter_Factory create(Provider<DeviceManager> managerProvider) {
    return new FindRemoteDevicePresenter_Factory(managerProvider);
  }

  /**
   * This method is static, so code that already holds a DeviceManager can build a presenter
   * without a factory instance.
   */
  public static FindRemoteDevicePresenter newInstance(DeviceManager manager) {
    return new FindRemoteDevicePresenter(manager);
  }
}
