/*
 * Builds PptpPresenter objects. get() takes one value from each of the four stored providers and
 * passes them to newInstance, which calls the presenter constructor. The static create and
 * newInstance helpers let a caller build the factory, or build a presenter directly, without going
 * through get(). The factory keeps no presenter field, so each get() returns a new presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.PptpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PptpPresenter_Factory implements Factory<PptpPresenter> {
  private final Provider<PptpManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public PptpPresenter_Factory(
      Provider<PptpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public PptpPresenter get() {
    // Each call runs every provider's get() in this order: manager, device control, device model,
    // string manager. That order must match newInstance's parameters, because all four follow the
    // same sequence.
    return newInstance(
        managerProvider.get(),
        deviceControlManagerProvider.get(),
        deviceModelProvider.get(),
        stringManagerProvider.get());
  }

  public static PptpPresenter_Factory create(
      Provider<PptpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PptpPresenter_Factory(
        managerProvider, deviceControlManagerProvider, deviceModelProvider, stringManagerProvider);
  }

  public static PptpPresenter newInstance(
      PptpManager manager,
      DeviceControlManager deviceControlManager,
      DeviceModel deviceModel,
      AndroidStringManager stringManager) {
    // Here the device model comes before the string manager, and this must match the PptpPresenter
    // constructor. The Ftp, SFtp and WebDav factories in this document pass the string manager
    // first.
    return new PptpPresenter(manager, deviceControlManager, deviceModel, stringManager);
  }
}
