/*
 * Produces a TorrentSettingsPresenter by resolving a TorrentManager, an AndroidStringManager and a
 * DeviceControlManager from their providers. It passes them to
 * PresentersModule.provideTorrentSettingsPresenter. Each get call resolves all three again and
 * asks the module for a new result, since this class holds no cached instance.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_ProvideTorrentSettingsPresenterFactory implements Factory<TorrentSettingsPresenter> {
  private final PresentersModule module;

  private final Provider<TorrentManager> torrentManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * Keeps the module and providers as final fields; none of the providers is touched here.
   */
  public PresentersModule_ProvideTorrentSettingsPresenterFactory(PresentersModule module, Provider<TorrentManager> torrentManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.module = module;
    this.torrentManagerProvider = torrentManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  /**
   * Resolves the torrent manager first, then the string manager, then device control. It delegates
   * to the static helper so both paths share one null check.
   */
  @Override
  public TorrentSettingsPresenter get() {
    return provideTorrentSettingsPresenter(module, torrentManagerProvider.get(), stringManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static PresentersModule_ProvideTorrentSettingsPresenterFactory create(PresentersModule module, Provider<TorrentManager> torrentManagerProvider, Provider<AndroidStringManager> stringManagerProvider, Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new PresentersModule_ProvideTorrentSettingsPresenterFactory(module, torrentManagerProvider, stringManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null instead of passing the null on to the
   * caller.
   */
  public static TorrentSettingsPresenter provideTorrentSettingsPresenter(PresentersModule instance, TorrentManager torrentManager, AndroidStringManager stringManager, DeviceControlManager deviceControlManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTorrentSettingsPresenter(torrentManager, stringManager, deviceControlManager));
  }
}
