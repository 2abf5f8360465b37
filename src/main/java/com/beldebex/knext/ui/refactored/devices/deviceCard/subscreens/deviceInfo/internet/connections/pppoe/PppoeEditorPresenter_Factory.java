/*
 * Builds a PppoeEditorPresenter from seven providers. get takes one value from each provider and
 * hands them to newInstance, which calls the presenter's constructor. The first six dependencies
 * match the OpenVpn presenter factory's list in the same order, with a DeviceControlManager added
 * last. Each get call builds a new presenter and asks every provider afresh, because nothing is
 * cached here.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PppoeEditorPresenter_Factory implements Factory<PppoeEditorPresenter> {
  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ScheduleManager> scheduleManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DisplayStringHelper> displayStringHelperProvider;

  /**
   * This is the one dependency not found in the OpenVpn factory. It is passed last to the
   * presenter constructor, so it must stay last in both get and newInstance.
   */
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Only stores the providers; no manager is requested until get runs.
   */
  public PppoeEditorPresenter_Factory(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.scheduleManagerProvider = scheduleManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.displayStringHelperProvider = displayStringHelperProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public PppoeEditorPresenter get() {
    // Values are requested left to right in constructor order, one call per provider. A provider
    // that throws stops the build before the later ones run, so no partly built presenter is
    // returned.
    return newInstance(deviceInterfacesControlManagerProvider.get(), scheduleManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceManagerProvider.get(), androidStringManagerProvider.get(), displayStringHelperProvider.get(), deviceControlManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static PppoeEditorPresenter_Factory create(
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ScheduleManager> scheduleManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DisplayStringHelper> displayStringHelperProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PppoeEditorPresenter_Factory(deviceInterfacesControlManagerProvider, scheduleManagerProvider, deviceSystemControlManagerProvider, deviceManagerProvider, androidStringManagerProvider, displayStringHelperProvider, deviceControlManagerProvider);
  }

  /**
   * Direct construction from ready values, bypassing the providers. Because get delegates here,
   * adding or reordering presenter constructor parameters means updating this signature, the get
   * call, the fields and both factory entry points.
   */
  public static PppoeEditorPresenter newInstance(
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ScheduleManager scheduleManager,
      DeviceSystemControlManager deviceSystemControlManager, DeviceManager deviceManager,
      AndroidStringManager androidStringManager, DisplayStringHelper displayStringHelper,
      DeviceControlManager deviceControlManager) {
    return new PppoeEditorPresenter(deviceInterfacesControlManager, scheduleManager, deviceSystemControlManager, deviceManager, androidStringManager, displayStringHelper, deviceControlManager);
  }
}
