/*
 * Builds L2TP presenters for Dagger from seven providers kept in final fields. The constructor and
 * create only store the providers, and nothing is resolved until get(). get() reads every provider
 * in constructor order and passes the values to newInstance, the single place that calls the
 * presenter constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.L2TPManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPPresenter_Factory implements Factory<L2TPPresenter> {
  /**
   * Supplies the interface name handed to the presenter as editIface; it is the only String
   * dependency, so the types keep it from being confused with the others.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<L2TPManager> l2TPManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public L2TPPresenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPManager> l2TPManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.l2TPManagerProvider = l2TPManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  /**
   * Each call reads all seven providers afresh and returns a new presenter. The factory caches
   * nothing, so any sharing of instances depends on what the providers themselves return.
   */
  @Override
  public L2TPPresenter get() {
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), l2TPManagerProvider.get(), deviceControlManagerProvider.get(), displayStringHelperProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the providers and resolves none of them.
   */
  public static L2TPPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPManager> l2TPManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new L2TPPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, l2TPManagerProvider, deviceControlManagerProvider, displayStringHelperProvider);
  }

  /**
   * Builds a presenter from already resolved values without any providers. The argument order
   * matches the presenter constructor, so if that constructor changes, the manager and helper
   * arguments here must move with it.
   */
  public static L2TPPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager, L2TPManager l2TPManager,
      DeviceControlManager deviceControlManager, DisplayStringHelper displayStringHelper) {
    return new L2TPPresenter(editIface, deviceModel, stringManager, scheduleManager, l2TPManager, deviceControlManager, displayStringHelper);
  }
}
