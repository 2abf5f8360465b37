/*
 * Gives a SegmentsListFragment its presenter through Dagger member injection. injectMembers wraps
 * the presenter provider in a memoizing lazy handle and hands it to the static setter, so the
 * presenter is created on first get.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.segmentslist;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SegmentsListFragment_MembersInjector implements MembersInjector<SegmentsListFragment> {
  private final Provider<SegmentsListPresenter> daggerPresenterProvider;

  public SegmentsListFragment_MembersInjector(
      Provider<SegmentsListPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SegmentsListFragment> create(
      Provider<SegmentsListPresenter> daggerPresenterProvider) {
    return new SegmentsListFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentsListFragment instance) {
    // A fresh Lazy is made on each injection, so reinjecting replaces the handle and yields a new
    // presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SegmentsListFragment instance,
      Lazy<SegmentsListPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
