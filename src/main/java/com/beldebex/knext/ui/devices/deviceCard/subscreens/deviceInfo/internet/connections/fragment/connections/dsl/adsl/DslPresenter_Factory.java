/*
 * Builds DslPresenter instances from eight providers, one per constructor argument. get() pulls
 * one value from every provider in constructor order and hands them to newInstance, which calls
 * the DslPresenter constructor. create() only wraps the providers in a new factory. Nothing is
 * cached here, so each get() call produces a new presenter; whether its arguments are shared
 * objects depends on the providers passed in.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.DslManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslPresenter_Factory implements Factory<DslPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * This field has the same type as androidStringManagerProvider, so the two are told apart only
   * by position. Their order in the constructor, create(), get() and newInstance must match the
   * DslPresenter constructor, because swapping them would still compile.
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DslManager> dslManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  public DslPresenter_Factory(
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DslManager> dslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.dslManagerProvider = dslManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
  }

  @Override
  public DslPresenter get() {
    // Each provider's get() runs once per call, in parameter order. An exception from any provider
    // stops construction, and the providers after it are never called.
    return newInstance(
        deviceModelProvider.get(),
        stringManagerProvider.get(),
        scheduleManagerProvider.get(),
        dslManagerProvider.get(),
        deviceControlManagerProvider.get(),
        androidStringManagerProvider.get(),
        displayStringHelperProvider.get(),
        deviceControlManagerParserProvider.get());
  }

  /**
   * Works the same as calling the constructor and does no checks on the providers. A null provider
   * only fails later, when get() dereferences it.
   */
  public static DslPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DslManager> dslManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider) {
    return new DslPresenter_Factory(
        deviceModelProvider,
        stringManagerProvider,
        scheduleManagerProvider,
        dslManagerProvider,
        deviceControlManagerProvider,
        androidStringManagerProvider,
        displayStringHelperProvider,
        deviceControlManagerParserProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, without touching any provider. The
   * arguments pass straight to the DslPresenter constructor, so the two AndroidStringManager slots
   * must stay in this order.
   */
  public static DslPresenter newInstance(
      DeviceModel deviceModel,
      AndroidStringManager stringManager,
      ScheduleManager scheduleManager,
      DslManager dslManager,
      DeviceControlManager deviceControlManager,
      AndroidStringManager androidStringManager,
      DisplayStringHelper displayStringHelper,
      DeviceControlManagerParser deviceControlManagerParser) {
    return new DslPresenter(
        deviceModel,
        stringManager,
        scheduleManager,
        dslManager,
        deviceControlManager,
        androidStringManager,
        displayStringHelper,
        deviceControlManagerParser);
  }
}
