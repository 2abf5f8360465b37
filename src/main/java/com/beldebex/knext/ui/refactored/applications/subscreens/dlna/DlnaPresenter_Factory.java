/*
 * Creates DlnaPresenter from a DLNA manager, a string manager, a torrent manager and two device
 * control managers, each reached through a Provider held since construction. get() resolves all
 * five providers on every call and hands the results to newInstance(), which only runs the
 * constructor. create() is the static entry that builds the factory from the same five providers.
 * The factory holds no presenter, so each get() call builds a new DlnaPresenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DlnaPresenter_Factory implements Factory<DlnaPresenter> {
  private final Provider<DlnaManager> dlnaManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<TorrentManager> torrentManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public DlnaPresenter_Factory(Provider<DlnaManager> dlnaManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TorrentManager> torrentManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.dlnaManagerProvider = dlnaManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.torrentManagerProvider = torrentManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public DlnaPresenter get() {
    // The order matches the DlnaPresenter constructor: dlna, string, torrent, interfaces, control.
    // Arguments are evaluated left to right, so a throw from torrentManagerProvider leaves the
    // last two providers uncalled and builds no presenter.
    return newInstance(dlnaManagerProvider.get(), stringManagerProvider.get(), torrentManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static DlnaPresenter_Factory create(Provider<DlnaManager> dlnaManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TorrentManager> torrentManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new DlnaPresenter_Factory(dlnaManagerProvider, stringManagerProvider, torrentManagerProvider, deviceInterfacesControlManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Builds a presenter without providers from objects the caller already has. The values pass
   * through unchecked, null included.
   */
  public static DlnaPresenter newInstance(DlnaManager dlnaManager,
      AndroidStringManager stringManager, TorrentManager torrentManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceControlManager deviceControlManager) {
    return new DlnaPresenter(dlnaManager, stringManager, torrentManager, deviceInterfacesControlManager, deviceControlManager);
  }
}
