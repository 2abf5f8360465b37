package com.beldebex.knext.ui.applications.subscreens.udpProxy;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.UdpProxyManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UdpProxyPresenter objects for Dagger from five providers: the UDP proxy manager, the
 * device control manager, the device model, the Android string manager and an Android Context. get
 * resolves all five and passes them to newInstance, which calls the presenter constructor. The
 * static create builds a factory from providers, and newInstance builds a presenter from values
 * the caller already holds.
 */
public final class UdpProxyPresenter_Factory implements Factory<UdpProxyPresenter> {
  private final Provider<UdpProxyManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Supplies the Android Context handed to each presenter; which Context that is, application or
   * screen, is set by the binding that provides it.
   */
  private final Provider<Context> contextProvider;

  public UdpProxyPresenter_Factory(Provider<UdpProxyManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UdpProxyPresenter get() {
    // Each call resolves the five providers again in argument order and returns a new presenter;
    // nothing is cached in this factory, so sharing of any dependency comes only from its
    // provider.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), stringManagerProvider.get(), contextProvider.get());
  }

  public static UdpProxyPresenter_Factory create(Provider<UdpProxyManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    return new UdpProxyPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider, stringManagerProvider, contextProvider);
  }

  public static UdpProxyPresenter newInstance(UdpProxyManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel,
      AndroidStringManager stringManager, Context context) {
    // Passes the arguments straight to the constructor in the same order, with no checks of its
    // own.
    return new UdpProxyPresenter(manager, deviceControlManager, deviceModel, stringManager, context);
  }
}
