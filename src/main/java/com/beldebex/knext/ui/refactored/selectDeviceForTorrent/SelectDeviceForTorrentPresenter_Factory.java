/*
 * Builds SelectDeviceForTorrentPresenter instances from six providers, covering a router, the
 * torrent Uri, network and device managers and a device repository. get() pulls one value from
 * every provider and passes them to newInstance, which calls the presenter constructor. The
 * constructor and create only store the providers. Nothing is cached, so every get() call queries
 * every provider again and yields a fresh presenter.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent;

import android.net.Uri;

import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeviceForTorrentPresenter_Factory implements Factory<SelectDeviceForTorrentPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<Uri> torrentDataProvider;

  private final Provider<NetworksManager> networkManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  /**
   * Only stores the providers; none is queried here, so a provider that cannot supply its value
   * fails at get() time rather than during construction.
   */
  public SelectDeviceForTorrentPresenter_Factory(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<Uri> torrentDataProvider, Provider<NetworksManager> networkManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.torrentDataProvider = torrentDataProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
  }

  @Override
  public SelectDeviceForTorrentPresenter get() {
    // Provider values are fetched left to right in the presenter constructor's parameter order; if
    // one provider throws, the later ones are not queried and no presenter is built.
    return newInstance(authorizedFlowRouterProvider.get(), torrentDataProvider.get(), networkManagerProvider.get(), deviceRepositoryProvider.get(), multipleDeviceControlManagerProvider.get(), devicesManagerProvider.get());
  }

  public static SelectDeviceForTorrentPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<Uri> torrentDataProvider, Provider<NetworksManager> networkManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DevicesManager> devicesManagerProvider) {
    return new SelectDeviceForTorrentPresenter_Factory(authorizedFlowRouterProvider, torrentDataProvider, networkManagerProvider, deviceRepositoryProvider, multipleDeviceControlManagerProvider, devicesManagerProvider);
  }

  /**
   * Lets a caller that already holds all six resolved values build a presenter without going
   * through any provider.
   */
  public static SelectDeviceForTorrentPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      Uri torrentData, NetworksManager networkManager, DeviceRepository deviceRepository,
      MultipleDeviceControlManager multipleDeviceControlManager, DevicesManager devicesManager) {
    return new SelectDeviceForTorrentPresenter(authorizedFlowRouter, torrentData, networkManager, deviceRepository, multipleDeviceControlManager, devicesManager);
  }
}
