/*
 * Builds presenters for the SSTP connection screen from eight dependencies. The constructor only
 * stores one provider per dependency, and nothing is resolved until get() runs. get() pulls one
 * value from every provider and hands them to newInstance, the only place that calls the presenter
 * constructor. create() is a static equivalent of the constructor. newInstance can also be called
 * directly when the values are already at hand, which skips the providers entirely.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.SSTPManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSTPPresenter_Factory implements Factory<SSTPPresenter> {
  /**
   * The only String dependency, so it is matched to the presenter's String parameter purely by its
   * position in the argument lists.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<SSTPManager> sSTPManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Providers are stored without checks, so a null provider is only noticed as a
   * NullPointerException when get() calls it.
   */
  public SSTPPresenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<SSTPManager> sSTPManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.sSTPManagerProvider = sSTPManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public SSTPPresenter get() {
    // Each call asks every provider again and builds a new presenter; nothing is cached here. Java
    // evaluates arguments left to right, so the providers run in this order, from editIface to
    // deviceControlManager, and any side effects they have follow that order.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), sSTPManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  public static SSTPPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<SSTPManager> sSTPManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    // Same result as the constructor; the parameter order is kept identical so call sites can
    // switch between them.
    return new SSTPPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, sSTPManagerProvider, deviceInterfacesControlManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  public static SSTPPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      SSTPManager sSTPManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DisplayStringHelper displayStringHelper,
      DeviceControlManager deviceControlManager) {
    // get() and this call both pass values by position, so a change to the presenter's constructor
    // order must be mirrored in newInstance's parameters and in get().
    return new SSTPPresenter(editIface, deviceModel, stringManager, scheduleManager, sSTPManager, deviceInterfacesControlManager, displayStringHelper, deviceControlManager);
  }
}
