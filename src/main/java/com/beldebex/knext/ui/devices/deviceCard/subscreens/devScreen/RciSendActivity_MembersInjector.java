/*
 * Supplies RciSendActivity with a DeviceControlManager and a DeviceManager. Each is taken from its
 * own provider when injectMembers runs and is assigned directly to the activity's field. The
 * static inject methods let a caller set one field on its own without going through the providers.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.devScreen;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RciSendActivity_MembersInjector implements MembersInjector<RciSendActivity> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public RciSendActivity_MembersInjector(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<RciSendActivity> create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new RciSendActivity_MembersInjector(deviceControlManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(RciSendActivity instance) {
    // The control manager is injected before the device manager. Each get() may return a new or a
    // shared instance, depending on how the provider is scoped.
    injectDeviceControlManager(instance, deviceControlManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  public static void injectDeviceControlManager(RciSendActivity instance,
      DeviceControlManager deviceControlManager) {
    // A plain field write with no null check, so a null argument leaves the activity's field null.
    instance.deviceControlManager = deviceControlManager;
  }

  public static void injectDeviceManager(RciSendActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
