/*
 * Builds a SetupMasterWebViewPresenter by taking one instance from each of five providers and
 * handing them, with a PresentersModule, to that module's provideSetupMasterWebViewPresenter
 * method. Callers reach it through get, or call the static helper directly when they already hold
 * the five instances. The only state is the final fields set once in the constructor. Nothing is
 * cached, so each get call asks every provider again and calls the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideSetupMasterWebViewPresenterFactory implements Factory<SetupMasterWebViewPresenter> {
  private final PresentersModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<MultipleNetworkManager> multipleNetworkManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Stores the module and the five providers without calling any of them, so no dependency is
   * resolved until get runs.
   */
  public PresentersModule_ProvideSetupMasterWebViewPresenterFactory(PresentersModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<MultipleNetworkManager> multipleNetworkManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.multipleNetworkManagerProvider = multipleNetworkManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Calls each provider's get in a fixed order: authentication, device control, multiple network,
   * devices, then repository. The results go by position to the static helper. If any provider
   * throws, the module method is never reached.
   */
  @Override
  public SetupMasterWebViewPresenter get() {
    return provideSetupMasterWebViewPresenter(module, authenticationManagerProvider.get(), deviceControlManagerProvider.get(), multipleNetworkManagerProvider.get(), devicesManagerProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can build the factory without using new.
   */
  public static PresentersModule_ProvideSetupMasterWebViewPresenterFactory create(PresentersModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider, Provider<MultipleNetworkManager> multipleNetworkManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvideSetupMasterWebViewPresenterFactory(module, authenticationManagerProvider, deviceControlManagerProvider, multipleNetworkManagerProvider, devicesManagerProvider, deviceRepositoryProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException if the
   * module returns null, so a caller never receives a null presenter.
   */
  public static SetupMasterWebViewPresenter provideSetupMasterWebViewPresenter(PresentersModule instance, AuthenticationManager authenticationManager, DeviceControlManager deviceControlManager, MultipleNetworkManager multipleNetworkManager, DevicesManager devicesManager, DeviceRepository deviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetupMasterWebViewPresenter(authenticationManager, deviceControlManager, multipleNetworkManager, devicesManager, deviceRepository));
  }
}
