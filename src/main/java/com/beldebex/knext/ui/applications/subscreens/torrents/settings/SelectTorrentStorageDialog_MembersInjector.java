/*
 * Gives a SelectTorrentStorageDialog its TorrentManager through Dagger members injection:
 * injectMembers takes one instance from the stored provider and injectTorrentManager writes it
 * into the dialog's torrentManager field.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings;

import com.beldebex.knext.managers.TorrentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTorrentStorageDialog_MembersInjector implements MembersInjector<SelectTorrentStorageDialog> {
  private final Provider<TorrentManager> torrentManagerProvider;

  public SelectTorrentStorageDialog_MembersInjector(
      Provider<TorrentManager> torrentManagerProvider) {
    this.torrentManagerProvider = torrentManagerProvider;
  }

  public static MembersInjector<SelectTorrentStorageDialog> create(
      Provider<TorrentManager> torrentManagerProvider) {
    return new SelectTorrentStorageDialog_MembersInjector(torrentManagerProvider);
  }

  @Override
  public void injectMembers(SelectTorrentStorageDialog instance) {
    // Unlike the presenter injectors, no lazy holder is used here: the provider is asked during
    // injection, so the manager exists before the dialog uses the field, and each injection asks
    // again.
    injectTorrentManager(instance, torrentManagerProvider.get());
  }

  public static void injectTorrentManager(SelectTorrentStorageDialog instance,
      TorrentManager torrentManager) {
    instance.torrentManager = torrentManager;
  }
}
