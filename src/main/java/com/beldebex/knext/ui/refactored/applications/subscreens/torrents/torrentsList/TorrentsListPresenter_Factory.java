/*
 * Builds TorrentsListPresenter instances for Dagger from two providers, one for TorrentManager and
 * one for AndroidPermissionsManager. The factory keeps both providers, and on each get() it pulls
 * one value from each and passes the pair to newInstance, which calls the presenter constructor.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList;

import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.TorrentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TorrentsListPresenter_Factory implements Factory<TorrentsListPresenter> {
  private final Provider<TorrentManager> torrentManagerProvider;

  /**
   * The odd field name is used as it stands throughout this class; only its position in the
   * argument lists ties it to the constructor.
   */
  private final Provider<AndroidPermissionsManager> andPrePermissionsManagerProvider;

  public TorrentsListPresenter_Factory(Provider<TorrentManager> torrentManagerProvider,
      Provider<AndroidPermissionsManager> andPrePermissionsManagerProvider) {
    this.torrentManagerProvider = torrentManagerProvider;
    this.andPrePermissionsManagerProvider = andPrePermissionsManagerProvider;
  }

  @Override
  public TorrentsListPresenter get() {
    // Java evaluates arguments left to right, so the torrent manager is fetched first; if either
    // provider throws, no presenter is created.
    return newInstance(torrentManagerProvider.get(), andPrePermissionsManagerProvider.get());
  }

  public static TorrentsListPresenter_Factory create(
      Provider<TorrentManager> torrentManagerProvider,
      Provider<AndroidPermissionsManager> andPrePermissionsManagerProvider) {
    return new TorrentsListPresenter_Factory(torrentManagerProvider, andPrePermissionsManagerProvider);
  }

  public static TorrentsListPresenter newInstance(TorrentManager torrentManager,
      AndroidPermissionsManager andPrePermissionsManager) {
    // Arguments go in the constructor's order, torrent manager then permissions manager, and each
    // call yields a new presenter.
    return new TorrentsListPresenter(torrentManager, andPrePermissionsManager);
  }
}
