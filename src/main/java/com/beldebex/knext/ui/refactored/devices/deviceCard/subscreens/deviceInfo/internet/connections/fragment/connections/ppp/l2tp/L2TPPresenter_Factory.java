/*
 * Builds L2TPPresenter objects from eight providers, one for each constructor argument. get() asks
 * every provider for a value in constructor order and passes the values to newInstance. Each get()
 * call therefore builds a new presenter from whatever the providers return at that moment. The
 * public constructor and create are two interchangeable ways to hold the providers. newInstance
 * builds a presenter from ready values without touching any provider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.L2TPManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPPresenter_Factory implements Factory<L2TPPresenter> {
  /**
   * The interface string comes from a plain String provider and reaches the presenter unchanged as
   * its first argument.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<L2TPManager> l2TPManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Only stores the providers and calls none of them. Building the factory therefore costs nothing
   * and cannot fail because a dependency is not yet available.
   */
  public L2TPPresenter_Factory(
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPManager> l2TPManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.l2TPManagerProvider = l2TPManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public L2TPPresenter get() {
    // Providers are read left to right. If one throws, the later ones are not read and no
    // presenter is made. All eight parameter types differ, so an argument order that does not
    // match newInstance fails to compile instead of passing wrong values.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), l2TPManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call, not a shared
   * one.
   */
  public static L2TPPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPManager> l2TPManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new L2TPPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, l2TPManagerProvider, deviceInterfacesControlManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  /**
   * get() goes through this method, and callers that already hold the eight values can call it
   * directly. It only calls the L2TPPresenter constructor with its arguments in the same order.
   */
  public static L2TPPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      L2TPManager l2TPManager, DeviceInterfacesControlManager deviceInterfacesControlManager,
      DisplayStringHelper displayStringHelper, DeviceControlManager deviceControlManager) {
    return new L2TPPresenter(editIface, deviceModel, stringManager, scheduleManager, l2TPManager, deviceInterfacesControlManager, displayStringHelper, deviceControlManager);
  }
}
