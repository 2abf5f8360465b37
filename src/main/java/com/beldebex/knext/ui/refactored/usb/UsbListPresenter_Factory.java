/*
 * Builds a UsbListPresenter from four providers: a flow router, a network id string, a USB manager
 * and a device repository. get() resolves each provider in turn and passes the values to
 * newInstance, which calls the presenter's constructor. create() and newInstance are static entry
 * points for callers that already hold the providers or the plain values.
 */
package com.beldebex.knext.ui.refactored.usb;

import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbListPresenter_Factory implements Factory<UsbListPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  /**
   * This is a bare String binding, so it carries whatever value the graph binds to a String for
   * this presenter.
   */
  private final Provider<String> networkIdProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public UsbListPresenter_Factory(Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<String> networkIdProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.networkIdProvider = networkIdProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UsbListPresenter get() {
    // Each call fetches all four dependencies again and builds a new presenter; nothing is cached
    // here. Whether the same router or repository comes back depends only on how each provider is
    // scoped. The argument order must match the UsbListPresenter constructor.
    return newInstance(authorizedFlowRouterProvider.get(), networkIdProvider.get(), usbManagerProvider.get(), deviceRepositoryProvider.get());
  }

  public static UsbListPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<String> networkIdProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new UsbListPresenter_Factory(authorizedFlowRouterProvider, networkIdProvider, usbManagerProvider, deviceRepositoryProvider);
  }

  /**
   * This path skips the providers, so the caller is responsible for supplying non-null, ready
   * values.
   */
  public static UsbListPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      String networkId, UsbManager usbManager, DeviceRepository deviceRepository) {
    return new UsbListPresenter(authorizedFlowRouter, networkId, usbManager, deviceRepository);
  }
}
