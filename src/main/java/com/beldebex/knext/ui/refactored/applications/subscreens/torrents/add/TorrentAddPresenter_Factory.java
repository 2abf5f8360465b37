/*
 * Builds TorrentAddPresenter instances for Dagger from one TorrentManager provider. create wraps
 * the provider in a factory, get asks the provider for a manager on each call, and newInstance
 * passes that manager straight to the presenter constructor.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add;

import com.beldebex.knext.managers.TorrentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TorrentAddPresenter_Factory implements Factory<TorrentAddPresenter> {
  private final Provider<TorrentManager> torrentManagerProvider;

  public TorrentAddPresenter_Factory(Provider<TorrentManager> torrentManagerProvider) {
    this.torrentManagerProvider = torrentManagerProvider;
  }

  @Override
  public TorrentAddPresenter get() {
    // newInstance always calls the constructor, so every get() returns a new presenter, even when
    // the provider hands back the same manager each time.
    return newInstance(torrentManagerProvider.get());
  }

  public static TorrentAddPresenter_Factory create(
      Provider<TorrentManager> torrentManagerProvider) {
    return new TorrentAddPresenter_Factory(torrentManagerProvider);
  }

  public static TorrentAddPresenter newInstance(TorrentManager torrentManager) {
    return new TorrentAddPresenter(torrentManager);
  }
}
