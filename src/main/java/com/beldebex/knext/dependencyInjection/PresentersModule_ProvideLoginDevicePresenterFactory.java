/*
 * Produces LoginDevicePresenter objects from PresentersModule and wires in eight dependencies: the
 * device, device-control, system-control and firmware-control managers, the authentication,
 * multiple-network and devices managers, and the device repository. Construction through create or
 * the constructor only stores the module and the providers. The dependencies are resolved lazily
 * in get(), one provider after another, and handed to the static proxy, which calls the module and
 * rejects a null presenter. Because get() resolves everything afresh, two calls mean two module
 * invocations, and how the providers and the module are set up decides whether anything is shared.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideLoginDevicePresenterFactory implements Factory<LoginDevicePresenter> {
  private final PresentersModule module;

  /**
   * These eight providers follow the parameter order of
   * PresentersModule.provideLoginDevicePresenter. Adding a dependency there means adding a field,
   * a parameter to the constructor and to create, and an argument in both get() and the proxy.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MultipleNetworkManager> multipleNetworkManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Assigns each provider to its field without checking for null.
   */
  public PresentersModule_ProvideLoginDevicePresenterFactory(PresentersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.multipleNetworkManagerProvider = multipleNetworkManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public LoginDevicePresenter get() {
    // Arguments are evaluated left to right, so deviceManagerProvider is asked first and
    // deviceRepositoryProvider last; if any provider throws, the remaining ones are not called and
    // no presenter is built.
    return provideLoginDevicePresenter(
        module,
        deviceManagerProvider.get(),
        deviceControlManagerProvider.get(),
        deviceSystemControlManagerProvider.get(),
        deviceFirmwareControlManagerProvider.get(),
        authenticationManagerProvider.get(),
        multipleNetworkManagerProvider.get(),
        devicesManagerProvider.get(),
        deviceRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static factory method so callers need not use
   * new.
   */
  public static PresentersModule_ProvideLoginDevicePresenterFactory create(PresentersModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvideLoginDevicePresenterFactory(
        module,
        deviceManagerProvider,
        deviceControlManagerProvider,
        deviceSystemControlManagerProvider,
        deviceFirmwareControlManagerProvider,
        authenticationManagerProvider,
        multipleNetworkManagerProvider,
        devicesManagerProvider,
        deviceRepositoryProvider);
  }

  /** Proxies {@link PresentersModule#provideLoginDevicePresenter}. */
  public static LoginDevicePresenter provideLoginDevicePresenter(PresentersModule instance,
      DeviceManager deviceManager, DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      AuthenticationManager authenticationManager, MultipleNetworkManager multipleNetworkManager,
      DevicesManager devicesManager, DeviceRepository deviceRepository) {
    // Passes the module result through the null check, which throws a NullPointerException for a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoginDevicePresenter(
            deviceManager,
            deviceControlManager,
            deviceSystemControlManager,
            deviceFirmwareControlManager,
            authenticationManager,
            multipleNetworkManager,
            devicesManager,
            deviceRepository));
  }
}
