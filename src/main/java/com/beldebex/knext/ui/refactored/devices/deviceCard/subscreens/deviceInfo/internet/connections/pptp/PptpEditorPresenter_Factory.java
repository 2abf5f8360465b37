/*
 * Builds PptpEditorPresenter instances for Dagger from seven manager and helper dependencies. The
 * constructor or create stores one Provider per dependency. Each get() pulls a value from every
 * provider and hands them to newInstance, which calls the presenter constructor. The factory keeps
 * no presenter of its own, so every get() yields a new presenter. Whether the dependencies are
 * shared between presenters depends on the bindings behind the providers.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PptpEditorPresenter_Factory implements Factory<PptpEditorPresenter> {
  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public PptpEditorPresenter_Factory(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    // The providers are kept, not resolved, so no dependency is created until get() runs.
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public PptpEditorPresenter get() {
    // Java evaluates arguments left to right, so deviceInterfacesControlManagerProvider is asked
    // first and deviceControlManagerProvider last. If one provider throws, the later providers are
    // not called and no presenter is built. One successful get() makes seven provider calls and
    // one constructor call.
    return newInstance(deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get(), androidStringManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  /**
   * This is a static alternative to the constructor with the same parameter order. It only wraps
   * the providers and resolves nothing.
   */
  public static PptpEditorPresenter_Factory create(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PptpEditorPresenter_Factory(deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider, androidStringManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  /**
   * Builds a presenter straight from dependencies the caller already holds, bypassing the
   * providers. The seven arguments are passed to the constructor unchanged and in the order
   * received.
   */
  public static PptpEditorPresenter newInstance(
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ScheduleManager scheduleManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceManager deviceManager,
      AndroidStringManager androidStringManager,
      DisplayStringHelper displayStringHelper,
      DeviceControlManager deviceControlManager) {
    return new PptpEditorPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager, androidStringManager, displayStringHelper, deviceControlManager);
  }
}
