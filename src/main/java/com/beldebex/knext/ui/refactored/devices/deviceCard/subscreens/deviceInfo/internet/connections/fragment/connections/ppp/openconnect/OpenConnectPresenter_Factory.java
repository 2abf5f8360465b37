/*
 * Builds OpenConnectPresenter instances from seven providers. Unlike the two L2TP factories, it
 * has no connection-specific manager among them. get() reads the providers in constructor order
 * and passes the values to newInstance, so each call returns a new presenter. create is a static
 * alias for the constructor, and newInstance constructs a presenter from supplied values without
 * involving any provider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenConnectPresenter_Factory implements Factory<OpenConnectPresenter> {
  /**
   * Supplies the string that becomes the presenter's first argument.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Keeps references to the providers only. None is called until get(), so missing dependencies
   * surface there rather than here.
   */
  public OpenConnectPresenter_Factory(
      Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public OpenConnectPresenter get() {
    // The seven providers are queried left to right. A throw from any of them leaves no presenter
    // built. Distinct parameter types make a misordered argument list a compile error.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  public static OpenConnectPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new OpenConnectPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, deviceInterfacesControlManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  /**
   * Builds the presenter from already available values and passes them through unchanged in
   * constructor order.
   */
  public static OpenConnectPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DisplayStringHelper displayStringHelper, DeviceControlManager deviceControlManager) {
    return new OpenConnectPresenter(editIface, deviceModel, stringManager, scheduleManager, deviceInterfacesControlManager, displayStringHelper, deviceControlManager);
  }
}
