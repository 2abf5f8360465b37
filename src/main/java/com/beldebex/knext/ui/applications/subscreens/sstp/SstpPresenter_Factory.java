package com.beldebex.knext.ui.applications.subscreens.sstp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.SstpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SstpPresenter objects for Dagger from four providers: the SSTP manager, the device
 * control manager, the device model and the Android string manager. get resolves all four and
 * hands them to newInstance, which calls the presenter constructor. The static create builds a
 * factory from providers, and newInstance builds a presenter from values the caller already holds.
 */
public final class SstpPresenter_Factory implements Factory<SstpPresenter> {
  private final Provider<SstpManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public SstpPresenter_Factory(Provider<SstpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public SstpPresenter get() {
    // The four get() calls run in argument order, once per presenter; this factory keeps no
    // instance, so each call to get returns a new presenter.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get());
  }

  public static SstpPresenter_Factory create(Provider<SstpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<AndroidStringManager> stringManagerProvider) {
    return new SstpPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, with no null checks of its
   * own.
   */
  public static SstpPresenter newInstance(SstpManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel, AndroidStringManager stringManager) {
    return new SstpPresenter(manager, deviceControlManager, deviceModel, stringManager);
  }
}
