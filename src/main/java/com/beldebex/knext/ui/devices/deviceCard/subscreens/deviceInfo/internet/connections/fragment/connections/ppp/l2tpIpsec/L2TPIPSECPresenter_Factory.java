/*
 * Builds L2TP/IPsec presenters for Dagger. Seven providers are stored at construction, through the
 * constructor or create, and none is read there. get() resolves them all in constructor order and
 * forwards the values to newInstance, which alone invokes the presenter constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.L2TPIPSECManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPIPSECPresenter_Factory implements Factory<L2TPIPSECPresenter> {
  /**
   * Source of the editIface string given to each presenter; it is the only String among the seven
   * dependencies.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  /**
   * This manager type is the only difference from the other PPP factories in this package tree;
   * the remaining six providers are the same kinds.
   */
  private final Provider<L2TPIPSECManager> l2TPIPSECManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  public L2TPIPSECPresenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPIPSECManager> l2TPIPSECManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.l2TPIPSECManagerProvider = l2TPIPSECManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
  }

  /**
   * No caching happens here: each get() calls every provider once and constructs a new presenter.
   * Two calls therefore give two distinct presenters, even if the providers return shared
   * dependencies.
   */
  @Override
  public L2TPIPSECPresenter get() {
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get(), l2TPIPSECManagerProvider.get(), deviceControlManagerProvider.get(), displayStringHelperProvider.get());
  }

  /**
   * Same effect as the constructor: the providers are only stored, so building the factory
   * resolves no dependencies.
   */
  public static L2TPIPSECPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<L2TPIPSECManager> l2TPIPSECManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider) {
    return new L2TPIPSECPresenter_Factory(editIfaceProvider, deviceModelProvider, stringManagerProvider, scheduleManagerProvider, l2TPIPSECManagerProvider, deviceControlManagerProvider, displayStringHelperProvider);
  }

  /**
   * Lets a caller construct the presenter from plain values without providers. The parameters pass
   * straight through in the presenter constructor's order.
   */
  public static L2TPIPSECPresenter newInstance(String editIface, DeviceModel deviceModel,
      AndroidStringManager stringManager, ScheduleManager scheduleManager,
      L2TPIPSECManager l2TPIPSECManager, DeviceControlManager deviceControlManager,
      DisplayStringHelper displayStringHelper) {
    return new L2TPIPSECPresenter(editIface, deviceModel, stringManager, scheduleManager, l2TPIPSECManager, deviceControlManager, displayStringHelper);
  }
}
