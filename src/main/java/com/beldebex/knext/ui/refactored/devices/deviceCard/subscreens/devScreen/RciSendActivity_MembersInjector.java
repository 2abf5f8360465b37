/*
 * Sets two fields on a RciSendActivity: injectMembers asks each stored Provider for a value right
 * away, a DeviceSystemControlManager first and a DeviceManager second, and writes them through the
 * static inject methods, which can also be called alone with hand-made objects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.devScreen;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RciSendActivity_MembersInjector implements MembersInjector<RciSendActivity> {
  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public RciSendActivity_MembersInjector(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<RciSendActivity> create(
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new RciSendActivity_MembersInjector(
        deviceSystemControlManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(RciSendActivity instance) {
    // Both values are fetched at injection time rather than lazily, so if the second provider
    // throws, the system control manager field is already set and the device manager field is not.
    injectDeviceSystemControlManager(instance, deviceSystemControlManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  public static void injectDeviceSystemControlManager(
      RciSendActivity instance, DeviceSystemControlManager deviceSystemControlManager) {
    instance.deviceSystemControlManager = deviceSystemControlManager;
  }

  public static void injectDeviceManager(RciSendActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
