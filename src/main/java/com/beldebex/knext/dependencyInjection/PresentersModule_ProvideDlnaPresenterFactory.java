/*
 * Builds a DlnaPresenter from four dependencies (the DLNA, string, torrent and interface-control
 * managers) by delegating to PresentersModule.provideDlnaPresenter. get resolves each provider and
 * forwards the values through the static provideDlnaPresenter, which can also be called directly
 * with already-resolved instances. Construction itself belongs to the module; this class only
 * wires providers to its parameters and rejects a null result.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideDlnaPresenterFactory implements Factory<DlnaPresenter> {
  /**
   * Shared module instance; every presenter request goes through its provideDlnaPresenter.
   */
  private final PresentersModule module;

  private final Provider<DlnaManager> dlnaManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<TorrentManager> torrentManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  public PresentersModule_ProvideDlnaPresenterFactory(
      PresentersModule module,
      Provider<DlnaManager> dlnaManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TorrentManager> torrentManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    this.module = module;
    this.dlnaManagerProvider = dlnaManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.torrentManagerProvider = torrentManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
  }

  @Override
  public DlnaPresenter get() {
    // Each call pulls values from all four providers in declaration order and invokes the module
    // again, so any reuse of presenters or managers depends on the providers and the module, not
    // on this class.
    return provideDlnaPresenter(
        module,
        dlnaManagerProvider.get(),
        stringManagerProvider.get(),
        torrentManagerProvider.get(),
        deviceInterfacesControlManagerProvider.get());
  }

  public static PresentersModule_ProvideDlnaPresenterFactory create(
      PresentersModule module,
      Provider<DlnaManager> dlnaManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<TorrentManager> torrentManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    // Static alternative to the constructor that only stores its arguments; no provider is touched
    // here.
    return new PresentersModule_ProvideDlnaPresenterFactory(
        module,
        dlnaManagerProvider,
        stringManagerProvider,
        torrentManagerProvider,
        deviceInterfacesControlManagerProvider);
  }

  public static DlnaPresenter provideDlnaPresenter(
      PresentersModule instance,
      DlnaManager dlnaManager,
      AndroidStringManager stringManager,
      TorrentManager torrentManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDlnaPresenter(
            dlnaManager, stringManager, torrentManager, deviceInterfacesControlManager));
  }
}
