/*
 * Fills a SelectDeviceForTorrentFragment's injectable fields from two providers. The presenter is
 * handed over as a memoizing Lazy wrapper, while the torrent Uri is fetched once, right away.
 * Callers obtain an injector through create or the constructor, then call injectMembers on each
 * fragment instance.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent;

import android.net.Uri;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SelectDeviceForTorrentFragment_MembersInjector implements MembersInjector<SelectDeviceForTorrentFragment> {
  private final Provider<SelectDeviceForTorrentPresenter> daggerPresenterProvider;

  private final Provider<Uri> torrentDataProvider;

  /**
   * Keeps both providers as given; neither is called until injectMembers runs.
   */
  public SelectDeviceForTorrentFragment_MembersInjector(
      Provider<SelectDeviceForTorrentPresenter> daggerPresenterProvider,
      Provider<Uri> torrentDataProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.torrentDataProvider = torrentDataProvider;
  }

  @Override
  public void injectMembers(SelectDeviceForTorrentFragment instance) {
    // DoubleCheck.lazy defers building the presenter until the fragment first calls get(), and
    // later get() calls return that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    // Unlike the presenter, the Uri is resolved at injection time, so its provider must be able to
    // supply a value when injectMembers runs.
    injectTorrentData(instance, torrentDataProvider.get());
  }

  public static MembersInjector<SelectDeviceForTorrentFragment> create(
      Provider<SelectDeviceForTorrentPresenter> daggerPresenterProvider,
      Provider<Uri> torrentDataProvider) {
    return new SelectDeviceForTorrentFragment_MembersInjector(daggerPresenterProvider, torrentDataProvider);
  }

  public static void injectDaggerPresenter(SelectDeviceForTorrentFragment instance,
      Lazy<SelectDeviceForTorrentPresenter> daggerPresenter) {
    // Writing the field directly from this class means daggerPresenter, like torrentData, cannot
    // be private in the fragment.
    instance.daggerPresenter = daggerPresenter;
  }

  public static void injectTorrentData(SelectDeviceForTorrentFragment instance, Uri torrentData) {
    instance.torrentData = torrentData;
  }
}
