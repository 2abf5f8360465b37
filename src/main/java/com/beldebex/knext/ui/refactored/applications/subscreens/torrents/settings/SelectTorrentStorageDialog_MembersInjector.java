/*
 * Sets the torrentManager field on a SelectTorrentStorageDialog that already exists. injectMembers
 * fetches a manager from the stored provider and hands it to injectTorrentManager, which does the
 * plain field assignment.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings;

import com.beldebex.knext.managers.TorrentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTorrentStorageDialog_MembersInjector implements MembersInjector<SelectTorrentStorageDialog> {
  private final Provider<TorrentManager> torrentManagerProvider;

  public SelectTorrentStorageDialog_MembersInjector(Provider<TorrentManager> torrentManagerProvider) {
    this.torrentManagerProvider = torrentManagerProvider;
  }

  public static MembersInjector<SelectTorrentStorageDialog> create(
      Provider<TorrentManager> torrentManagerProvider) {
    return new SelectTorrentStorageDialog_MembersInjector(torrentManagerProvider);
  }

  @Override
  public void injectMembers(SelectTorrentStorageDialog instance) {
    // The provider is queried again on every injection, so injecting the same dialog twice
    // replaces the field with whatever the provider returns the second time.
    injectTorrentManager(instance, torrentManagerProvider.get());
  }

  public static void injectTorrentManager(SelectTorrentStorageDialog instance,
      TorrentManager torrentManager) {
    // This writes the field directly, so torrentManager must stay visible to this package; making
    // it private breaks this line.
    instance.torrentManager = torrentManager;
  }
}
