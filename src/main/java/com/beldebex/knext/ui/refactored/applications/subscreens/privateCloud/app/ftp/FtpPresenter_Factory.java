/*
 * Builds FTP presenters from five providers: an FTP manager, a device control manager, a string
 * manager, the device model and application info. Each get() asks every provider for a value and
 * passes them to newInstance, which calls the presenter constructor. The results are not cached,
 * so every call gives a new presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.FtpManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtpPresenter_Factory implements Factory<FtpPresenter> {
  private final Provider<FtpManager> ftpManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * The order here differs from the OpenConnect and PPTP factories: the string manager comes
   * third, ahead of the device model, which matches the FtpPresenter constructor.
   */
  public FtpPresenter_Factory(Provider<FtpManager> ftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    // The providers are stored as given with no null checks; a null provider fails only when get()
    // calls it.
    this.ftpManagerProvider = ftpManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public FtpPresenter get() {
    // Java evaluates these left to right, so the FTP manager provider runs first and the
    // application info provider runs last.
    return newInstance(ftpManagerProvider.get(), deviceControlManagerProvider.get(), stringManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get());
  }

  public static FtpPresenter_Factory create(Provider<FtpManager> ftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new FtpPresenter_Factory(ftpManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceModelProvider, applicationInfoProvider);
  }

  public static FtpPresenter newInstance(FtpManager ftpManager,
      DeviceControlManager deviceControlManager, AndroidStringManager stringManager,
      DeviceModel deviceModel, ApplicationInfo applicationInfo) {
    // newInstance needs no providers, so code that already has its dependencies can build a
    // presenter directly.
    return new FtpPresenter(ftpManager, deviceControlManager, stringManager, deviceModel, applicationInfo);
  }
}
