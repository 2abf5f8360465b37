/*
 * Builds UdpProxyPresenter instances for Dagger from six providers: the UDP proxy manager, device
 * control manager, device model, application info, string manager and Android Context. The
 * constructor only stores the providers; nothing is fetched until get() is called. Each get() then
 * asks all six providers once and passes the values to newInstance, which calls the presenter
 * constructor directly, so every call yields a new presenter while sharing of the dependencies
 * depends on how each provider is bound.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.UdpProxyManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UdpProxyPresenter_Factory implements Factory<UdpProxyPresenter> {
  /**
   * The six provider fields are written once in the constructor and read only in get().
   */
  private final Provider<UdpProxyManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<Context> contextProvider;

  public UdpProxyPresenter_Factory(Provider<UdpProxyManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<Context> contextProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UdpProxyPresenter get() {
    // Arguments are evaluated left to right, so one call makes six provider lookups in declared
    // order, manager first and Context last, followed by one constructor call; if any lookup
    // throws, the later providers are not asked and no presenter is built.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get(), contextProvider.get());
  }

  /**
   * create only forwards to the constructor, keeping the same parameter order as the presenter.
   */
  public static UdpProxyPresenter_Factory create(Provider<UdpProxyManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<Context> contextProvider) {
    return new UdpProxyPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider, contextProvider);
  }

  public static UdpProxyPresenter newInstance(UdpProxyManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel, ApplicationInfo applicationInfo,
      AndroidStringManager stringManager, Context context) {
    // The argument order must match the UdpProxyPresenter constructor; since all six types differ,
    // a change to that signature stops this line from compiling rather than passing values to the
    // wrong parameters.
    return new UdpProxyPresenter(manager, deviceControlManager, deviceModel, applicationInfo, stringManager, context);
  }
}
