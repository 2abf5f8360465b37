/*
 * Builds a WrongPeerKeyPresenter. It pulls a DeviceManager, a DevicesManager, a DeviceRepository
 * and a SessionStorage from their providers and passes them to
 * PresentersModule.provideWrongPeerKeyPresenter. The constructor only stores the providers. Each
 * get call resolves all four and runs the module method anew, with a null result turned into a
 * NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideWrongPeerKeyPresenterFactory implements Factory<WrongPeerKeyPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Session storage comes from the com.beldebex.api.session package, unlike the other dependencies
   * here, and is passed last to the module.
   */
  private final Provider<SessionStorage> sessionStorageProvider;

  /**
   * Stores references only; no provider is invoked until get.
   */
  public PresentersModule_ProvideWrongPeerKeyPresenterFactory(PresentersModule module, Provider<DeviceManager> deviceManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  /**
   * Resolves the providers left to right: device manager, devices manager, repository, session
   * storage. A throwing provider stops the chain before the module is called.
   */
  @Override
  public WrongPeerKeyPresenter get() {
    return provideWrongPeerKeyPresenter(module, deviceManagerProvider.get(), devicesManagerProvider.get(), deviceRepositoryProvider.get(), sessionStorageProvider.get());
  }

  public static PresentersModule_ProvideWrongPeerKeyPresenterFactory create(PresentersModule module, Provider<DeviceManager> deviceManagerProvider, Provider<DevicesManager> devicesManagerProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<SessionStorage> sessionStorageProvider) {
    return new PresentersModule_ProvideWrongPeerKeyPresenterFactory(module, deviceManagerProvider, devicesManagerProvider, deviceRepositoryProvider, sessionStorageProvider);
  }

  /**
   * Direct entry point for callers holding ready instances. The null check still applies and
   * throws NullPointerException on a null result.
   */
  public static WrongPeerKeyPresenter provideWrongPeerKeyPresenter(PresentersModule instance, DeviceManager deviceManager, DevicesManager devicesManager, DeviceRepository deviceRepository, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideWrongPeerKeyPresenter(deviceManager, devicesManager, deviceRepository, sessionStorage));
  }
}
