/*
 * Builds WispEditorPresenter instances for Dagger from five dependencies. Each get() resolves
 * every stored provider and passes the values to newInstance, which calls the presenter
 * constructor. The factory caches nothing, so each get() returns a new presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WispEditorPresenter_Factory implements Factory<WispEditorPresenter> {
  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * This provider supplies the AndroidStringManager argument, which is fourth in constructor
   * order.
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  public WispEditorPresenter_Factory(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    // The constructor only stores the providers; nothing is resolved until get().
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  @Override
  public WispEditorPresenter get() {
    // Arguments are evaluated left to right, so deviceInterfacesControlManagerProvider is asked
    // first and scheduleManagerProvider last. An exception from any provider skips the later ones
    // and no presenter is built.
    return newInstance(deviceInterfacesControlManagerProvider.get(), deviceControlManagerProvider.get(), deviceManagerProvider.get(), stringManagerProvider.get(), scheduleManagerProvider.get());
  }

  /**
   * This does the same as the constructor but is reached as a static entry point. It resolves
   * nothing.
   */
  public static WispEditorPresenter_Factory create(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new WispEditorPresenter_Factory(deviceInterfacesControlManagerProvider, deviceControlManagerProvider, deviceManagerProvider, stringManagerProvider, scheduleManagerProvider);
  }

  /**
   * Lets a caller build the presenter from dependencies it already holds, skipping the providers.
   * The arguments are passed to the constructor unchanged and in order.
   */
  public static WispEditorPresenter newInstance(
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceControlManager deviceControlManager, DeviceManager deviceManager,
      AndroidStringManager stringManager, ScheduleManager scheduleManager) {
    return new WispEditorPresenter(deviceInterfacesControlManager, deviceControlManager, deviceManager, stringManager, scheduleManager);
  }
}
