/*
 * Creates DslPresenter objects from nine providers covering the device model, string and display
 * helpers, scheduling, the DSL manager and device control. get() draws one value from each
 * provider and hands all nine to newInstance, which calls the presenter's constructor in the same
 * order. create and newInstance let callers build the factory or a presenter directly. Two
 * providers share the AndroidStringManager type and feed separate constructor parameters.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.DslManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslPresenter_Factory implements Factory<DslPresenter> {
  /**
   * Provider fields are final and set once in the constructor; the factory holds no other state.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * This DslManager comes from managers.connections, a different type from the DslManager given to
   * the diagnostics presenter.
   */
  private final Provider<DslManager> dslManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  /**
   * Second AndroidStringManager provider, passed as the seventh constructor argument while
   * stringManagerProvider fills the second; whether both yield one object depends on their
   * bindings.
   */
  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  /**
   * Arguments are only stored here; no provider is called until get().
   */
  public DslPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider, Provider<DslManager> dslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.dslManagerProvider = dslManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
  }

  @Override
  public DslPresenter get() {
    // Every call asks all nine providers again, in field order, and returns a new presenter; an
    // exception from any provider stops construction and propagates to the caller.
    return newInstance(deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), dslManagerProvider.get(), deviceControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), androidStringManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerParserProvider.get());
  }

  public static DslPresenter_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider, Provider<DslManager> dslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    return new DslPresenter_Factory(deviceModelProvider, stringManagerProvider, scheduleManagerProvider, dslManagerProvider, deviceControlManagerProvider, deviceInterfacesControlManagerProvider, androidStringManagerProvider, displayStringHelperProvider, deviceControlManagerParserProvider);
  }

  /**
   * Parameter order must stay aligned with get() and with DslPresenter's constructor, because the
   * two AndroidStringManager arguments share a type and swapping them would still compile.
   */
  public static DslPresenter newInstance(DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      DslManager dslManager, DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      AndroidStringManager androidStringManager, DisplayStringHelper displayStringHelper,
      DeviceControlManagerParser deviceControlManagerParser) {
    return new DslPresenter(deviceModel, stringManager, scheduleManager, dslManager, deviceControlManager, deviceInterfacesControlManager, androidStringManager, displayStringHelper, deviceControlManagerParser);
  }
}
