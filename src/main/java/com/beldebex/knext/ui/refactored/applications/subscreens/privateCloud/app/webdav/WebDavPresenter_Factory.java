/*
 * Builds a WebDavPresenter from five providers. The factory keeps the providers, and each get call
 * asks every one of them for a value and passes the results to newInstance, which calls the
 * presenter constructor. Nothing is cached here, so repeated get calls yield separate presenters,
 * while sharing of the dependencies depends on how each provider is scoped.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.WebDavManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebDavPresenter_Factory implements Factory<WebDavPresenter> {
  /**
   * One provider per constructor argument; each is held, not called, until get runs.
   */
  private final Provider<WebDavManager> webDavManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public WebDavPresenter_Factory(Provider<WebDavManager> webDavManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.webDavManagerProvider = webDavManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  /**
   * Providers are queried in constructor order, web DAV manager first and application info last;
   * an exception from any provider propagates and no presenter is built.
   */
  @Override
  public WebDavPresenter get() {
    return newInstance(
        webDavManagerProvider.get(),
        deviceControlManagerProvider.get(),
        stringManagerProvider.get(),
        deviceModelProvider.get(),
        applicationInfoProvider.get());
  }

  /**
   * Same result as the constructor, taking the five providers in the same order.
   */
  public static WebDavPresenter_Factory create(
      Provider<WebDavManager> webDavManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new WebDavPresenter_Factory(
        webDavManagerProvider,
        deviceControlManagerProvider,
        stringManagerProvider,
        deviceModelProvider,
        applicationInfoProvider);
  }

  /**
   * Usable without any providers, for example to build a presenter by hand; the argument order
   * mirrors the WebDavPresenter constructor, where the string manager comes before the device
   * model.
   */
  public static WebDavPresenter newInstance(
      WebDavManager webDavManager,
      DeviceControlManager deviceControlManager,
      AndroidStringManager stringManager,
      DeviceModel deviceModel,
      ApplicationInfo applicationInfo) {
    return new WebDavPresenter(
        webDavManager, deviceControlManager, stringManager, deviceModel, applicationInfo);
  }
}
