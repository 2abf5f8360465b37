/*
 * Builds Ip6ToIp4TunnelPresenter objects from four providers: the edited interface as a String,
 * the DeviceModel, the DeviceInterfacesControlManager and the AndroidStringManager. The
 * constructor and create only store the providers, so nothing is resolved until get runs. get
 * resolves each provider and passes the results to newInstance, which is the one place that calls
 * the presenter constructor. Each get makes a new presenter unless a caller caches the result.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Ip6ToIp4TunnelPresenter_Factory implements Factory<Ip6ToIp4TunnelPresenter> {
  /**
   * Supplies the only String argument, which the presenter receives as editIface without any
   * change here.
   */
  private final Provider<String> editIfaceProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public Ip6ToIp4TunnelPresenter_Factory(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.editIfaceProvider = editIfaceProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public Ip6ToIp4TunnelPresenter get() {
    // Providers are called left to right, once each per get. If one throws, no presenter is made
    // and the later providers are not called.
    return newInstance(editIfaceProvider.get(), deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static Ip6ToIp4TunnelPresenter_Factory create(Provider<String> editIfaceProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new Ip6ToIp4TunnelPresenter_Factory(editIfaceProvider, deviceModelProvider, deviceInterfacesControlManagerProvider, androidStringManagerProvider);
  }

  /**
   * Parameter order follows the presenter constructor, and get passes values in this same order.
   */
  public static Ip6ToIp4TunnelPresenter newInstance(String editIface, DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      AndroidStringManager androidStringManager) {
    return new Ip6ToIp4TunnelPresenter(editIface, deviceModel, deviceInterfacesControlManager, androidStringManager);
  }
}
