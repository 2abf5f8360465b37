/*
 * Builds IKEv1Presenter instances from six providers: a String first, then the device model and
 * several manager objects. get() resolves every provider once, in constructor order, and forwards
 * the values to newInstance, which calls the IKEv1Presenter constructor. create() only wraps the
 * providers. No result is kept, so each get() makes a new presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.IKEv1Manager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IKEv1Presenter_Factory implements Factory<IKEv1Presenter> {
  /**
   * This String has no dedicated type of its own, so a provider of any String fits here and the
   * compiler cannot catch a mix-up. It is passed as the first constructor argument.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<IKEv1Manager> iKEv1ManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public IKEv1Presenter_Factory(
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv1Manager> iKEv1ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.iKEv1ManagerProvider = iKEv1ManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public IKEv1Presenter get() {
    // If a provider throws, construction stops before the presenter exists, and the providers
    // after it are not called.
    return newInstance(
        editIfaceProvider.get(),
        deviceModelProvider.get(),
        stringManagerProvider.get(),
        scheduleManagerProvider.get(),
        iKEv1ManagerProvider.get(),
        deviceControlManagerProvider.get());
  }

  public static IKEv1Presenter_Factory create(
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<IKEv1Manager> iKEv1ManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new IKEv1Presenter_Factory(
        editIfaceProvider,
        deviceModelProvider,
        stringManagerProvider,
        scheduleManagerProvider,
        iKEv1ManagerProvider,
        deviceControlManagerProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with no provider
   * involved. The argument order mirrors the IKEv1Presenter constructor one for one.
   */
  public static IKEv1Presenter newInstance(
      String editIface,
      DeviceModel deviceModel,
      AndroidStringManager stringManager,
      ScheduleManager scheduleManager,
      IKEv1Manager iKEv1Manager,
      DeviceControlManager deviceControlManager) {
    return new IKEv1Presenter(
        editIface,
        deviceModel,
        stringManager,
        scheduleManager,
        iKEv1Manager,
        deviceControlManager);
  }
}
