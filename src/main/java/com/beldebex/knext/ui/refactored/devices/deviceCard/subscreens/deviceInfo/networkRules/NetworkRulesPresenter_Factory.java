/*
 * Builds NetworkRulesPresenter instances. get() takes a DeviceControlManager and an
 * IsComponentAvailable from the stored providers and hands them to newInstance, which calls the
 * presenter constructor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules;

import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRulesPresenter_Factory implements Factory<NetworkRulesPresenter> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<IsComponentAvailable> componentHelperProvider;

  public NetworkRulesPresenter_Factory(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.componentHelperProvider = componentHelperProvider;
  }

  @Override
  public NetworkRulesPresenter get() {
    // Resolves both providers in this order on each call and returns a new presenter each time.
    // The componentHelper provider supplies the IsComponentAvailable argument.
    return newInstance(deviceControlManagerProvider.get(), componentHelperProvider.get());
  }

  public static NetworkRulesPresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IsComponentAvailable> componentHelperProvider) {
    return new NetworkRulesPresenter_Factory(deviceControlManagerProvider, componentHelperProvider);
  }

  /**
   * Static so a presenter can be built from dependencies already in hand, without a factory.
   */
  public static NetworkRulesPresenter newInstance(DeviceControlManager deviceControlManager,
      IsComponentAvailable componentHelper) {
    return new NetworkRulesPresenter(deviceControlManager, componentHelper);
  }
}
