/*
 * Builds WireguardPresenter instances from four providers: an interface name string, a
 * WireguardManager, an AndroidStringManager and a FileManager. The constructor and create only
 * store the providers, so nothing is resolved until get runs. get then pulls one value from each
 * provider in that order and passes them to newInstance, which calls the presenter constructor.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.connections.WireguardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireguardPresenter_Factory implements Factory<WireguardPresenter> {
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
    // Each call asks every provider again, so whether two presenters share a dependency depends on
    // the providers passed in, not on this factory.
    return newInstance(ifaceNameProvider.get(), wireguardManagerProvider.get(), stringManagerProvider.get(), fileManagerProvider.get());
  }

  public static WireguardPresenter_Factory create(Provider<String> ifaceNameProvider,
      Provider<WireguardManager> wireguardManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new WireguardPresenter_Factory(ifaceNameProvider, wireguardManagerProvider, stringManagerProvider, fileManagerProvider);
  }

  /**
   * Usable directly when the four values are already at hand, skipping the providers.
   */
  public static WireguardPresenter newInstance(String ifaceName, WireguardManager wireguardManager,
      AndroidStringManager stringManager, FileManager fileManager) {
    return new WireguardPresenter(ifaceName, wireguardManager, stringManager, fileManager);
  }
}
