/*
 * Builds WebDavPresenter objects. get() takes one value from each of the four stored providers and
 * passes them to newInstance, which calls the presenter constructor. The static create and
 * newInstance helpers let a caller build the factory, or build a presenter directly, without going
 * through get(). The factory keeps no presenter field, so each get() returns a new presenter.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.WebDavManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebDavPresenter_Factory implements Factory<WebDavPresenter> {
  private final Provider<WebDavManager> webDavManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public WebDavPresenter_Factory(
      Provider<WebDavManager> webDavManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.webDavManagerProvider = webDavManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public WebDavPresenter get() {
    // Each call runs every provider's get() in this order: WebDAV manager, device control, string
    // manager, device model. That order must match newInstance's parameters.
    return newInstance(
        webDavManagerProvider.get(),
        deviceControlManagerProvider.get(),
        stringManagerProvider.get(),
        deviceModelProvider.get());
  }

  public static WebDavPresenter_Factory create(
      Provider<WebDavManager> webDavManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new WebDavPresenter_Factory(
        webDavManagerProvider, deviceControlManagerProvider, stringManagerProvider, deviceModelProvider);
  }

  public static WebDavPresenter newInstance(
      WebDavManager webDavManager,
      DeviceControlManager deviceControlManager,
      AndroidStringManager stringManager,
      DeviceModel deviceModel) {
    // Here the string manager comes before the device model, and this must match the
    // WebDavPresenter constructor. The Pptp factory in this document uses the reverse order for
    // these two.
    return new WebDavPresenter(webDavManager, deviceControlManager, stringManager, deviceModel);
  }
}
