/*
 * Produces SFTP presenters from five providers: an SFTP manager, a device control manager, a
 * string manager, the device model and application info. get() pulls one value from each and
 * forwards them to newInstance, which calls the presenter constructor. Nothing is cached, so every
 * get() returns a distinct presenter. The static create is a shortcut for the constructor.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.SFtpManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SFtpPresenter_Factory implements Factory<SFtpPresenter> {
  private final Provider<SFtpManager> sftpManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * The parameter order matches the FTP factory and the SFtpPresenter constructor, with the string
   * manager placed before the device model.
   */
  public SFtpPresenter_Factory(Provider<SFtpManager> sftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    // No null checks are made; a null provider is detected only as a NullPointerException when
    // get() runs.
    this.sftpManagerProvider = sftpManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public SFtpPresenter get() {
    // Each provider is called once, left to right, every time a presenter is requested.
    return newInstance(sftpManagerProvider.get(), deviceControlManagerProvider.get(), stringManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get());
  }

  public static SFtpPresenter_Factory create(Provider<SFtpManager> sftpManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new SFtpPresenter_Factory(sftpManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceModelProvider, applicationInfoProvider);
  }

  /**
   * This can be used without providers when all five dependencies already exist.
   */
  public static SFtpPresenter newInstance(SFtpManager sftpManager,
      DeviceControlManager deviceControlManager, AndroidStringManager stringManager,
      DeviceModel deviceModel, ApplicationInfo applicationInfo) {
    return new SFtpPresenter(sftpManager, deviceControlManager, stringManager, deviceModel, applicationInfo);
  }
}
