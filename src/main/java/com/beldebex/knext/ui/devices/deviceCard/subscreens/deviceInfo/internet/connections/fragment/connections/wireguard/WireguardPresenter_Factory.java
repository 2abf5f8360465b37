/*
 * Builds WireguardPresenter objects for Dagger from four providers: the interface name string,
 * WireguardManager, AndroidStringManager and FileManager. get() asks each provider for one value,
 * in the presenter's constructor order, and passes them to newInstance, so each get() call yields
 * a new presenter. Whether those dependencies are shared between presenters depends on their own
 * providers.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.connections.WireguardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireguardPresenter_Factory implements Factory<WireguardPresenter> {
  /**
   * A bare String binding: the value is whatever the component supplies for the interface name,
   * and it is read again on every get().
   */
  private final Provider<String> ifaceNameProvider;

  private final Provider<WireguardManager> wireguardManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public WireguardPresenter_Factory(Provider<String> ifaceNameProvider,
      Provider<WireguardManager> wireguardManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.ifaceNameProvider = ifaceNameProvider;
    this.wireguardManagerProvider = wireguardManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public WireguardPresenter get() {
    return newInstance(ifaceNameProvider.get(), wireguardManagerProvider.get(), stringManagerProvider.get(), fileManagerProvider.get());
  }

  public static WireguardPresenter_Factory create(Provider<String> ifaceNameProvider,
      Provider<WireguardManager> wireguardManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new WireguardPresenter_Factory(ifaceNameProvider, wireguardManagerProvider, stringManagerProvider, fileManagerProvider);
  }

  /**
   * A static route that skips the providers, for callers that already hold all four dependencies.
   */
  public static WireguardPresenter newInstance(String ifaceName, WireguardManager wireguardManager,
      AndroidStringManager stringManager, FileManager fileManager) {
    return new WireguardPresenter(ifaceName, wireguardManager, stringManager, fileManager);
  }
}
