/*
 * Builds presenters for the proxy connection screen from six dependencies. The constructor and
 * create() only store providers. get() resolves all six and passes them to newInstance, which
 * calls the presenter constructor. The order here starts with the string manager and puts the
 * interface name third. This order differs from the SSTP factory, so the argument lists cannot be
 * copied from that class.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProxyPresenter_Factory implements Factory<ProxyPresenter> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  /**
   * Stores providers unchecked; a null one fails only when get() calls it.
   */
  public ProxyPresenter_Factory(Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> editIfaceProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.editIfaceProvider = editIfaceProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  @Override
  public ProxyPresenter get() {
    // Every call resolves all six providers, left to right, and returns a new presenter. Callers
    // that need one shared instance must cache it themselves.
    return newInstance(stringManagerProvider.get(), deviceModelProvider.get(), editIfaceProvider.get(), deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), displayStringHelperProvider.get());
  }

  public static ProxyPresenter_Factory create(Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> editIfaceProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    // Equivalent to calling the constructor, with the same parameter order.
    return new ProxyPresenter_Factory(stringManagerProvider, deviceModelProvider, editIfaceProvider, deviceInterfacesControlManagerProvider, scheduleManagerProvider, displayStringHelperProvider);
  }

  public static ProxyPresenter newInstance(AndroidStringManager stringManager,
      DeviceModel deviceModel, String editIface,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ScheduleManager scheduleManager, DisplayStringHelper displayStringHelper) {
    // Values are forwarded by position. The order must match the presenter constructor: string
    // manager, device model, interface name, interfaces control manager, schedule manager, display
    // string helper.
    return new ProxyPresenter(stringManager, deviceModel, editIface, deviceInterfacesControlManager, scheduleManager, displayStringHelper);
  }
}
