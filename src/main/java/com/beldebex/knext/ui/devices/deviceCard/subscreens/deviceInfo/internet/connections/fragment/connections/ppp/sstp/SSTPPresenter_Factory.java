/*
 * Builds SSTP presenters for Dagger. The constructor and create keep seven providers without
 * resolving them. get() reads every provider in the order of the presenter's constructor and hands
 * the values to newInstance, which creates the presenter. The SSTPManager provider is the only one
 * that differs from the L2TP factories.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.SSTPManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSTPPresenter_Factory implements Factory<SSTPPresenter> {
  /**
   * Provides the interface name passed on as editIface; no other dependency is a String.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<SSTPManager> sSTPManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public SSTPPresenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider, Provider<SSTPManager> sSTPManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.sSTPManagerProvider = sSTPManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  /**
   * Resolves the providers left to right in argument order and returns a new presenter each time.
   * If a provider throws, no presenter is built and the exception propagates to the caller.
   */
  @Override
  public SSTPPresenter get() {
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), sSTPManagerProvider.get(), deviceControlManagerProvider.get(), displayStringHelperProvider.get());
  }

  /**
   * Like the constructor, this only stores the providers; dependencies are first read when get()
   * runs.
   */
  public static SSTPPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider, Provider<SSTPManager> sSTPManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new SSTPPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, sSTPManagerProvider, deviceControlManagerProvider, displayStringHelperProvider);
  }

  /**
   * Constructs a presenter directly from resolved values, and get() delegates here. Any change to
   * the presenter constructor's parameters needs matching edits here, in get(), in the constructor
   * and in create.
   */
  public static SSTPPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager, SSTPManager sSTPManager,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper) {
    return new SSTPPresenter(editIface, deviceModel, stringManager, scheduleManager, sSTPManager, deviceControlManager, displayStringHelper);
  }
}
