/*
 * Creates L2TPIPSECPresenter instances from eight providers held in fields, one for each presenter
 * constructor argument. get() reads all eight providers in constructor order and hands the values
 * to newInstance. No result is cached, so every get() yields a new presenter. create mirrors the
 * constructor, and newInstance builds a presenter from values already in hand. This matches the
 * L2TP factory except that it takes an L2TPIPSECManager where that one takes an L2TPManager.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.L2TPIPSECManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPIPSECPresenter_Factory implements Factory<L2TPIPSECPresenter> {
  /**
   * Whatever String this provider yields at get() time becomes the presenter's editIface argument.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<L2TPIPSECManager> l2TPIPSECManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Stores the providers and does nothing else. Dependency lookups are delayed until the first
   * get().
   */
  public L2TPIPSECPresenter_Factory(
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPIPSECManager> l2TPIPSECManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.l2TPIPSECManagerProvider = l2TPIPSECManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public L2TPIPSECPresenter get() {
    // Each provider is called once per get(), from left to right. An exception from any of them
    // stops construction before the presenter exists. The parameter types are all distinct, so a
    // misordered call here would not compile.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), l2TPIPSECManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  /**
   * Same effect as calling the constructor. Every call makes a separate factory.
   */
  public static L2TPIPSECPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPIPSECManager> l2TPIPSECManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new L2TPIPSECPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, l2TPIPSECManagerProvider, deviceInterfacesControlManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  /**
   * Bypasses the providers entirely. It forwards its eight arguments unchanged and in order to the
   * L2TPIPSECPresenter constructor.
   */
  public static L2TPIPSECPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      L2TPIPSECManager l2TPIPSECManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DisplayStringHelper displayStringHelper, DeviceControlManager deviceControlManager) {
    return new L2TPIPSECPresenter(editIface, deviceModel, stringManager, scheduleManager, l2TPIPSECManager, deviceInterfacesControlManager, displayStringHelper, deviceControlManager);
  }
}
