/*
 * Builds a PeerMismatchAlertPresenter for Dagger by taking a DeviceRepository from its provider
 * and passing it to the module's providePeerMismatchAlertPresenter method, rejecting a null
 * result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.widgets.peerMismatchAlert.PeerMismatchAlertPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvidePeerMismatchAlertPresenterFactory implements Factory<PeerMismatchAlertPresenter> {
  private final PresentersModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public PresentersModule_ProvidePeerMismatchAlertPresenterFactory(PresentersModule module, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public PeerMismatchAlertPresenter get() {
    // Nothing is cached here: each get() asks the provider for a repository again and calls the
    // module method again.
    return providePeerMismatchAlertPresenter(module, deviceRepositoryProvider.get());
  }

  public static PresentersModule_ProvidePeerMismatchAlertPresenterFactory create(PresentersModule module, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PresentersModule_ProvidePeerMismatchAlertPresenterFactory(module, deviceRepositoryProvider);
  }

  /**
   * Being static, this can build the presenter from a module and a repository without a factory
   * instance.
   */
  public static PeerMismatchAlertPresenter providePeerMismatchAlertPresenter(PresentersModule instance, DeviceRepository deviceRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePeerMismatchAlertPresenter(deviceRepository));
  }
}
