/*
 * Builds UsbListPresenter objects from three providers: a network id string, a UsbManager and a
 * DeviceRepository. create stores the providers, and each get() pulls one value from every
 * provider and passes them to newInstance. newInstance calls the constructor directly, so it also
 * works with values the caller already has.
 */
package com.beldebex.knext.ui.usb.usbList;

import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbListPresenter_Factory implements Factory<UsbListPresenter> {
  private final Provider<String> networkIdProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UsbListPresenter_Factory(Provider<String> networkIdProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.networkIdProvider = networkIdProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UsbListPresenter get() {
    // The providers are read in constructor argument order (networkId, usbManager,
    // deviceRepository), and a new presenter is built on every call with no caching here.
    return newInstance(networkIdProvider.get(), usbManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static UsbListPresenter_Factory create(Provider<String> networkIdProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UsbListPresenter_Factory(networkIdProvider, usbManagerProvider, deviceRepositoryProvider);
  }

  public static UsbListPresenter newInstance(String networkId, UsbManager usbManager,
      DeviceRepository deviceRepository) {
    return new UsbListPresenter(networkId, usbManager, deviceRepository);
  }
}
