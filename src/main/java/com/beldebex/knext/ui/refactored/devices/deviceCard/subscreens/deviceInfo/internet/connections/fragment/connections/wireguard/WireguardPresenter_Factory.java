/*
 * Builds presenters for the WireGuard connection screen from eight dependencies, including an
 * Android Context and a file manager. The constructor and create() only store providers. get()
 * resolves each one once per call and hands the values to newInstance, which is the only caller of
 * the presenter constructor. newInstance can be used on its own when all eight values already
 * exist.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.connections.WireguardManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireguardPresenter_Factory implements Factory<WireguardPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<String> ifaceNameProvider;

  private final Provider<WireguardManager> wireguardManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Supplies the ScheduleManager that the presenter receives as deviceScheduleManager; only the
   * name differs from the other factories.
   */
  private final Provider<ScheduleManager> deviceScheduleManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * No null checks are made on the providers, so a missing one surfaces only when get() runs.
   */
  public WireguardPresenter_Factory(Provider<Context> contextProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider,
      Provider<WireguardManager> wireguardManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> deviceScheduleManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.ifaceNameProvider = ifaceNameProvider;
    this.wireguardManagerProvider = wireguardManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceScheduleManagerProvider = deviceScheduleManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public WireguardPresenter get() {
    // Calls all eight providers left to right on every call, which includes fetching a Context,
    // and builds a new presenter each time; nothing is cached.
    return newInstance(contextProvider.get(), deviceModelProvider.get(), ifaceNameProvider.get(), wireguardManagerProvider.get(), stringManagerProvider.get(), deviceScheduleManagerProvider.get(), fileManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static WireguardPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider,
      Provider<WireguardManager> wireguardManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> deviceScheduleManagerProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    // Static equivalent of the constructor, with the same parameter order.
    return new WireguardPresenter_Factory(contextProvider, deviceModelProvider, ifaceNameProvider, wireguardManagerProvider, stringManagerProvider, deviceScheduleManagerProvider, fileManagerProvider, deviceControlManagerProvider);
  }

  public static WireguardPresenter newInstance(Context context, DeviceModel deviceModel,
      String ifaceName, WireguardManager wireguardManager, AndroidStringManager stringManager,
      ScheduleManager deviceScheduleManager, FileManager fileManager,
      DeviceControlManager deviceControlManager) {
    // Arguments are forwarded by position. Changing the presenter's constructor order means
    // updating newInstance's parameters and the argument list in get() together.
    return new WireguardPresenter(context, deviceModel, ifaceName, wireguardManager, stringManager, deviceScheduleManager, fileManager, deviceControlManager);
  }
}
