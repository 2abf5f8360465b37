/*
 * Creates UsbDslPresenter objects from seven providers: the device model, AndroidStringManager,
 * UsbDslManager, two device-control managers, DisplayStringHelper and DeviceControlManagerParser.
 * get() takes one value from each and forwards them to newInstance, which calls the presenter's
 * constructor in that order. create and newInstance are static entry points that skip get().
 * Unlike DslPresenter_Factory, it has one AndroidStringManager provider and no ScheduleManager.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.connections.UsbDslManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbDslPresenter_Factory implements Factory<UsbDslPresenter> {
  /**
   * Set once in the constructor and never reassigned; these seven fields are the factory's whole
   * state.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Source of the UsbDslManager, which takes the place of the DslManager and ScheduleManager that
   * the ADSL presenter receives.
   */
  private final Provider<UsbDslManager> usbDslManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  /**
   * Only stores the providers; none is called before get().
   */
  public UsbDslPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<UsbDslManager> usbDslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.usbDslManagerProvider = usbDslManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
  }

  @Override
  public UsbDslPresenter get() {
    // Each call queries all seven providers anew and builds a fresh presenter, so any sharing of
    // dependencies between presenters comes from the providers, not from this class. An exception
    // thrown by a provider ends the call.
    return newInstance(deviceModelProvider.get(), stringManagerProvider.get(), usbDslManagerProvider.get(), deviceControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerParserProvider.get());
  }

  public static UsbDslPresenter_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<UsbDslManager> usbDslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    return new UsbDslPresenter_Factory(deviceModelProvider, stringManagerProvider, usbDslManagerProvider, deviceControlManagerProvider, deviceInterfacesControlManagerProvider, displayStringHelperProvider, deviceControlManagerParserProvider);
  }

  /**
   * Takes ready instances instead of providers, so no provider call happens on this path; the
   * order must match UsbDslPresenter's constructor.
   */
  public static UsbDslPresenter newInstance(DeviceModel deviceModel,
      AndroidStringManager stringManager, UsbDslManager usbDslManager,
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DisplayStringHelper displayStringHelper, DeviceControlManagerParser deviceControlManagerParser) {
    return new UsbDslPresenter(deviceModel, stringManager, usbDslManager, deviceControlManager, deviceInterfacesControlManager, displayStringHelper, deviceControlManagerParser);
  }
}
