/*
 * Injects a DeviceManager and a DeviceControlManager into TestArqSpeedTestActivity's fields.
 * injectMembers resolves each provider and hands the result to a static setter, which assigns the
 * field directly. Either setter can also be called alone to set just one field.
 */
package com.beldebex.knext.ui.test;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestArqSpeedTestActivity_MembersInjector implements MembersInjector<TestArqSpeedTestActivity> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public TestArqSpeedTestActivity_MembersInjector(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  public static MembersInjector<TestArqSpeedTestActivity> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new TestArqSpeedTestActivity_MembersInjector(deviceManagerProvider, deviceControlManagerProvider);
  }

 	@Override
	public void injectMembers(TestArqSpeedTestActivity instance) {
    // The device manager is resolved and assigned before the control manager. Each provider is
    // queried exactly once per injection.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectDeviceControlManager(instance, deviceControlManagerProvider.get());
	}

  public static void injectDeviceManager(TestArqSpeedTestActivity instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectDeviceControlManager(TestArqSpeedTestActivity instance,
      DeviceControlManager deviceControlManager) {
    instance.deviceControlManager = deviceControlManager;
  }
}
