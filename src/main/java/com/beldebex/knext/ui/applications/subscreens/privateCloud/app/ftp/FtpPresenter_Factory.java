/*
 * Builds FtpPresenter objects. get() takes one value from each of the four stored providers and
 * passes them to newInstance, which calls the presenter constructor. The static create and
 * newInstance helpers let a caller build the factory, or build a presenter directly, without going
 * through get(). The factory keeps no presenter field, so each get() returns a new presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.FtpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtpPresenter_Factory implements Factory<FtpPresenter> {
  private final Provider<FtpManager> ftpManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public FtpPresenter_Factory(
      Provider<FtpManager> ftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.ftpManagerProvider = ftpManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public FtpPresenter get() {
    // Each call runs every provider's get() in this order: FTP manager, device control, string
    // manager, device model. That order must match newInstance's parameters.
    return newInstance(
        ftpManagerProvider.get(),
        deviceControlManagerProvider.get(),
        stringManagerProvider.get(),
        deviceModelProvider.get());
  }

  public static FtpPresenter_Factory create(
      Provider<FtpManager> ftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new FtpPresenter_Factory(
        ftpManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceModelProvider);
  }

  public static FtpPresenter newInstance(
      FtpManager ftpManager,
      DeviceControlManager deviceControlManager,
      AndroidStringManager stringManager,
      DeviceModel deviceModel) {
    // Here the string manager comes before the device model, and this must match the FtpPresenter
    // constructor. The Pptp factory in this document uses the reverse order for these two.
    return new FtpPresenter(ftpManager, deviceControlManager, stringManager, deviceModel);
  }
}
