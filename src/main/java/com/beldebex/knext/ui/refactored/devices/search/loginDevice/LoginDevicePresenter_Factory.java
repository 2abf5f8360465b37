/*
 * Builds LoginDevicePresenter objects from nine dependency providers. The providers are stored
 * once, through create or the constructor. Each get() then resolves all nine at that moment and
 * passes them to newInstance, the only place that calls the presenter's constructor. The
 * constructor is called with positional arguments, so the order in get, create, the constructor
 * and newInstance must match the presenter's parameter order. All nine types are different, so an
 * argument in the wrong place fails to compile instead of quietly passing the wrong manager.
 */
package com.beldebex.knext.ui.refactored.devices.search.loginDevice;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDevicePresenter_Factory implements Factory<LoginDevicePresenter> {
  /**
   * Each field holds a provider, not the dependency itself, so nothing is resolved until get()
   * runs.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MultipleNetworkManager> multipleNetworkManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

  /**
   * This only stores the providers. Building the factory resolves nothing, so it cannot fail
   * because of a dependency.
   */
  public LoginDevicePresenter_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.multipleNetworkManagerProvider = multipleNetworkManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.keeneticLegalDocumentsManagerProvider = keeneticLegalDocumentsManagerProvider;
  }

  @Override
  public LoginDevicePresenter get() {
    // The nine get() calls run left to right in argument order. If one provider throws, the
    // providers after it are not resolved and no presenter is built. Otherwise the presenter
    // receives whatever instances the providers return at that moment, which may be shared or new
    // according to their bindings.
    return newInstance(deviceManagerProvider.get(), deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), authenticationManagerProvider.get(), multipleNetworkManagerProvider.get(), devicesManagerProvider.get(), deviceRepositoryProvider.get(), keeneticLegalDocumentsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same nine providers in the same order.
   */
  public static LoginDevicePresenter_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MultipleNetworkManager> multipleNetworkManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider) {
    return new LoginDevicePresenter_Factory(deviceManagerProvider, deviceControlManagerProvider, deviceSystemControlManagerProvider, deviceFirmwareControlManagerProvider, authenticationManagerProvider, multipleNetworkManagerProvider, devicesManagerProvider, deviceRepositoryProvider, keeneticLegalDocumentsManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a presenter can be built directly without any
   * Provider.
   */
  public static LoginDevicePresenter newInstance(DeviceManager deviceManager,
      DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      AuthenticationManager authenticationManager,
      MultipleNetworkManager multipleNetworkManager, DevicesManager devicesManager,
      DeviceRepository deviceRepository,
      KeeneticLegalDocumentsManager keeneticLegalDocumentsManager) {
    return new LoginDevicePresenter(deviceManager, deviceControlManager, deviceSystemControlManager, deviceFirmwareControlManager, authenticationManager, multipleNetworkManager, devicesManager, deviceRepository, keeneticLegalDocumentsManager);
  }
}
