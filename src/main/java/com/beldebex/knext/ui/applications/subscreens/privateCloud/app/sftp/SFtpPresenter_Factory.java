/*
 * Builds SFtpPresenter objects. get() takes one value from each of the four stored providers and
 * passes them to newInstance, which calls the presenter constructor. The static create and
 * newInstance helpers let a caller build the factory, or build a presenter directly, without going
 * through get(). The factory keeps no presenter field, so each get() returns a new presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.SFtpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SFtpPresenter_Factory implements Factory<SFtpPresenter> {
  private final Provider<SFtpManager> sftpManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public SFtpPresenter_Factory(
      Provider<SFtpManager> sftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.sftpManagerProvider = sftpManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public SFtpPresenter get() {
    // Each call runs every provider's get() in this order: SFTP manager, device control, string
    // manager, device model. That order must match newInstance's parameters.
    return newInstance(
        sftpManagerProvider.get(),
        deviceControlManagerProvider.get(),
        stringManagerProvider.get(),
        deviceModelProvider.get());
  }

  public static SFtpPresenter_Factory create(
      Provider<SFtpManager> sftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new SFtpPresenter_Factory(
        sftpManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceModelProvider);
  }

  public static SFtpPresenter newInstance(
      SFtpManager sftpManager,
      DeviceControlManager deviceControlManager,
      AndroidStringManager stringManager,
      DeviceModel deviceModel) {
    // Here the string manager comes before the device model, and this must match the SFtpPresenter
    // constructor. The Pptp factory in this document uses the reverse order for these two.
    return new SFtpPresenter(sftpManager, deviceControlManager, stringManager, deviceModel);
  }
}
