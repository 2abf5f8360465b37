/*
 * Puts a DeviceControlManager into the deviceControlManager field of an existing
 * WispNetworksWidget, taking the value from a provider each time injectMembers runs; the static
 * injectDeviceControlManager does the same assignment with a value the caller supplies.
 */
package com.beldebex.knext.ui.base;

import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WispNetworksWidget_MembersInjector implements MembersInjector<WispNetworksWidget> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public WispNetworksWidget_MembersInjector(
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  public static MembersInjector<WispNetworksWidget> create(
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new WispNetworksWidget_MembersInjector(deviceControlManagerProvider);
  }

  @Override
  public void injectMembers(WispNetworksWidget instance) {
    injectDeviceControlManager(instance, deviceControlManagerProvider.get());
  }

  public static void injectDeviceControlManager(WispNetworksWidget instance,
      DeviceControlManager deviceControlManager) {
    // The field has to be visible from this package; the assignment replaces any earlier value,
    // null included.
    instance.deviceControlManager = deviceControlManager;
  }
}
